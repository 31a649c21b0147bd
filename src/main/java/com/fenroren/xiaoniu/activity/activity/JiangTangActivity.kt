/*
 * Detail screen: startAction adds a back button and uses the title extra as the title, or an empty
 * string when that extra is missing. It then passes the url extra to showPage on jiangtang_web.
 */
package com.fenroren.xiaoniu.activity.activity

import android.webkit.WebView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.utils.showPage
import npay.npay.yinmengyuan.base.BaseActivity

//讲堂详情页面
class JiangTangActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_jiang_tang
    }

    /**
     * Shows the "title" extra and loads the "url" extra.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter(intent.getStringExtra("title") ?: "")
        findViewById<WebView>(R.id.jiangtang_web).showPage(intent.getStringExtra("url"))
    }
}
