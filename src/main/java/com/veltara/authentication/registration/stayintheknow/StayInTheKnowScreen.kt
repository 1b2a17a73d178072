/*
 * Renders the marketing preferences step of registration with Compose. StayInTheKnowScreen reads
 * the StayInTheKnow selections from the shared RegistrationViewModel and hands them to the
 * stateless StayInTheKnowContent, which lays out a title, yes/no rows for email, text and
 * notifications, a continue button and a footer. A tap on a row builds a new StayInTheKnow with
 * one flag changed and passes it back through updateSelections. The view model therefore stays the
 * single holder of the selections, and the screen redraws from its next LiveData value. The
 * continue button only calls next and saves nothing itself.
 */
package com.veltara.authentication.registration.stayintheknow

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.StayInTheKnow
import com.veltara.authentication.registration.preview.StayStorybookComponent
import com.veltara.authentication.uicompose.GreyDivider

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun StayInTheKnowScreenKt() {
    Button(
        onClick = {},
    ) {
        Text(
            text = stringResource(id = R.string.taa_stay_continue),
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
internal fun StayInTheKnowScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit
) {
    // Nothing is drawn until the LiveData holds a non-null value, because the let skips null.
    sharedViewModel.stayInTheKnow.observeAsState().value?.let { stayInTheKnow ->
        StayInTheKnowContent(
            selections = stayInTheKnow,
            updateSelections = { sharedViewModel.setStayInTheKnow(it) },
            next = next
        )
    }

    // A constant key makes the effect run once when the screen enters composition, not on each
    // recomposition caused by a selection change, so the analytics path is reported once per
    // visit.
    LaunchedEffect(key1 = null) {
        sharedViewModel.pathForAnalytics("/register/marketing-preferences")
    }
}

@Composable
fun StayInTheKnowContent(
    selections: StayInTheKnow,
    updateSelections: (StayInTheKnow) -> Unit,
    next: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The column scrolls vertically so the title, rows, button and footer stay reachable when
        // they are taller than the screen. The 32.dp spacers pad the top and bottom of the
        // scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Title()
            StayInTheKnowOptions(selections, updateSelections)
            ContinueButton(next)
            Footer()
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.taa_stay_title),
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4
    )
}

@Composable
private fun StayInTheKnowOptions(
    selections: StayInTheKnow,
    updateSelections: (StayInTheKnow) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GreyDivider()
        // Each handler is remembered with selections as a key, so after an update it is rebuilt
        // around the new value; a stale handler would copy old selections and undo another row's
        // change. For example, from email=true, text=false, notification=false, tapping the yes
        // button on the text row sends email=true, text=true, notification=false.
        StayInTheKnowOption(
            image = R.drawable.taa_ic_stay_email,
            option = R.string.taa_stay_email,
            enabled = selections.email,
            onClick = remember(updateSelections, selections) { { updateSelections(selections.copy(email = it)) } }
        )
        GreyDivider()
        StayInTheKnowOption(
            image = R.drawable.taa_ic_stay_text,
            option = R.string.taa_stay_text,
            enabled = selections.text,
            onClick = remember(updateSelections, selections) { { updateSelections(selections.copy(text = it)) } }
        )
        GreyDivider()
        StayInTheKnowOption(
            image = R.drawable.taa_ic_stay_notification,
            option = R.string.taa_stay_notifications,
            enabled = selections.notification,
            onClick = remember(updateSelections, selections) { { updateSelections(selections.copy(notification = it)) } }
        )
        GreyDivider()
    }
}

@Composable
private fun ContinueButton(next: () -> Unit) {
    Button(
        onClick = next,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        content = {
            Text(text = stringResource(id = R.string.taa_continue))
        }
    )
}

@Composable
private fun Footer() {
    Text(
        text = stringResource(R.string.taa_stay_footer),
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
    )
}

@Composable
private fun StayInTheKnowOption(
    @DrawableRes image: Int,
    @StringRes option: Int,
    enabled: Boolean,
    onClick: (enabled: Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The option label is read once and used both as the visible text and as the prefix of the
        // toggle buttons' accessibility descriptions. The icon has no description because the
        // label beside it already names the row.
        val optionForAccessibility = stringResource(option)
        Icon(
            painter = painterResource(image),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground,
        )
        HorizontalSpacer(width = 16.dp)
        Text(
            text = optionForAccessibility,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
        // The weighted spacer takes the leftover width, pushing the toggle to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        OptionToggle(enabled, optionForAccessibility, onClick)
    }
}

@Composable
private fun OptionToggle(
    enabled: Boolean,
    optionForAccessibility: String,
    onClick: (enabled: Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The selected button uses the default button colours and the other a 10% alpha tint of
        // onBackground, so colour alone shows the current choice. The yes button fires only when
        // enabled is false, so onClick(!enabled) always passes true from it, and the no button
        // always passes false.
        val yes = stringResource(R.string.taa_stay_yes)
        // Each button only reports a change when it is not already the current choice
        Button(
            onClick = remember(enabled, onClick) { { if (!enabled) onClick(!enabled) } },
            modifier = Modifier
                .width(70.dp)
                .height(40.dp)
                .semantics {
                    // Joining the row label with the button text gives each of the six buttons its
                    // own spoken description instead of just the yes or no text.
                    this.contentDescription = "$optionForAccessibility $yes"
                },
            elevation = null,
            colors = if (enabled) ButtonDefaults.buttonColors(
            ) else ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
            )
        ) {
            Text(
                text = yes
            )
        }
        HorizontalSpacer(8.dp)
        val no = stringResource(R.string.taa_stay_no)
        Button(
            onClick = remember(enabled, onClick) { { if (enabled) onClick(!enabled) } },
            modifier = Modifier
                .width(70.dp)
                .height(40.dp)
                .semantics {
                    this.contentDescription = "$optionForAccessibility $no"
                },
            elevation = null,
            colors = if (enabled) ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
            ) else ButtonDefaults.buttonColors(
            )
        ) {
            Text(
                text = no
            )
        }
    }
}

@Composable
private fun HorizontalSpacer(width: Dp) = Spacer(modifier = Modifier.width(width))

@Composable
@Preview
private fun PreviewStayContent() {
    StayStorybookComponent().Preview()
}
