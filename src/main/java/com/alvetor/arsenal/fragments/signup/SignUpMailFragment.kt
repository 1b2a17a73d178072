package com.alvetor.arsenal.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R

/** Shown instead of the mailbox to a user without the pro account: the mail needs signing up for. */
class SignUpMailFragment : Fragment() {
    companion object {
        fun newInstance() = SignUpMailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            setText(R.string.mail_sign_up)
        }
}
