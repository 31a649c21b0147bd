/*
 * Shows a tutorial web page: startAction sets a back button and the title, then initPrePare
 * configures the noobWeb WebView from the layout given by setLayoutId and loads the page.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenroren.xiaoniu.R
import kotlinx.android.synthetic.main.activity_noob.*
import npay.npay.yinmengyuan.base.BaseActivity

//新手教程页面
class NoobActivity : BaseActivity() {

    /**
     * Read only once, when initPrePare calls loadUrl, so a change after startAction has no effect
     * on the page shown.
     */
    var mUrls = "http://app.example/singlePage/tutor/"

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("新手教程")
        initPrePare()
    }

    //初始化WebView
    @SuppressLint("SetJavaScriptEnabled")
    private fun initPrePare() {
        //设置一些属性进行支持各类动态加载js代码
        noobWeb.settings.javaScriptEnabled = true
        noobWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        noobWeb.settings.domStorageEnabled = true
        noobWeb.settings.blockNetworkImage = false
        // Together with useWideViewPort, wide pages are zoomed out to fit the screen width.
        noobWeb.settings.loadWithOverviewMode = true
        noobWeb.settings.useWideViewPort = true
        noobWeb.settings.defaultTextEncodingName = "UTF-8"

        noobWeb.loadUrl(mUrls)
        noobWeb.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Each link is reloaded in this same WebView, so navigation stays on this screen.
                noobWeb.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_noob
    }
}
