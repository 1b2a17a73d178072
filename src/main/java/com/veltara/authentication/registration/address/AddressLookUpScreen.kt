package com.veltara.authentication.registration.address

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.veltara.authentication.R
import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.RegistrationViewModel
import com.veltara.authentication.registration.preview.AddressLookUpPreviewData
import com.veltara.authentication.registration.preview.AddressLookUpPreviewProvider
import com.veltara.authentication.registration.preview.AddressLookUpStorybookComponent
import com.veltara.authentication.tools.LocalPermission
import com.veltara.authentication.uicompose.SmallProgressIndicator
import com.veltara.authentication.uicompose.StyledTextField

/**
 * Bridges AddressLookUpViewModel and AddressLookUpContent: each LiveData from the view-model is
 * observed as Compose State with a default value for the first frame, and each UI event is routed
 * to a view-model call. The sharedViewModel is used here only to report the analytics path.
 */
@Composable
internal fun AddressLookUpScreen(
    sharedViewModel: RegistrationViewModel,
    confirm: (RegisterLocation) -> Unit,
    enterManually: () -> Unit
) {
    val viewModel = hiltViewModel<AddressLookUpViewModel>()
    val permission = LocalPermission.current
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Lookup-mode flag shared by both composables: the address field's focus handler in
    // AddressLookUpContent writes it, the content reads it to switch layouts, and this screen
    // reads it to enable the back callback. Because it uses remember, not rememberSaveable, it
    // starts again at false when the activity is recreated.
    val inAddressTextLookup = remember { mutableStateOf(false) }
    // While the address field is being edited, back clears the focus instead of leaving the screen
    val backCallback = remember {
        // Created enabled, but the assignment below sets isEnabled from the lookup flag on every
        // composition, so the constructor argument only matters until that first assignment.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                focusManager.clearFocus()
            }
        }
    }
    // While the callback is disabled the dispatcher skips it, so back behaves normally outside
    // lookup mode and only clears focus inside it. Clearing focus fires the field's focus handler,
    // which sets the flag back to false.
    backCallback.isEnabled = inAddressTextLookup.value
    // The safe calls skip registration when no dispatcher owner is provided, and then back is
    // never intercepted.
    LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher?.addCallback(backCallback)

    // Kept in a local because it is both handed to the content and checked below for Success.
    val continueState = viewModel.continueState.observeAsState(AddressLookUpViewModel.ContinueState.NotLoading)

    // A suggestion of type "Address" is selected outright. Every other type (Postcode, Locality,
    // Street) goes to updateAddress instead. Before the system location settings screen opens,
    // reset is called.
    AddressLookUpContent(
        inAddressTextLookup = inAddressTextLookup,
        useMyLocation = {
            permission.request(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Runs from the permission request's callback rather than directly, with fine and
                // coarse location asked for together in one request.
                viewModel.useMyLocation()
            }
        },
        locationState = viewModel.locationState.observeAsState(AddressLookUpViewModel.LocationState.NotLoading),
        location = viewModel.address.observeAsState(""),
        locationUpdated = { viewModel.updateAddress(it) },
        locationSettings = {
            viewModel.reset()
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        },
        continueState = continueState,
        addressState = viewModel.addressState.observeAsState(AddressLookUpViewModel.AddressState.NotLoading),
        addresses = viewModel.addresses.observeAsState(emptyList()),
        addressSelected = { if (it.type == "Address") viewModel.selectAddress(it) else viewModel.updateAddress(it) },
        reset = { viewModel.reset() },
        confirm = { viewModel.continueWithSelected() },
        enterManually = enterManually
    )

    // The key is the constant null, so the block runs once when the screen enters composition and
    // not on later recompositions.
    LaunchedEffect(key1 = null, block = {
        sharedViewModel.pathForAnalytics("/register/address")
    })

    // Success is handled in the composable body rather than in an effect. Any recomposition while
    // continueState still holds Success reaches this branch again. After confirm receives the
    // RegisterLocation, viewModel.reset is called.
    val continueStateValue = continueState.value
    if (continueStateValue is AddressLookUpViewModel.ContinueState.Success) {
        confirm(continueStateValue.registerLocation)
        viewModel.reset()
    }

    // The Unit key means onDispose runs only when the screen leaves composition. Removing the
    // callback then stops it from clearing focus on back presses after this screen has gone.
    DisposableEffect(key1 = Unit) {
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Switches between two layouts on inAddressTextLookup. The normal layout scrolls and shows the
 * title, the use-my-location button, the field, Continue and Enter manually. Lookup mode shows
 * just the field and the suggestion list. All view-model state arrives as State and all actions
 * leave as lambdas, so previews can drive it with fixed data.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressLookUpContent(
    inAddressTextLookup: MutableState<Boolean>,
    useMyLocation: () -> Unit,
    locationState: State<AddressLookUpViewModel.LocationState>,
    location: State<String>,
    locationUpdated: (String) -> Unit,
    locationSettings: () -> Unit,
    continueState: State<AddressLookUpViewModel.ContinueState>,
    addressState: State<AddressLookUpViewModel.AddressState>,
    addresses: State<List<AddressViewData>>,
    addressSelected: (AddressViewData) -> Unit,
    reset: () -> Unit,
    confirm: () -> Unit,
    enterManually: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // In lookup mode verticalScroll is dropped because the AddressList LazyColumn below cannot
        // be measured inside a vertically scrolling parent, which would give it an infinite height
        // constraint.
        Column(
            modifier = if (inAddressTextLookup.value) Modifier else Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!inAddressTextLookup.value) {
                    Text(
                        modifier = Modifier.padding(vertical = 32.dp),
                        text = stringResource(id = R.string.taa_address_lookup_title),
                        style = MaterialTheme.typography.h4,
                        color = MaterialTheme.colors.onBackground
                    )
                    // Disabled while the location is Loading, so repeated taps cannot start
                    // another request. The fixed 20dp box keeps the label from shifting when the
                    // spinner replaces the icon.
                    TextButton(
                        onClick = useMyLocation,
                        enabled = locationState.value != AddressLookUpViewModel.LocationState.Loading
                    ) {
                        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                            if (locationState.value == AddressLookUpViewModel.LocationState.Loading) {
                                SmallProgressIndicator()
                            } else {
                                Icon(
                                    painter = painterResource(id = R.drawable.taa_ic_location),
                                    contentDescription = null
                                )
                            }
                        }
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.taa_address_lookup_use_my_location)
                        )
                    }
                    Spacer(Modifier.height(32.dp))
                }

                // In lookup mode the field shows the typed query from location. Otherwise it shows
                // the first suggestion as "text, description": text "Flat 2" and description
                // "North Lane" give "Flat 2, North Lane". An empty list gives "".
                val addressText = if (inAddressTextLookup.value) {
                    location.value
                } else {
                    if (addresses.value.isNotEmpty()) {
                        val address = addresses.value.first()
                        "${address.text}, ${address.description}"
                    } else {
                        ""
                    }
                }

                val focusManager = LocalFocusManager.current
                // Text can only be typed while the field is focused, which is also when lookup
                // mode is on, so locationUpdated receives edits to the query rather than to the
                // formatted first suggestion.
                StyledTextField(
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    value = addressText,
                    onValueChange = locationUpdated,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Every focus change, gained or lost, first calls reset and then
                            // switches lookup mode on only while focused.
                            reset()
                            // Gaining focus hides the title and buttons and shows the suggestion
                            // list. Losing focus, through the Done key's clearFocus or the back
                            // callback, restores them.
                            inAddressTextLookup.value = it.isFocused
                        }
                        .testTag("Address"),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    label = stringResource(id = R.string.taa_address_lookup_location_prompt),
                ) {
                    // The trailing slot shows a spinner only while suggestions are loading.
                    if (addressState.value is AddressLookUpViewModel.AddressState.Loading) {
                        SmallProgressIndicator()
                    }
                }

                // Only these three states produce an inline message. Every other state,
                // LocationDisabled included, gives null; LocationDisabled is handled by
                // LocationSnackbar instead.
                val locationError = when (locationState.value) {
                    is AddressLookUpViewModel.LocationState.NoLocationFound -> stringResource(id = R.string.taa_address_lookup_no_location_found)
                    is AddressLookUpViewModel.LocationState.Error -> stringResource(id = R.string.taa_address_lookup_location_lookup_error)
                    is AddressLookUpViewModel.LocationState.LocationNotSelected -> stringResource(id = R.string.taa_address_lookup_location_not_completed)
                    else -> null
                }
                if (locationError != null) {
                    Spacer(Modifier.height(18.dp))
                    Text(
                        text = locationError,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.body2
                    )
                }
            }

            // Suggestions take the place of the Continue and Enter manually buttons, so neither
            // can be pressed while lookup mode is on.
            if (inAddressTextLookup.value) {
                AddressList(addresses, addressSelected)
            } else {
                Spacer(Modifier.height(48.dp))
                // While loading, clicks are ignored inside onClick rather than by disabling the
                // button, so the button keeps its enabled colours around the spinner.
                val isLoadingContinue = continueState.value is AddressLookUpViewModel.ContinueState.Loading
                Button(
                    onClick = {
                        if (!isLoadingContinue) {
                            confirm()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    if (isLoadingContinue) {
                        // onPrimary keeps the spinner visible against the button's primary
                        // background.
                        SmallProgressIndicator(MaterialTheme.colors.onPrimary)
                    } else {
                        Text(text = stringResource(id = R.string.taa_address_continue))
                    }
                }
                Spacer(Modifier.height(8.dp))
                TextButton(
                    onClick = enterManually,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(text = stringResource(id = R.string.taa_address_enter_manually), color = MaterialTheme.colors.primary)
                }
                Spacer(Modifier.height(32.dp))
            }
        }
        // Overlays the bottom of the screen. The three snackbars share one TopStart-aligned box,
        // so if more than one is shown they draw on the same spot, with the later ones on top.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LocationSnackbar(locationState, locationSettings)
            AddressSnackbar(addressState)
            ContinueSnackbar(continueState)
        }
    }
}

