/*
 * Shows a username and password form that sends credentials to the activity-scoped
 * BettingLoginViewModel and reacts to what that model publishes. Both fields are checked locally
 * before login is called. A new login response stores its token under "bettingLoginToken" in the
 * "BETTING_PREFERENCES" preferences and closes the screen. A failure message goes onto the
 * password field. The same preferences hold a remembered username that prefills the field and sets
 * the checkbox. The earlier response must be captured in onCreate, before onViewCreated starts
 * observing, so that a replayed value can be told apart from a new one.
 */
package com.alvetor.betting.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alvetor.arsenal.R
import com.alvetor.betting.model.LoginResponseBody
import com.alvetor.betting.viewmodel.BettingLoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

class BettingLoginFragment : Fragment() {

    private lateinit var userNameInputLayout: TextInputLayout
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var loginBtn: Button
    private lateinit var closeBtn: ImageButton
    private lateinit var userNameEditText: TextInputEditText
    private lateinit var passwordEditText: TextInputEditText
    private lateinit var saveUserName: CheckBox

    private lateinit var bettingLoginViewModel: BettingLoginViewModel

    private lateinit var sharedPref: SharedPreferences

    /**
     * Compared by reference in the response observer. It is null when the model held no response
     * yet, so any response delivered later counts as new.
     */
    private var earlierResponse: LoginResponseBody? = null

    companion object {
        @JvmStatic
        fun newInstance() = BettingLoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A response the activity-scoped model already holds when this screen is created comes
        // from an earlier login (e.g. before a logout), so only a newer one is taken.
        earlierResponse = ViewModelProviders.of(activity!!).get(BettingLoginViewModel::class.java).loginResponseData.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_betting_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPref = activity!!.getSharedPreferences(
            "BETTING_PREFERENCES",
            Context.MODE_PRIVATE
        )

        bettingLoginViewModel =
            ViewModelProviders.of(activity!!).get(BettingLoginViewModel::class.java)

        userNameInputLayout = view.findViewById(R.id.inputLayoutUserName)
        userNameEditText = view.findViewById(R.id.userNameInputEditText)
        // The empty default leaves the field blank when no username was remembered.
        userNameEditText.setText(sharedPref.getString("SAVE_USERNAME", ""))

        passwordTextInputLayout = view.findViewById(R.id.textInputToteLoginPassword)
        passwordEditText = view.findViewById(R.id.passwordInputEditText)

        closeBtn = view.findViewById(R.id.btnBettingLoginClose)
        closeBtn.setOnClickListener(this::closeInClickListener)

        loginBtn = view.findViewById(R.id.btnBettingToteLogin)
        loginBtn.setOnClickListener(this::loginInClickListener)

        saveUserName = view.findViewById(R.id.checkSaveUser)
        // The box starts checked only when a non-empty username is stored. It is set before the
        // listener is attached, so this first assignment writes nothing.
        saveUserName.isChecked = !TextUtils.isEmpty(sharedPref.getString("SAVE_USERNAME", ""))
        // Checking stores whatever username is typed at that moment. Unchecking stores an empty
        // string, so the next visit shows a blank field and an unchecked box. commit() writes
        // synchronously.
        saveUserName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sharedPref.edit().putString(
                    "SAVE_USERNAME",
                    userNameEditText.text.toString()
                ).commit()
            } else {
                sharedPref.edit()
                    .putString("SAVE_USERNAME", "")
                    .commit()
            }
        }

        bettingLoginViewModel.loginResponseData.observe(viewLifecycleOwner, {
            // LiveData hands its current value to a new observer, so this reference check skips
            // the response that already existed when the fragment was created.
            if (it === earlierResponse) return@observe
            println("User token received")
            // BettingMyAccountFragment resets this same key to an empty string when the user is no
            // longer logged in.
            sharedPref.edit().putString("bettingLoginToken", it?.token).commit()
            Toast.makeText(activity, "Login Success", Toast.LENGTH_SHORT).show()
            activity?.onBackPressed()
        })
        bettingLoginViewModel.loginFailErrorMessage.observe(viewLifecycleOwner, {
            println("showAlertDialog ")
            // A null or empty message leaves any error already shown in place.
            if (!TextUtils.isEmpty(it)) {
                passwordTextInputLayout.error = it
            }
        })
    }

    private fun loginInClickListener(view: View) {

        // This runs on every tap while the box is checked, before validation, so whatever is in
        // the field is remembered even if the attempt stops below.
        if (saveUserName.isChecked) {
            sharedPref?.edit()?.putString(
                "SAVE_USERNAME",
                userNameEditText.text.toString()
            )?.commit()
        }

        // Only the first missing field gets an error, and the username is checked first. With both
        // fields empty, only the username layout shows "Username is required".
        if (TextUtils.isEmpty(userNameEditText.text.toString())) {
            userNameInputLayout.error = "Username is required"
        } else if (TextUtils.isEmpty(passwordEditText.text.toString())) {
            passwordTextInputLayout.error = "Password is required"
        } else {
            bettingLoginViewModel.login(
                userNameEditText.text.toString(),
                passwordEditText.text.toString()
            )
        }
    }

    private fun closeInClickListener(view: View) {
        activity?.onBackPressed()
    }

    private fun showAlertDialog(message: String?) {
        // The builder is null when the fragment has no activity, and then no dialog is created or
        // shown.
        val builder = activity?.let {
            AlertDialog.Builder(it).apply {
                setTitle("Alert")
                setMessage(message)
                setPositiveButton(
                    "Yes",
                    DialogInterface.OnClickListener { dialog, id ->
                        // Only dismisses the dialog
                    }
                )
            }
        }
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

}
