package com.alvetor.androidhome.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alvetor.androidhome.interfaces.FahHomeNavigationInterface

/** The World Cup home; its taps go to [homeNavigationCallBack], which the host sets. */
class AlvetorWCHomeFragment : Fragment() {
    var homeNavigationCallBack: FahHomeNavigationInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    companion object {
        fun newInstance(type: String) = AlvetorWCHomeFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
