/*
 * Shows a WebView for a URL once a web token is available, with a progress view over it while
 * loading and an error view with retry in its place on failure. The composable gets its view
 * model, starts a token load on first composition and observes both the load state and the token.
 * The WebView is built only after the token is non-null, and its client reports load errors and
 * visible pages back to the view model. Those reports drive the state that decides which overlay
 * shows.
 */
package com.veltara.authenticatedwebview

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.managers.ViewComponentManager

@Composable
fun AuthenticatedWebView(
    url: String
) {
    val activity = LocalContext.current.findActivity()
    val viewModel = viewModelOf()

    // Runs once when this composable enters composition, on top of the load the view model's init
    // already starts.
    LaunchedEffect(Unit) {
        viewModel.loadToken()
    }

    Box {
        val state = viewModel.state.observeAsState().value
        // In Loading and NotLoading the WebView stays composed, so the progress view draws over
        // it. In Error it is removed, so a retry builds a new WebView through the factory.
        if (state !is AuthenticatedWebViewViewModel.State.Error) {
            WebViewComponent(
                activity = activity,
                uri = viewModel.formatUrl(url),
                state = viewModel.token.observeAsState(),
                onError = { viewModel.onReceivedError() },
                onSuccess = { viewModel.onPageFinished() }
            )
        }
        when (state) {
            is AuthenticatedWebViewViewModel.State.Loading -> {
                ProgressView()
            }
            is AuthenticatedWebViewViewModel.State.Error -> {
                ErrorView(retry = { viewModel.loadToken() })
            }
            else -> {}
        }
    }
}

@Composable
private fun WebViewComponent(
    activity: AppCompatActivity,
    uri: Uri,
    state: State<String?>,
    onError: () -> Unit,
    onSuccess: () -> Unit
) {
    // remember keeps one client across recompositions, so it calls the onError and onSuccess
    // lambdas captured on first composition.
    val webClient = remember {
        object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                onError()
            }

            /**
             * Counted as success once the page's content is about to be drawn.
             */
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                onSuccess()
            }
        }
    }

    // While the token is null nothing is composed. Because the factory runs only when the
    // AndroidView enters composition, a later token is loaded only after a null token has first
    // removed the old WebView.
    state.value?.let { jwt ->
        AndroidView(
            factory = { ctx ->
                val webView = WebView(ctx)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                webView.applySettings(activity, webClient)
                uri.setCookie(webView, jwt)
                webView.loadUrl(uri.toString())
                return@AndroidView webView
            },
        )
    }
}

// Scopes the view model to the navigation back stack entry when hosted in a nav graph.
@Composable
private fun viewModelOf(): AuthenticatedWebViewViewModel {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Inside a nav graph, the Hilt factory scopes the view model to the back stack entry. Anywhere
    // else it comes from the default viewModel() owner.
    return if (viewModelStoreOwner is NavBackStackEntry) {
        ViewModelProvider(
            viewModelStoreOwner,
            HiltViewModelFactory(
                LocalContext.current,
                viewModelStoreOwner
            )
        ).get(AuthenticatedWebViewViewModel::class.java)
    } else viewModel()
}

/**
 * Unwraps Hilt fragment context wrappers through baseContext until it reaches an
 * AppCompatActivity. Any other context type throws.
 */
private fun Context.findActivity(): AppCompatActivity {
    return when (this) {
        is AppCompatActivity -> {
            this
        }
        else -> {
            if (this is ViewComponentManager.FragmentContextWrapper) {
                baseContext.findActivity()
            } else {
                throw IllegalStateException("Must be child of AppCompatActivity")
            }
        }
    }
}
