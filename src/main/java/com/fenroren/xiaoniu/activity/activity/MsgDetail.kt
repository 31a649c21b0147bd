/*
 * Displays a message title and body from the "tit" and "msg" intent extras, and an absent extra
 * leaves that view's layout text as is.
 */
package com.fenroren.xiaoniu.activity.activity

import com.fenroren.xiaoniu.R

import kotlinx.android.synthetic.main.msg_detail_item.*

import npay.npay.yinmengyuan.base.BaseActivity

class MsgDetail : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.msg_detail_item
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("信息详情")
        if(intent.getStringExtra("tit")!=null){
            msg_title.text = intent.getStringExtra("tit").toString()
        }
        if(intent.getStringExtra("msg")!=null){
            msg_content.text = intent.getStringExtra("msg").toString()
        }

    }
}
