package com.veltara.authenticatedwebview

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Account pages are scripted web apps that keep state in DOM storage.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.applySettings(activity: AppCompatActivity, client: WebViewClient) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = client
}

/**
 * The site reads the user's token from a cookie on the page's own host.
 */
internal fun Uri.setCookie(webView: WebView, token: String) {
    val cookies = CookieManager.getInstance()
    cookies.setAcceptCookie(true)
    cookies.setCookie("$scheme://$host", "token=$token; path=/")
    cookies.flush()
}
