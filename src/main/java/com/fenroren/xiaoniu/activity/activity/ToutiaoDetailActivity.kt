package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

//头条详情页面
class ToutiaoDetailActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_toutiao_detail
    }

    /**
     * Loads the "url" extra.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("头条详情")
        val web = findViewById<WebView>(R.id.toutiao_web)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.loadWithOverviewMode = true
        web.settings.useWideViewPort = true
        // Links open inside this WebView rather than in a browser.
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        web.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
