/*
 * Renders the registration step where the user ticks a terms checkbox, can open each legal
 * document, and submits the join request. JoinScreen gets a TermsAndConditionsViewModel and
 * observes it together with the shared RegistrationViewModel as Compose state. It passes both
 * states and its callbacks to JoinContent, which lays out the title, message, checkbox with
 * document links, join button and error texts. Pressing join resets the shared state and registers
 * only if the terms are accepted. When the shared state becomes DuplicateAccount, JoinScreen
 * resets it and hands control to the duplicateAccount callback.
 */
package com.veltara.authentication.registration.join

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.veltara.authentication.R
import com.veltara.authentication.mappers.ErrorCode
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.JoinPreviewData
import com.veltara.authentication.registration.preview.JoinPreviewProvider
import com.veltara.authentication.registration.preview.JoinStorybookComponent
import com.veltara.authentication.uicompose.SmallProgressIndicator

/**
 * Join screen to agree to Terms and Condition rules.
 */
@Composable
internal fun JoinScreen(
    sharedViewModel: RegistrationViewModel,
    showTerms: (TermsAndConditionsData) -> Unit,
    duplicateAccount: () -> Unit
) {
    // TermsAndConditionsViewModel is scoped to the current navigation back stack entry when there is one
    val provider = LocalViewModelStoreOwner.current
    // When the owner is a NavBackStackEntry, a HiltViewModelFactory bound to that entry creates
    // the view model, so it lives as long as that destination. Otherwise the default viewModel()
    // lookup against the current owner is used.
    val termsAndConditionsViewModel: TermsAndConditionsViewModel = if (provider is NavBackStackEntry) {
        val factory = HiltViewModelFactory(LocalContext.current, provider)
        ViewModelProvider(provider, factory).get(TermsAndConditionsViewModel::class.java)
    } else {
        viewModel<TermsAndConditionsViewModel>()
    }

    // The initial values Unknown and Default are what the UI reads before the LiveData emits, so
    // state.value is never null here.
    val state = sharedViewModel.state.observeAsState(RegistrationViewModel.State.Unknown)
    val tacsState = termsAndConditionsViewModel.state.observeAsState(TermsAndConditionsViewModel.State.Default)
    // The list has four entries in a fixed order: terms, betting rules, privacy policy,
    // segregation of funds. Each pairs a localized label with the matching entry string from the
    // view model, and the list is rebuilt on every recomposition.
    val termsAndConditions = termsAndConditions(
        termsAndConditionsViewModel.termsAndConditionsEntry,
        termsAndConditionsViewModel.bettingTermsAndRulesEntry,
        termsAndConditionsViewModel.privacyPolicyEntry,
        termsAndConditionsViewModel.segregationOfFundsEntry
    )
    // The join lambda calls reset first, so any earlier result is cleared before the new attempt.
    // register runs only when termsAccepted() returns true.
    JoinContent(
        registrationState = state,
        termsAndConditionsState = tacsState,
        checkedState = termsAndConditionsViewModel.isChecked.observeAsState(false),
        updateCheckedState = { checked -> termsAndConditionsViewModel.setCheckBox(checked) },
        termsAndConditionsData = termsAndConditions,
        showTerms = showTerms,
        join = {
            sharedViewModel.reset()
            if (termsAndConditionsViewModel.termsAccepted()) {
                sharedViewModel.register()
            }
        }
    )

    // The constant null key means the analytics path is reported once when JoinScreen enters
    // composition, not on each recomposition.
    LaunchedEffect(key1 = null) {
        sharedViewModel.pathForAnalytics("/register/terms-and-conditions")
    }

    // This check runs during composition, so it is re-evaluated on every recomposition while the
    // state is still DuplicateAccount. reset is called before the callback on each pass.
    if (state.value is RegistrationViewModel.State.DuplicateAccount) {
        sharedViewModel.reset()
        duplicateAccount()
    }
}

