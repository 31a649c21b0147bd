package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

//活动详情页面
class ActivityDetailActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_activity_detail
    }

    /**
     * Shows the "title" extra and loads the "url" extra.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter(intent.getStringExtra("title") ?: "")
        // Result 3 tells AFragment (which starts this from its pop-up banner) to show its guide
        // once this page is closed.
        setResult(3)
        val web = findViewById<WebView>(R.id.activity_detail_web)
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
