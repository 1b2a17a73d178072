/*
 * Shows a web page in a WebView only after the view model supplies a token, which is set as a
 * cookie on the formatted URL before each load. The URL comes from the arguments that newInstance
 * stores. The WebView client reports errors and page commits to the view model. The view model's
 * state drives a Compose overlay that shows progress while loading, an error view whose retry asks
 * for the token again, or nothing.
 */
package com.veltara.authenticatedwebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.composethemeadapter.MdcTheme
import com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel.State.Error
import com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel.State.Loading
import com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel.State.NotLoading
import com.veltara.authenticatedwebview.databinding.FragmentAuthenticatedWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthenticatedWebViewFragment : Hilt_AuthenticatedWebViewFragment() {

    companion object {
        private const val URL_KEY = "URL_KEY"
        fun newInstance(url: String) = AuthenticatedWebViewFragment().apply {
            arguments = bundleOf(URL_KEY to url)
        }
    }

    private val viewModel: AuthenticatedWebViewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A fragment created without newInstance has no URL argument and throws
        // IllegalStateException here.
        val rawUrl = requireArguments().getString(URL_KEY) ?: error("Requires URL")
        val url = viewModel.formatUrl(rawUrl)

        val binding = FragmentAuthenticatedWebviewBinding.inflate(inflater, container, false)
        with(binding.webView) {
            applySettings(
                requireActivity() as AppCompatActivity,
                object : WebViewClient() {

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        // This callback fires for each failed request the WebView makes, so a
                        // failing subresource is reported too, not only the main page.
                        viewModel.onReceivedError()
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Loading ends when new page content is first committed for drawing, not
                        // when the whole page finishes.
                        viewModel.onPageFinished()
                    }
                }
            )
        }

        // Null tokens are skipped. Each non-null emission sets the cookie and reloads, so a retry
        // that produces a token loads the page again.
        viewModel.token.observe(viewLifecycleOwner) { token ->
            if (token != null) {
                // The cookie is set before loadUrl so the first request already carries it.
                url.setCookie(binding.webView, token)
                binding.webView.loadUrl(url.toString())
            }
        }

        // The overlay stays visible for both Loading and Error and is hidden only for NotLoading.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.composeView.isVisible = state !is NotLoading
        }

        binding.composeView.setContent {
            MdcTheme {
                // The else branch covers NotLoading and the initial null before state has any
                // value.
                when (viewModel.state.observeAsState().value) {
                    is Loading -> ProgressView()
                    is Error -> ErrorView { viewModel.loadToken() }
                    else -> { /* no-op */ }
                }
            }
        }

        return binding.root
    }
}
