package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

//讲堂详情页面
class JiangTangActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_jiang_tang
    }

    /**
     * Shows the "title" extra and loads the "url" extra.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter(intent.getStringExtra("title") ?: "")
        val web = findViewById<WebView>(R.id.jiangtang_web)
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
