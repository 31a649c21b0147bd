/*
 * Shows the activity_ji_ju_guan_li layout with a back button and a centred title. It fetches no
 * data.
 */
package com.fenroren.xiaoniu.activity.activity

import com.fenroren.xiaoniu.R

import npay.npay.yinmengyuan.base.BaseActivity

class JiJuGuanLiActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_ji_ju_guan_li
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具管理")
    }
}
