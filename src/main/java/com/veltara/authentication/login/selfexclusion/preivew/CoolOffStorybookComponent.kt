/*
 * Renders CoolingOffContent inside a Box with 32 dp padding, as the storybook entry named CoolOff
 * in the Compliance group. The end time is built from a fixed instant rather than the clock.
 */
package com.veltara.authentication.login.selfexclusion.preivew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.authentication.login.selfexclusion.CoolingOffContent
import com.veltara.storybook.StorybookComponent
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class CoolOffStorybookComponent : StorybookComponent() {

    override val group: String = "Compliance"
    override val name: String = "CoolOff"

    @Composable
    override fun Preview() {
        // A fixed instant in the GMT zone keeps the shown end time the same on every render,
        // whatever the device clock or time zone.
        val time = ZonedDateTime.of(2020, 1, 1, 13, 30, 0, 0, ZoneId.of("GMT"))
        Box(modifier = Modifier.padding(32.dp)) {
            // coolOffEnd takes whole seconds since the Unix epoch, and dismiss is a no-op lambda.
            CoolingOffContent(coolOffEnd = time.toEpochSecond(), dismiss = {})
        }
    }
}
