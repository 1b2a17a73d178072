package com.veltara.authentication.registration.address

/**
 * Action that asks the [AddressLookUpViewModel] to use the user's current location
 */
internal class UseMyLocationAction(
    private val addressLookUpViewModel: AddressLookUpViewModel
) : () -> Unit {
    /**
     * This holds the view model so the action can be passed around as a plain () -> Unit.
     */
    override fun invoke() {
        addressLookUpViewModel.useMyLocation()
    }
}
