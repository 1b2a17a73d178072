package com.veltara.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the menu, opening on my account, for the screens that place it in a container.
 */
@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent { MdcTheme { MyAccount() } }
    }
}
