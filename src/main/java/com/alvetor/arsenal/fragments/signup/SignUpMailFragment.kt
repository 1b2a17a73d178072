/*
 * Lets the user enter an e-mail address and pick the free or the paid pro upgrade. The free button
 * passes the address to the view model and enables the free account right away. The paid button
 * calls upgrade with a callback that runs purchase. purchase creates and starts a Checkout the
 * first time it runs. The fragment serves as IntentStarter, so the store's purchase screen is
 * launched from here and its result is routed back to checkout through onActivityResult; onDestroy
 * stops checkout.
 */
package com.alvetor.arsenal.fragments.signup

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.models.PurchaseDto
import com.alvetor.arsenal.utils.DialogUtils
import com.alvetor.versiontwo.viewmodels.activity.MainActivityViewModel
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.IntentStarter
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.ResponseCodes
import org.solovyev.android.checkout.UiCheckout

/**
 * Shown instead of the mailbox to a user without the pro account: an e-mail address, then the
 * free upgrade or the paid one through the app's Billing.
 */
class SignUpMailFragment : Fragment(R.layout.fragment_sign_up_mail), IntentStarter {
    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException, and it
     * is replaced whenever the view is created again.
     */
    lateinit var viewModel: MainActivityViewModel
    /**
     * Null until the first paid purchase. It is kept so later purchases reuse the started Checkout
     * and so onActivityResult and onDestroy can reach it.
     */
    private var checkout: UiCheckout? = null

    companion object {
        /** The store's product for the pro account. */
        const val PRO_ACCOUNT_PRODUCT = "pro_account"

        fun newInstance() = SignUpMailFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh view model is made for each created view, tied to the hosting activity.
        viewModel = MainActivityViewModel(requireActivity()) { }
        val email = view.findViewById<EditText>(R.id.sign_up_email)
        view.findViewById<View>(R.id.sign_up_free).setOnClickListener {
            // The address is sent as typed, with no check in this fragment, and both calls run
            // back to back without waiting on each other.
            viewModel.freeUpgrade(email.text.toString())
            viewModel.enableFreeProAccount()
        }
        view.findViewById<View>(R.id.sign_up_paid).setOnClickListener {
            // The store flow starts only if upgrade invokes this callback.
            viewModel.upgrade(email.text.toString()) { purchase() }
        }
    }

    /** Only a purchase the store confirms reaches the server; a failed one shows the payment error, a cancelled one nothing. */
    private fun purchase() {
        // The fragment is passed both as the UI owner and as the IntentStarter. start runs only
        // when the Checkout is first created and saved.
        val checkout = checkout ?: Checkout.forUi(this, this, App.get().billing).also { it.start(); checkout = it }
        // The pro account is bought as a one-time in-app product with no developer payload.
        checkout.startPurchaseFlow(ProductTypes.IN_APP, PRO_ACCOUNT_PRODUCT, null, object : RequestListener<Purchase> {
            override fun onSuccess(purchase: Purchase) {
                // Only reached once the store reports success. The store's fields are copied
                // across, with the state reduced to its id and the sku sent as productId.
                viewModel.enableProAccount(PurchaseDto().apply {
                    orderId = purchase.orderId
                    packegeName = purchase.packageName
                    signature = purchase.signature
                    state = purchase.state.id
                    time = purchase.time
                    token = purchase.token
                    productId = purchase.sku
                })
            }

            override fun onError(response: Int, e: Exception) {
                // The isAdded check keeps requireContext from throwing once the fragment is
                // detached.
                if (response != ResponseCodes.USER_CANCELED && isAdded) DialogUtils.showErrorDialog(requireContext(), "Payment error")
            }
        })
    }

    override fun startForResult(intentSender: IntentSender, requestCode: Int, intent: Intent) {
        // The purchase screen is started from the fragment, so its result comes back to this
        // fragment's onActivityResult, with no flags or options.
        startIntentSenderForResult(intentSender, requestCode, intent, 0, 0, 0, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // checkout consumes results whose request code it knows. Anything else, or any result
        // while checkout is null, goes to super, since != true also matches null.
        if (checkout?.onActivityResult(requestCode, resultCode, data) != true) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Does nothing if no purchase was ever started, because checkout is then null.
        checkout?.stop()
        super.onDestroy()
    }
}
