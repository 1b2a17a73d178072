/*
 * Builds the manual address entry step of registration: five text fields, a country picker and a
 * continue button. AddressManualEntryScreen obtains AddressManualEntryViewModel, turns its
 * LiveData values into Compose State and wraps each field in a Field. The stateless
 * AddressManualEntryContent then draws them. Keystrokes go back through each Field's updateValue
 * setter, and the Continue button calls the view model's validate. Only when validate succeeds is
 * next called with the RegisterLocation that the view model builds. Error highlighting in the
 * content depends on the view model's State, so nothing is marked red until that state becomes
 * Error.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.address

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.AddressManualEntryPreviewData
import com.veltara.authentication.registration.preview.AddressManualEntryStorybookComponent
import com.veltara.authentication.tools.rememberedMutableStateSaveable
import com.veltara.authentication.uicompose.OptionsData
import com.veltara.authentication.uicompose.StyledDropDownMenu
import com.veltara.authentication.uicompose.StyledTextField

@Composable
internal fun AddressManualEntryScreen(
    sharedViewModel: RegistrationViewModel,
    next: (RegisterLocation) -> Unit
) {
    // scope the view model to the navigation back stack entry when there is one
    val owner = LocalViewModelStoreOwner.current
    // A NavBackStackEntry owner gets a Hilt factory built from the current context and that entry.
    // Any other owner falls back to the default viewModel() lookup on whatever owner is current.
    val viewModel = if (owner is NavBackStackEntry) {
        ViewModelProvider(owner, HiltViewModelFactory(LocalContext.current, owner))
            .get(AddressManualEntryViewModel::class.java)
    } else {
        viewModel<AddressManualEntryViewModel>()
    }
    // Each observeAsState starts at "" so the text fields have a value before the LiveData has
    // emitted.
    val addressLine1 = viewModel.addressLine1.observeAsState("")
    val addressLine2 = viewModel.addressLine2.observeAsState("")
    val town = viewModel.town.observeAsState("")
    val county = viewModel.county.observeAsState("")
    val postcode = viewModel.postcode.observeAsState("")
    // The list is rebuilt on every recomposition, and its order is the keyboard focus chain used
    // in the content.
    val fields = listOf(
        Field(
            value = addressLine1,
            updateValue = viewModel::setAddressLine1,
            label = stringResource(id = R.string.taa_address_manual_entry_line_1)
        ),
        Field(
            value = addressLine2,
            updateValue = viewModel::setAddressLine2,
            label = stringResource(id = R.string.taa_address_manual_entry_line_2),
            isValid = { true }
        ),
        Field(
            value = town,
            updateValue = viewModel::setTown,
            label = stringResource(id = R.string.taa_address_manual_entry_town)
        ),
        Field(
            value = county,
            updateValue = viewModel::setCounty,
            label = stringResource(id = R.string.taa_address_manual_entry_county)
        ),
        Field(
            value = postcode,
            updateValue = viewModel::setPostcode,
            label = stringResource(id = R.string.taa_address_manual_entry_postcode),
            capitalization = KeyboardCapitalization.Characters
        )
    )
    // The first entry of the countries array is the default country, and the same array also feeds
    // the dropdown options.
    val defaultCountry = stringArrayResource(R.array.taa_address_manual_entry_countries).first()
    // Seeds the country only while it is null or empty, so a country the user picked is not
    // overwritten on later recompositions.
    if (viewModel.country.value.isNullOrEmpty()) viewModel.setCountry(defaultCountry)
    // The country observer starts at defaultCountry, covering the moment before the setCountry
    // above has been emitted.
    AddressManualEntryContent(
        state = viewModel.state.observeAsState(AddressManualEntryViewModel.State.Default),
        fields = fields,
        country = viewModel.country.observeAsState(defaultCountry),
        showCountryDropdown = rememberedMutableStateSaveable(false),
        selectCountry = viewModel::setCountry,
        confirm = {
            if (viewModel.validate(fields)) {
                // Navigation happens only when validate returns true. Otherwise the screen stays
                // and relies on the view model's state to show errors.
                next(viewModel.createRegisterLocation())
            }
        }
    )
    // The constant null key starts this effect once when the screen enters composition, and
    // recompositions do not relaunch it. So the analytics path is reported once per visit.
    LaunchedEffect(null) {
        sharedViewModel.pathForAnalytics("/register/manual-address")
    }
}

@Composable
internal fun AddressManualEntryContent(
    state: State<AddressManualEntryViewModel.State>,
    fields: List<Field>,
    country: State<String>,
    showCountryDropdown: MutableState<Boolean>,
    selectCountry: (String) -> Unit,
    confirm: () -> Unit
) {
    // Vertical scrolling keeps the lower fields and the button reachable when the soft keyboard
    // takes up space.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.taa_address_manual_entry_title),
            modifier = Modifier.padding(vertical = 32.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4,
        )
        val focusManager = LocalFocusManager.current
        for ((index, field) in fields.withIndex()) {
            // For the five fields, index 4 is last and gets Done, which clears focus. Indices 0 to
            // 3 get Next, which focuses fields[index + 1]. Because only the last field has Done,
            // onNext never indexes past the end.
            val isLast = index == fields.lastIndex
            StyledTextField(
                modifier = Modifier.focusRequester(field.focusRequester).fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = field.capitalization,
                    imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                ),
                value = field.value.value,
                onValueChange = { field.updateValue(it) },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                    onNext = {
                        fields[index + 1].run {
                            focusRequester.requestFocus()
                        }
                    }
                ),
                label = field.label,
                isErrorValue = state.value is AddressManualEntryViewModel.State.Error && !field.isValid(field.value.value)
            )
        }
        // Choosing an option passes its data string straight to selectCountry. The
        // showCountryDropdown state controls whether the menu is open.
        StyledDropDownMenu(
            accessibilityText = stringResource(R.string.taa_accessibility_country, country.value),
            accessibilityTitle = stringResource(R.string.taa_accessibility_country_picker_title),
            fillMaxWidth = true,
            optionsData = createDropDownOptions(),
            optionSelected = { selectCountry(it.data) },
            showMenu = showCountryDropdown
        ) {
            // This column is the visible anchor of the dropdown: a dimmed caption above the
            // currently selected country.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 6.dp)
            ) {
                Text(
                    text = stringResource(R.string.taa_address_manual_entry_country),
                    color = MaterialTheme.colors.onBackground.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.caption
                )
                Text(
                    text = country.value,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1,
                )
            }
        }

        Spacer(modifier = Modifier.height(40.dp))
        // The general error message appears between the picker and the button, together with the
        // per-field highlighting above.
        if (state.value is AddressManualEntryViewModel.State.Error) {
            Text(
                text = stringResource(id = R.string.taa_address_manual_entry_error),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The button always calls confirm, and confirm decides whether to move on. Its label comes
        // from addressManualEntryContinueButtonLambda.
        Button(confirm, modifier = Modifier.fillMaxWidth()) {
            addressManualEntryContinueButtonLambda()
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Each option uses the same country string for data, the accessibility label and the visible
 * label. The stored country is therefore exactly the displayed name.
 */
@Composable
private fun createDropDownOptions() = stringArrayResource(R.array.taa_address_manual_entry_countries)
    .map { OptionsData(data = it, accessibilityLabel = it, visibleLabel = it) }

@Composable
private fun PreviewAddressManualEntryContent(
    data: Pair<String, AddressManualEntryPreviewData>
) {
    // The preview delegates to the storybook component with a named set of preview data.
    AddressManualEntryStorybookComponent().Preview(data)
}
