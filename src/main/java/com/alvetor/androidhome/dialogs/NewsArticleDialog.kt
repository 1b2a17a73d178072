/*
 * Shows a URL in a dialog that is a single WebView. display stores the URL under "url" in the
 * arguments and shows the dialog tagged "NewsArticleDialog". onCreateView reads the URL back and
 * loads it, falling back to about:blank when it is null or absent.
 */
package com.alvetor.androidhome.dialogs

import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** A story's article, shown in a web view over the home. */
@Suppress("DEPRECATION")
class NewsArticleDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun display(url: String?, fragmentManager: FragmentManager) {
            NewsArticleDialog().apply { arguments = Bundle().apply { putString("url", url) } }
                .show(fragmentManager, "NewsArticleDialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(activity).apply { loadUrl(arguments.getString("url") ?: "about:blank") }
}
