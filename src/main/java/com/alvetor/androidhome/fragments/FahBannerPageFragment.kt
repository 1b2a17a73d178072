package com.alvetor.androidhome.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A banner page in its plainest form: a line of text; a tap on it does the page's action. */
abstract class FahBannerPageFragment : Fragment() {
    abstract fun text(): String

    open fun onTap() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = text()
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setOnClickListener { onTap() }
        }
}
