/*
 * Renders the phone number registration step. PhoneNumberScreen obtains a PhoneNumberViewModel,
 * turns its three LiveData streams into Compose State, and passes them with update callbacks to
 * the stateless PhoneNumberContent. Typing in the field and picking from the country dropdown go
 * back into the view model, which recomputes the validity state that decides whether the error
 * line is shown. On Next, only a number the view model accepts is stored on the shared
 * RegistrationViewModel before navigation continues. The dropdown options come from countryCodes()
 * through phoneNumberData, which gives each supported code a localized name.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.veltara.authentication.registration.phonenumber

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.PhoneNumberPreviewData
import com.veltara.authentication.registration.preview.PhoneNumberStorybookComponent
import com.veltara.authentication.tools.rememberedMutableStateSaveable
import com.veltara.authentication.uicompose.NextButton
import com.veltara.authentication.uicompose.OptionsData
import com.veltara.authentication.uicompose.Scaffold
import com.veltara.authentication.uicompose.StyledDropDownMenu
import com.veltara.authentication.uicompose.StyledTextField
import kotlin.Pair

private val Question = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_question),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h4
    )
}

/**
 * Scaffold shows this only while showError is true, which is when the view model state is Invalid.
 */
private val InvalidPhoneNumberWarning = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_error),
        modifier = Modifier.padding(start = 10.dp),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.body2,
    )
}

private val Message = @Composable {
    Text(
        text = stringResource(R.string.taa_phone_number_screen_message),
        color = MaterialTheme.colors.onBackground
    )
}

@Composable
internal fun PhoneNumberScreen(
	sharedViewModel: RegistrationViewModel,
	next: () -> Unit,
) {
	// Inside a navigation destination the current owner is the back stack entry, which selects the
	// first branch below.
	val current = LocalViewModelStoreOwner.current
	val model: PhoneNumberViewModel =
		// Scope the view model to the navigation back stack entry when there is one.
		if (current is NavBackStackEntry) {
			val context = LocalContext.current
			// HiltViewModelFactory is what allows Hilt to build the @Inject-constructed view model
			// for this back stack entry.
			ViewModelProvider(
				current,
				HiltViewModelFactory(context, current)
			)[PhoneNumberViewModel::class.java]
		} else {
			// Any other owner gets the view model through the default viewModel() lookup.
			viewModel()
		}

	val phoneNumber = model.phoneNumber.observeAsState("")
	// The fallback is the first dropdown option, +44, which matches the view model's own initial
	// country code; it only shows before the LiveData delivers its value.
	val countryCode = model.countryCode.observeAsState(phoneNumberData().first().data)
	val state = model.state.observeAsState(PhoneNumberViewModel.State.Default)

	PhoneNumberContent(
		phoneNumberState = phoneNumber,
		countryCodeState = countryCode,
		state = state,
		updatePhoneNumber = { newPhoneNumber -> model.setPhoneNumber(newPhoneNumber) },
		updateCountryCode = { newCountryCode -> model.setCountryCode(newCountryCode) },
		next = {
			val session = model.createPhoneNumber()
			if (session != null) {
				// Reached only when createPhoneNumber returns a PhoneNumber. On null, the view
				// model has already posted Invalid, so the warning appears and the flow does not
				// advance.
				sharedViewModel.phoneNumber = session
				next()
			}
		},
	)

	// The constant key makes this effect run once when the screen enters composition rather than
	// on every recomposition.
	LaunchedEffect(null) {
		sharedViewModel.pathForAnalytics("/register/phone-number")
	}
}

/**
 * All values arrive as State and all changes leave through callbacks, so either the view model or
 * preview data can drive this. showMenu holds the dropdown's open flag and is hoisted so that
 * callers may supply it.
 */
@Composable
fun PhoneNumberContent(
	phoneNumberState: State<String>,
	countryCodeState: State<CountryCode>,
	state: State<PhoneNumberViewModel.State>,
	updatePhoneNumber: (String) -> Unit,
	updateCountryCode: (CountryCode) -> Unit,
	next: () -> Unit,
	showMenu: MutableState<Boolean> = rememberedMutableStateSaveable(false),
) {
	val phoneNumber = phoneNumberState.value
	val countryCode = countryCodeState.value
	Scaffold(
		title = Question,
		inputElement = {
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Bottom,
			) {
				// The anchor shows the current code, for example "+353", and a pick passes the
				// option's CountryCode back. remember keyed on updateCountryCode keeps the same
				// selection lambda across recompositions until the callback itself changes.
				StyledDropDownMenu(
					accessibilityText = stringResource(R.string.taa_accessibility_country_code, "+${countryCode.number}"),
					accessibilityTitle = stringResource(id = R.string.taa_accessibility_country_code_picker_title),
					optionsData = phoneNumberData(),
					optionSelected = remember(updateCountryCode) {
						{ value -> updateCountryCode(value.data) }
					},
					content = {
						Text(
							"+${countryCode.number}",
							color = MaterialTheme.colors.primary,
							style = MaterialTheme.typography.subtitle1,
						)
					},
					showMenu = showMenu,
				)
				// The IME Next action here and the Next button both call the same next callback,
				// so either one submits.
				PhoneNumberTextField(
					phoneNumber = phoneNumber,
					updatePhoneNumber = updatePhoneNumber,
					next = next,
				)
			}
		},
		button = { NextButton(next = next) },
		content = Message,
		error = InvalidPhoneNumberWarning,
		showError = state.value is PhoneNumberViewModel.State.Invalid,
	)
}

/**
 * A number keyboard whose Next action submits the form; the test tag lets UI tests locate the
 * field.
 */
@Composable
private fun PhoneNumberTextField(phoneNumber: String, updatePhoneNumber: (String) -> Unit, next: () -> Unit) {
	val phoneNumberLabel = stringResource(id = R.string.taa_phone_number_screen_label)
	StyledTextField(
		modifier = Modifier.fillMaxWidth().testTag("Phone number"),
		keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
		value = phoneNumber,
		onValueChange = updatePhoneNumber,
		keyboardActions = KeyboardActions(
			onNext = remember<KeyboardActionScope.() -> Unit>(next) {
				{ next() }
			}
		),
		label = phoneNumberLabel,
	)
}

/**
 * Builds one dropdown option per entry of countryCodes(), labelled like "+44" and carrying a
 * localized country name. A code without a branch below makes error() throw IllegalStateException,
 * so any new entry in countryCodes() needs a matching string here.
 */
@Composable
private fun phoneNumberData(): List<OptionsData<CountryCode>> =
	countryCodes().map { country ->
		val name =
			when (country.number) {
				44 -> stringResource(R.string.taa_country_code_uk)
				353 -> stringResource(R.string.taa_country_code_ireland)
				350 -> stringResource(R.string.taa_country_code_gibraltar)
				else -> error("Unsupported country code ${country.number}")
			}
		OptionsData("+" + country.number, name, country)
	}

/**
 * Preview entry point that hands one named preview data set to the storybook component.
 */
@Composable
private fun PreviewPhoneNumberContent(data: Pair<String, PhoneNumberPreviewData>) {
	PhoneNumberStorybookComponent().Preview(data)
}
