/*
 * Menu screen that puts the toolbar, the status bar and white title text into one dark colour
 * scheme. Each of its two rows opens its own screen.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import com.jaeger.library.StatusBarUtil
import com.fenroren.xiaoniu.R
import kotlinx.android.synthetic.main.activity_myqianbao.*
import npay.npay.yinmengyuan.base.BaseActivity

class MyqianbaoActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_myqianbao
    override fun startAction() {
        showLeftBackButton2()
        setTitleCenter("卡包")
        title_text.setTextColor(Color.parseColor("#FFFFFF"))
        // The status bar and the toolbar get the same colour, so the top of the screen reads as
        // one band.
        StatusBarUtil.setColor(this, Color.parseColor("#23213A"))
        toolbar.setBackgroundColor(Color.parseColor("#23213A"))
        jiesuan_ka.setOnClickListener {
            val intent = Intent(this, JiesuanActivity::class.java)
            startActivity(intent)
        }
        youhui_quan.setOnClickListener {
            val intent = Intent(this, YouhuiquanActivity::class.java)
            startActivity(intent)
        }
    }
}
