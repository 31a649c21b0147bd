/*
 * Detail screen with a fixed title: startAction adds the back button and the title, then gives the
 * url extra, null when absent, to showPage on toutiao_web.
 */
package com.fenroren.xiaoniu.activity.activity

import android.webkit.WebView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.utils.showPage
import npay.npay.yinmengyuan.base.BaseActivity

//头条详情页面
class ToutiaoDetailActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_toutiao_detail
    }

    /**
     * Loads the "url" extra.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("头条详情")
        findViewById<WebView>(R.id.toutiao_web).showPage(intent.getStringExtra("url"))
    }
}