/**
 * A plain Snackbar rather than one shown through a SnackbarHost, so it has no timeout. It stays as
 * long as the state is LocationDisabled. Its action opens the location settings through
 * locationSettings.
 */
@Composable
private fun LocationSnackbar(
    locationState: State<AddressLookUpViewModel.LocationState>,
    locationSettings: () -> Unit
) {
    if (locationState.value is AddressLookUpViewModel.LocationState.LocationDisabled) {
        Snackbar(
            action = {
                TextButton(
                    colors = ButtonDefaults.textButtonColors(contentColor = SnackbarDefaults.primaryActionColor),
                    onClick = locationSettings
                ) {
                    Text(stringResource(R.string.taa_location_disabled_popup_turn_on_location))
                }
            },
            content = {
                Text(
                    text = stringResource(R.string.taa_location_disabled_popup_message),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface
                )
            }
        )
    }
}

@Composable
private fun AddressSnackbar(addressState: State<AddressLookUpViewModel.AddressState>) {
    // Stays on screen for as long as addressState is Error.
    if (addressState.value is AddressLookUpViewModel.AddressState.Error) {
        Snackbar(
            content = {
                Text(
                    text = stringResource(R.string.taa_address_address_load_error),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface
                )
            }
        )
    }
}

@Composable
private fun ContinueSnackbar(continueState: State<AddressLookUpViewModel.ContinueState>) {
    // Stays on screen for as long as continueState is Error. In that state the Continue button
    // shows its label again, so the user can press it again.
    if (continueState.value is AddressLookUpViewModel.ContinueState.Error) {
        Snackbar(
            content = {
                Text(
                    text = stringResource(R.string.taa_address_address_continue_error),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface
                )
            }
        )
    }
}

