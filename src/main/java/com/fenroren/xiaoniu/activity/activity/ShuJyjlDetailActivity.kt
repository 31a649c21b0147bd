/*
 * Shows the transaction-detail layout with a back button and title, and loads no data.
 */
package com.fenroren.xiaoniu.activity.activity

import com.fenroren.xiaoniu.R

import npay.npay.yinmengyuan.base.BaseActivity

/**
 * 交易记录详情
 */
class ShuJyjlDetailActivity : BaseActivity() {
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易记录")
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_shu_jyjl_detail
    }
}
