/*
 * Opens the customer-service web page in a WebView and passes the user's details to it. It first
 * requests a token. On success it stores msg as the phone number and the token joined by a comma,
 * sets up the WebView and loads mUrls. Whenever a page from the same origin finishes loading, its
 * getMsg script function is called with msg. The page can call CustomJS.closeWeb() to close the
 * screen, and the back key walks the web history before it closes the screen.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_ke_fu.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class KeFuActivity : BaseActivity() {

    var mUrls: String = "http://service.example/singlePage/custom/"

    override fun setLayoutId(): Int {
        return R.layout.activity_ke_fu
    }

    var msg: String? = null
    var msg2: String? = null

    override fun startAction() {
        if (supportActionBar != null) {
            supportActionBar!!.hide();
        }
        // This object is registered as CustomJS before any page loads. A WebView only exposes
        // injected objects to pages loaded after the call, so this order lets the service page
        // reach closeWeb.
        kefu_webView.addJavascriptInterface(this, "CustomJS")
        initWeb()
    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {
        UserMapper.getToken(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
            override fun onSuccess2Bean(bean: BaseBean) {
                msg2 = bean.data.toString()
                // Only filled when the token request succeeds. Until then msg stays null, and no
                // page has been loaded yet.
                msg = BaseApplication.getPhone(context) + "," + msg2

                //支持javascript
                val webSettings: WebSettings = this@KeFuActivity.kefu_webView.getSettings()
                webSettings.javaScriptEnabled = true
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                // 开启DOMstorage 缓存
                webSettings.setDomStorageEnabled(true)
                webSettings.blockNetworkImage = false
                // 缩放至屏幕的大小
                webSettings.loadWithOverviewMode = true
                // 大视图模式
                webSettings.useWideViewPort = true

                webSettings.defaultTextEncodingName = "UTF-8"
                this@KeFuActivity.kefu_webView.loadUrl(mUrls)

                this@KeFuActivity.kefu_webView.webViewClient = object : WebViewClient() {
                    @Override
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }

                    // 页面加载完后把用户信息传给网页
                    @Override
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Only pages on mUrls' origin receive msg. A link that leads to another
                        // host inside the view finishes loading without getting the user's
                        // details.
                        if (isServicePage(url)) {
                            // msg is placed between single quotes in a javascript: URL, which runs
                            // getMsg inside the current page.
                            this@KeFuActivity.kefu_webView.loadUrl("JavaScript:getMsg('" + msg + "')")
                        }
                        super.onPageFinished(view, url)
                    }


                    // 使用当前WebView处理跳转
                    @Override
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                        this@KeFuActivity.kefu_webView.loadUrl(url)

                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        })


    }

    private fun isServicePage(url: String?): Boolean {
        if (url == null) return false
        val page = Uri.parse(url)
        val service = Uri.parse(mUrls)
        return page.scheme == service.scheme && page.host == service.host && page.port == service.port
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes to the previous web page while history exists, and finishes the activity only
        // when none is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this@KeFuActivity.kefu_webView != null && this@KeFuActivity.kefu_webView.canGoBack()) {
                //返回网页上一页
                this@KeFuActivity.kefu_webView.goBack()
            } else {
                finish()
            }
        }
        return true
    }


    /**
     * The WebView calls interface methods on its own background thread, so finish is posted to the
     * UI thread.
     */
    @JavascriptInterface
    fun closeWeb() {
        runOnUiThread {
            this@KeFuActivity.finish()
        }
    }


}