/**
 * Renders one clickable row per suggestion, labelled "text, description" like the field's text
 * outside lookup mode. Locality and Street rows get an extra 8dp start inset. Any other type shows
 * a fixed placeholder that cannot be clicked.
 */
@Composable
private fun AddressList(
    addresses: State<List<AddressViewData>>,
    addressSelected: (AddressViewData) -> Unit
) {
    LazyColumn {
        // Items are identified by position only, so a changed list re-renders rows by index.
        items(addresses.value) { address ->
            when (address.type) {
                "Address" -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { addressSelected(address) })
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val text = "${address.text}, ${address.description}"
                    Text(text)
                }
                "Postcode" -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { addressSelected(address) })
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("${address.text}, ${address.description}")
                }
                "Locality", "Street" -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { addressSelected(address) })
                        .padding(16.dp)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("${address.text}, ${address.description}")
                }
                else -> Text("Unknown option")
            }
        }
    }
}

/**
 * Rendered once for each parameter the provider supplies, through the storybook component rather
 * than AddressLookUpContent directly.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun PreviewAddressLookUpContent(
    @PreviewParameter(AddressLookUpPreviewProvider::class) parameter: Pair<String, AddressLookUpPreviewData>
) {
    AddressLookUpStorybookComponent().Preview(parameter)
}
