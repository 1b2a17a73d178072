package com.alvetor.versiontwo.fragments.newssocial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R

/** The news or social feed of a sport, as its type names it. */
class FeedBaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            text = requireArguments().getString("type")
        }

    companion object {
        fun newInstance(type: String, sportName: String) = FeedBaseFragment().apply { arguments = Bundle().apply { putString("type", type); putString("sportName", sportName) } }
    }
}
