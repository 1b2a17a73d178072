/*
 * Holds one shared composable lambda that draws DateOfBirthNotice, so every caller reuses the same
 * instance.
 */
package com.veltara.authentication.registration.dateofbirth

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDateOfBirthScreen {
    val lambda1: @Composable () -> Unit = {
        DateOfBirthNotice()
    }
}
