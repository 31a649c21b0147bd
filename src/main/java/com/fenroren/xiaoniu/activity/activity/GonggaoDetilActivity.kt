/*
 * Detail screen with a fixed title: startAction adds the back button and the title, then passes
 * the url extra, null when absent, to showPage on the gonggao_web WebView.
 */
package com.fenroren.xiaoniu.activity.activity

import android.webkit.WebView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.utils.showPage
import npay.npay.yinmengyuan.base.BaseActivity

//公告详情页面
class GonggaoDetilActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_gonggao_detil
    }

    /**
     * Loads the "url" extra of the tapped announcement.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("公告详情")
        findViewById<WebView>(R.id.gonggao_web).showPage(intent.getStringExtra("url"))
    }
}
