/*
 * Shows the static activity_guifan layout under the title 规范 with a back button and loads nothing
 * else.
 */
package com.fenroren.xiaoniu.activity.activity

import com.fenroren.xiaoniu.R

import npay.npay.yinmengyuan.base.BaseActivity

class GuifanActivity : BaseActivity() {
    override fun startAction() {
        setTitleCenter("规范")
        showLeftBackButton()


    }


    override fun setLayoutId(): Int {
        return R.layout.activity_guifan
    }
}
