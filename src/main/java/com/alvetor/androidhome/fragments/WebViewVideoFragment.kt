/*
 * Shows a video's web page: newInstance puts the address and a title in the arguments, and the
 * view loads the address in a WebView with JavaScript enabled.
 */
package com.alvetor.androidhome.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** A video hosted on a video site (YouTube, Vimeo), played in its web page. */
class WebViewVideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // A missing url argument throws here, so create this through newInstance.
            loadUrl(requireArguments().getString("url")!!)
        }

    companion object {
        fun newInstance(url: String, title: String?) =
            WebViewVideoFragment().apply { arguments = Bundle().apply { putString("url", url); putString("title", title) } }
    }
}
