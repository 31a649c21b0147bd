/*
 * Shows one web page inside the activity and lets that page's script close it. startAction hides
 * the action bar, exposes the activity to page JavaScript under the name CustomJS, then calls
 * initWeb. initWeb enables JavaScript and DOM storage, loads mUrls, and installs clients that keep
 * link navigation in this WebView and drive progress_Bar2.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenroren.xiaoniu.R

import kotlinx.android.synthetic.main.activity_hezuo.*

import npay.npay.yinmengyuan.base.BaseActivity

class HezuoActivity : BaseActivity() {

    var mUrls = "http://protocol.example/singlePage/protocol/"

    @SuppressLint("JavascriptInterface")
    override fun startAction() {
        supportActionBar?.hide()
        // The interface is registered before initWeb loads the page, so the page can see CustomJS.
        // Only methods marked @JavascriptInterface, here closeWeb, are callable from script.
        hz_webView.addJavascriptInterface(this, "CustomJS")
        initWeb()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {

        hz_webView.settings.javaScriptEnabled = true
        hz_webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        hz_webView.settings.javaScriptCanOpenWindowsAutomatically = true
        hz_webView.settings.domStorageEnabled = true
        hz_webView.settings.blockNetworkImage = false
        // Together with useWideViewPort, the page honours its viewport width and opens zoomed out
        // to fit the screen.
        hz_webView.settings.loadWithOverviewMode = true
        hz_webView.settings.useWideViewPort = true
        hz_webView.settings.defaultTextEncodingName = "UTF-8"
        hz_webView.loadUrl(mUrls)
        hz_webView.webViewClient = object : WebViewClient() {


            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Each clicked link is loaded again into this same WebView, so navigation never
                // leaves the activity.
                hz_webView.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        hz_webView.webChromeClient = object : WebChromeClient() {


            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                //当加载到100%的时候，进度条不显示
                if (newProgress == 100) {
                    progress_Bar2.visibility = View.INVISIBLE
                } else {
                    // Any value below 100 keeps the bar shown, including 0 at the start of each
                    // new link load.
                    progress_Bar2.visibility = View.VISIBLE
                    //设置加载的进度
                    progress_Bar2.progress = newProgress
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_hezuo
    }

    @JavascriptInterface
    fun closeWeb() {
        runOnUiThread { //js运行在子线程，要刷新界面还是得在主线程
            finish()
        }
    }
}
