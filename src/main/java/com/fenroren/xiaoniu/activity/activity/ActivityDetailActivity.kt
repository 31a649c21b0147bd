package com.fenroren.xiaoniu.activity.activity

import android.webkit.WebView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.utils.showPage
import npay.npay.yinmengyuan.base.BaseActivity

//活动详情页面
class ActivityDetailActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_activity_detail
    }

    /**
     * Shows the "title" extra and loads the "url" extra.
     */
    override fun startAction() {
        showLeftBackButton()
        // getStringExtra gives null for an absent key, so a missing "title" falls back to an empty
        // title.
        setTitleCenter(intent.getStringExtra("title") ?: "")
        // Result 3 tells AFragment (which starts this from its pop-up banner) to show its guide
        // once this page is closed.
        setResult(3)
        // The "url" extra is passed on as it is, including null when it was not sent.
        findViewById<WebView>(R.id.activity_detail_web).showPage(intent.getStringExtra("url"))
    }
}
