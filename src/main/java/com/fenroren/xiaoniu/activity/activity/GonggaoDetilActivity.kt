package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

//公告详情页面
class GonggaoDetilActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_gonggao_detil
    }

    /**
     * Loads the "url" extra of the tapped announcement.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("公告详情")
        val web = findViewById<WebView>(R.id.gonggao_web)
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
