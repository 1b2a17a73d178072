package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R

/** Invites the user to register; a tap does what the host set. */
class FahBannerRegisterFragment : FahBannerPageFragment() {
    private var listener: (() -> Unit)? = null

    fun setOnClickRegister(listener: () -> Unit) {
        this.listener = listener
    }

    override fun text() = getString(R.string.home_banner_register)

    override fun onTap() {
        listener?.invoke()
    }
}
