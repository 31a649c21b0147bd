package com.fenroren.xiaoniu.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads [url] (a missing one as a blank page) with scripts and storage on; links open inside this
 * WebView rather than in a browser.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.showPage(url: String?) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    webViewClient = object : WebViewClient() {
        // Loading the link here and returning true keeps every followed link in this view instead
        // of handing it to a browser.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
    loadUrl(url ?: "")
}