@Composable
internal fun JoinContent(
    registrationState: State<RegistrationViewModel.State>,
    termsAndConditionsState: State<TermsAndConditionsViewModel.State>,
    checkedState: State<Boolean>,
    updateCheckedState: (Boolean) -> Unit,
    termsAndConditionsData: List<TermsAndConditionsData>,
    showTerms: (TermsAndConditionsData) -> Unit,
    join: () -> Unit
) {
    // The whole column scrolls, so the error texts placed below the button stay reachable when the
    // content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.taa_join_title),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.taa_join_message),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colors.onBackground
        )
        Spacer(modifier = Modifier.height(16.dp))
        // checkedState.value is read here, so toggling the checkbox recomposes JoinContent and
        // passes the new Boolean down.
        TermsAndConditionsCheckbox(
            checkedState.value,
            updateCheckedState,
            termsAndConditionsData,
            showTerms
        )
        Spacer(modifier = Modifier.height(32.dp))
        JoinButton(registrationState, join)
        Spacer(modifier = Modifier.height(18.dp))

        // The registration error and the terms Invalid error are checked independently, so both
        // can show at once, with the registration error first.
        if (registrationState.value is RegistrationViewModel.State.Error) {
            // registrationState.value is a getter on an interface, so Kotlin cannot smart-cast it
            // after the is check. That is why an explicit cast is needed.
            val errorText = message((registrationState.value as RegistrationViewModel.State.Error).errorCode)
            Text(
                text = errorText,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        if (termsAndConditionsState.value is TermsAndConditionsViewModel.State.Invalid) {
            Text(
                text = stringResource(R.string.taa_join_error),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * DOBFormat and DOBInvalid share one message. A null code, or any code not listed, falls through
 * to the shared error dialog title string.
 */
@Composable
private fun message(code: ErrorCode?) = when (code) {
    ErrorCode.PhoneNumberInvalid -> stringResource(R.string.taa_join_error_phone_number)
    ErrorCode.EmailInvalid -> stringResource(R.string.taa_join_error_email)
    ErrorCode.UsernameInvalid -> stringResource(R.string.taa_join_error_username)
    ErrorCode.DOBFormat, ErrorCode.DOBInvalid -> stringResource(R.string.taa_join_error_dob)
    else -> stringResource(R.string.taa_shared_error_dialog_title)
}

@Composable
internal fun TermsAndConditionsCheckbox(
    checked: Boolean,
    updateCheck: (Boolean) -> Unit,
    termsAndConditionsData: List<TermsAndConditionsData>,
    showTerms: (TermsAndConditionsData) -> Unit
) {
    Row(modifier = Modifier) {
        // stringResource is composable and cannot be called inside the semantics lambda, so the
        // description is read here and captured by the lambda.
        val contentDescription = stringResource(R.string.taa_accessibility_join_check_box)
        // Padding comes before semantics in the modifier chain, so the accessibility node covers
        // the padded checkbox area.
        val sematicsModifier = Modifier.padding(start = 16.dp, top = 20.dp).semantics {
            this.contentDescription = contentDescription
        }
        Checkbox(
            checked = checked,
            onCheckedChange = updateCheck,
            modifier = sematicsModifier,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary
            )
        )
        Column(modifier = Modifier.padding(start = 20.dp, top = 15.dp)) {
            // There is one TextButton per data item, and a click passes that exact item to
            // showTerms. The label uses the primary colour in a light theme and onBackground in a
            // dark one.
            termsAndConditionsData.forEach { dataItem ->
                TextButton(
                    onClick = { showTerms(dataItem) }
                ) {
                    Text(
                        text = dataItem.text,
                        color = if (MaterialTheme.colors.isLight) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground
                    )
                }
            }
        }
    }
}

@Composable
internal fun JoinButton(state: State<RegistrationViewModel.State>, join: () -> Unit) {
    // While the state is Loading, the button shows a spinner and ignores clicks. This stops
    // repeated register calls, but the button itself stays enabled.
    val loading = state.value is RegistrationViewModel.State.Loading
    Button(
        onClick = { if (!loading) join() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        when {
            loading -> SmallProgressIndicator(MaterialTheme.colors.onPrimary)
            else -> Text(
                text = stringResource(R.string.taa_join_button)
            )
        }
    }
}

/**
 * This function is composable only because the labels come from stringResource. The four URL-like
 * arguments are passed through unchanged as the second field of each item.
 */
@Composable
private fun termsAndConditions(termsAndConditions: String, bettingRules: String, privacyPolicy: String, segOfFunds: String) =
    listOf(
        TermsAndConditionsData(stringResource(R.string.taa_join_tc), termsAndConditions),
        TermsAndConditionsData(stringResource(R.string.taa_join_product_rules), bettingRules),
        TermsAndConditionsData(stringResource(R.string.taa_join_privacy_policy), privacyPolicy),
        TermsAndConditionsData(stringResource(R.string.taa_join_segregation_funds), segOfFunds)
    )

@Preview(showBackground = true)
@Composable
private fun PreviewUsernameContent(@PreviewParameter(JoinPreviewProvider::class) data: Pair<String, JoinPreviewData>) {
    // The preview hands each pair from JoinPreviewProvider to JoinStorybookComponent, which does
    // the rendering.
    JoinStorybookComponent().Preview(data)
}
