/*
 * Shows a registration address for the user to confirm before moving on. AddressConfirmationScreen
 * wraps the stateless AddressConfirmationContent. It adds two view-model effects: it stores the
 * location when the user confirms, and it reports an analytics path once. The content lists the
 * address fields that are not empty inside a bordered box, followed by a confirm button and a
 * secondary back button. The back button's label depends on whether the address came from a
 * lookup. A preview renders the content through a storybook component fed by a preview parameter
 * provider.
 */
package com.veltara.authentication.registration.address

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.veltara.authentication.R
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.AddressConfirmationPreviewProvider
import com.veltara.authentication.registration.preview.AddressConfirmationStorybookComponent
import com.veltara.design.divider

/**
 * Writes registerLocation to the shared view model only inside the confirm callback, just before
 * next(). The back path calls back directly and never touches the view model here.
 */
@Composable
internal fun AddressConfirmationScreen(
    sharedViewModel: RegistrationViewModel,
    next: () -> Unit,
    back: () -> Unit,
    fromLookUp: Boolean,
    registerLocation: RegisterLocation,
) {
    AddressConfirmationContent(
        next = {
            sharedViewModel.registerLocation = registerLocation
            next()
        },
        back = back,
        fromLookUp = fromLookUp,
        registerLocation = registerLocation,
    )
    // The constant key null means this effect starts once when the screen enters composition, and
    // recomposition does not restart it. It runs again only if the screen leaves composition and
    // later comes back.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/address-confirmation")
    }
}

/**
 * Has no state and no view-model dependency, so every action leaves through the next and back
 * callbacks, which lets the preview render it directly.
 */
@Composable
fun AddressConfirmationContent(
    next: () -> Unit,
    back: () -> Unit,
    fromLookUp: Boolean,
    registerLocation: RegisterLocation,
) {
    // Vertical scrolling keeps the buttons reachable when the text and address do not fit on the
    // screen.
    Column(
        modifier =
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.taa_address_confirmation_title),
            modifier =
            Modifier.padding(
                vertical = 32.dp,
                horizontal = 0.dp,
            ),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.onBackground,
        )
        Text(
            text = stringResource(R.string.taa_address_confirmation_message),
            color = MaterialTheme.colors.onBackground,
        )
        Spacer(Modifier.height(32.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.divider,
                    shape = MaterialTheme.shapes.medium,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Because the fields are filtered with isNotEmpty, they must be non-null Strings.
            // Whitespace-only values are kept. For example, if addressLine2 is empty, the box
            // shows three lines: addressLine1, city and postcode.
            Column(
                modifier =
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Non-empty address parts, one per line
                Text(
                    text =
                    listOf(
                        registerLocation.addressLine1,
                        registerLocation.addressLine2,
                        registerLocation.city,
                        registerLocation.postcode,
                    ).filter { it.isNotEmpty() }.joinToString("\n"),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h6,
                )
            }
        }
        Spacer(Modifier.height(40.dp))
        // The next lambda passed in from AddressConfirmationScreen assigns the location to the
        // view model first, so the following step can already read it.
        Button(
            onClick = next,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                stringResource(R.string.taa_address_confirmation_button),
                color = MaterialTheme.colors.onPrimary,
            )
        }
        Spacer(Modifier.height(8.dp))
        TextButton(
            onClick = back,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // The label changes but the action does not: both labels call the same back callback.
            // fromLookUp true shows the search-again text, and false shows the enter-manually
            // text.
            Text(
                stringResource(
                    if (fromLookUp) {
                        R.string.taa_address_confirmation_search_again
                    } else {
                        R.string.taa_address_enter_manually
                    },
                ),
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * The Pair<String, Boolean> from AddressConfirmationPreviewProvider is passed whole to the
 * storybook component, which builds the preview from it.
 */
@Preview(name = "Light Mode", showBackground = true)
@Composable
private fun PreviewAddressConfirmationContent(
    @PreviewParameter(
        provider = AddressConfirmationPreviewProvider::class,
    ) pair: Pair<String, Boolean>,
) {
    AddressConfirmationStorybookComponent().Preview(pair)
}
