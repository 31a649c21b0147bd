/*
 * Hosts a web page in a WebView and gives its scripts a bridge named CustomJS for getting the
 * user's details, closing the screen, sharing content, and sharing or saving an image. startAction
 * registers the bridge and calls initWeb, which configures and loads the page only inside the
 * whoami success callback, so msg is filled before the page exists. Every bridge method posts its
 * work to the UI thread, and all but closeWeb first check that the current page is on the host of
 * mUrls. The image calls store a URL, request storage permissions with code 122 or 123, and
 * doSomeThings then runs getSharePicture or downloadImag2, which fetch the bitmap and write it to
 * one shared JPEG file.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import cn.sharesdk.onekeyshare.OnekeyShare

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_credit_card.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class CreditCardActivity : BaseActivity() {

    /**
     * Start address of the WebView; its host is also the reference for isAppPage, so changing it
     * changes which pages may use the bridge and which image requests carry the cookie.
     */
    var mUrls = "http://app.example/singlePage/credit_card/#/"

    override fun setLayoutId(): Int {
        return R.layout.activity_credit_card
    }

    override fun startAction() {
        supportActionBar?.hide()

        // Exposes this activity's @JavascriptInterface methods to page scripts as the global
        // CustomJS; it is registered before initWeb, so it is in place when the page loads.
        credit_webView.addJavascriptInterface(this, "CustomJS")
        initWeb()
    }

    /**
     * Filled by whoami and null until then; getMsg1 would then pass the literal text null to the
     * page.
     */
    var msg :String?=null
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWeb() {
        // Everything below, including loading the page, runs only when onSuccess2Bean is invoked
        // for the whoami request.
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(bean: MydetailBean) {
                // Phone and inviter phone joined by a comma, for example 100 and 200 give
                // "100,200".
                msg =bean.data.phone.toString()+","+bean.data.inviterPhone.toString()

                /** 浏览器信息 */
                val mWebView = credit_webView
                mWebView.settings.apply {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    blockNetworkImage = false
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    defaultTextEncodingName = "UTF-8"
                }

                /** 加载网络页面 */
                credit_webView.loadUrl(mUrls)

                /** WebViewClient帮助WebView处理各种通知、请求事件，这里拦截加载地址并在本WebView中打开  */
                credit_webView.webViewClient = object : WebViewClient() {
                    // Loads each navigated URL again in this same WebView, then returns the base
                    // class's default result.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        credit_webView.loadUrl(url)
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }

                /** WebChromeClient 主要辅助WebView处理Javascript的对话框、网站图标、网站title、加载进度  */
                credit_webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?,
                                                   newProgress: Int) {/** 更新进度条*/
                        super.onProgressChanged(view, newProgress)
                        // At 100 the bar is hidden but keeps its layout space because it is set
                        // INVISIBLE; below 100 it is shown with the current percentage.
                        if (newProgress == 100) {
                            progress_Bar.visibility = View.INVISIBLE
                        } else {
                            progress_Bar.visibility = View.VISIBLE
                            progress_Bar.progress = newProgress
                        }
                    }
                }

            }
        })
    }

    /**
     * Back walks through the WebView history and finishes the activity only when there is no
     * earlier page; the method returns false for every key, including back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 点击返回按钮的时候判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (credit_webView != null && credit_webView!!.canGoBack()) {
                credit_webView!!.goBack() // goBack()表示返回WebView的上一页面
            } else {
                finish()
            }
        }
        return false
    }

    /**
     * Bridge calls arrive on a WebView background thread, so WebView access is posted to the UI
     * thread; the page's getUser function receives msg in single quotes, and only when the current
     * page is on the app host.
     */
    @JavascriptInterface
    fun getMsg1() {
        runOnUiThread {
            if (isAppPage(credit_webView.url)) {
                credit_webView.loadUrl("JavaScript:getUser('" + msg + "')")
            }
        }
    }

    private fun isAppPage(url: String?): Boolean {
        if (url == null) return false
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(mUrls).host, ignoreCase = true)
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun closeWeb() {
        // Unlike the other bridge methods, this one does not check the page host before acting.
        runOnUiThread {
            finish()
        }
    }

    /**
     * Expects mStr as "title,text,imageUrl,url"; a comma inside any part shifts the later fields,
     * and fewer than four parts makes the index access throw inside the UI-thread block.
     */
    @JavascriptInterface
    fun share(mStr:String) {
        runOnUiThread {
          if (!isAppPage(credit_webView.url)) return@runOnUiThread
          var list = mStr.split(",");
            val oks = OnekeyShare()
            // 关闭sso授权
            oks.disableSSOWhenAuthorize()
            oks.title = list[0]
            oks.text = list[1]
            oks.imageUrl = list[2];

            oks.url = list[3];

            oks.show(this)
        }
    }

    /**
     * URLs kept between the bridge call and the permission result: mUrl_Img for sharing, mUrl_Img2
     * for saving.
     */
    var mUrl_Img:String?=null
    var mUrl_Img2:String?=null

    @JavascriptInterface
    fun ShareImg(mUrl: String){
        runOnUiThread {
            if (!isAppPage(credit_webView.url)) return@runOnUiThread
            mUrl_Img=mUrl
            val list = ArrayList<String>()
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)

            // Code 122 makes doSomeThings route to getSharePicture.
            getPermissions(122,list)
        }
    }

    @JavascriptInterface
    fun DownloadImg(mUrl: String){
        runOnUiThread {
            if (!isAppPage(credit_webView.url)) return@runOnUiThread
            mUrl_Img2=mUrl
            val list = ArrayList<String>()
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)

            // Code 123 makes doSomeThings route to downloadImag2.
            getPermissions(123,list)
        }
    }

    /**
     * Dispatches on the code passed to getPermissions by ShareImg (122) or DownloadImg (123); any
     * other code only reaches the super call.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode==122){
            getSharePicture()
        }
        if (requestCode==123){
            downloadImag2()
        }
    }
    /**
     * Last downloaded bitmap, written by both download paths.
     */
    var bit:Bitmap?=null
    private fun downloadImag2() {
        var mUrl = mUrl_Img2
        if (mUrl != null) {
            val request = OkGo.get<Bitmap>(mUrl)
                    .tag(this)
                    .headers("Is-Yqf-App", "true")
            // The session cookie is added only for URLs on the app host, so images from other
            // hosts are fetched without it.
            if (isAppPage(mUrl)) {
                request.headers("Cookie", BaseApplication.getCookie(this@CreditCardActivity))
            }
            request.headers("version", "1")
                    .execute(object : BitmapCallback() {
                        override fun onSuccess(response: com.lzy.okgo.model.Response<Bitmap>?) {
                            bit = response?.body();

                            val root = Environment.getExternalStorageDirectory()
                            val file = File(root, "xiaoniu")
                            if (!file.exists()) {
                                file.mkdir()
                            }
                            // Both download paths write this same file, so each download replaces
                            // the previous image.
                            val imgFile = File(file, "npayShare.jpg")
                            var baos:FileOutputStream;
                            try {
                                baos = FileOutputStream(imgFile);// 创建输出流
                                bit!!.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把位图压缩后写入文件输出流
                                baos.flush()
                                baos.close();
                                Toast.makeText(this@CreditCardActivity, "保存成功", Toast.LENGTH_SHORT).show();
                            } catch (e: IOException) {
                                Toast.makeText(this@CreditCardActivity, "保存失败", Toast.LENGTH_SHORT).show();
                                e.printStackTrace()
                            }

                            // Asks the media scanner to index the file; the broadcast is sent
                            // after the try block whether or not the write succeeded.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(imgFile.path))) // 更新图库
                            this@CreditCardActivity.sendBroadcast(intent)
                        }
                    })

        }
    }

    private fun getSharePicture() {
        var  mUrl = mUrl_Img;
        if (mUrl != null) {
            val request = OkGo.get<Bitmap>(mUrl)
                    .tag(this)
                    .headers("Is-Yqf-App", "true")
            if (isAppPage(mUrl)) {
                request.headers("Cookie", BaseApplication.getCookie(this@CreditCardActivity))
            }
            request.headers("version", "1")
                    .execute(object : BitmapCallback() {
                        override fun onSuccess(response: com.lzy.okgo.model.Response<Bitmap>?) {
                            bit = response?.body();


                            val root = Environment.getExternalStorageDirectory()
                            val file = File(root, "xiaoniu")
                            if (!file.exists()) {
                                file.mkdir()
                            }
                            val imgFile = File(file, "npayShare.jpg")
                            var baos:FileOutputStream;
                            try {
                                baos = FileOutputStream(imgFile);// 创建输出流
                                bit!!.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把位图压缩后写入文件输出流
                                baos.flush()
                                baos.close();
                                // The share dialog gets the file path, not the bitmap, so it is
                                // opened only after the file has been written and closed.
                                val oks = OnekeyShare()
                                // 关闭sso授权
                                oks.disableSSOWhenAuthorize()

                                oks.setImagePath(imgFile.path)
                                oks.show(this@CreditCardActivity)
                            } catch (e: IOException) {
                                Toast.makeText(this@CreditCardActivity, "保存失败", Toast.LENGTH_SHORT).show();
                                e.printStackTrace()
                            }

                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(imgFile.path))) // 更新图库
                            this@CreditCardActivity.sendBroadcast(intent)
                        }
                    })

        }
    }
}
