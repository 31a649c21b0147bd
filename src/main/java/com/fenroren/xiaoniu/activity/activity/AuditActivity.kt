/*
 * Displays the real-name verification status chosen by the intent's "type" extra. It sets an icon,
 * a headline and an explanation for the pass, fail or under-review case, and only the fail case
 * offers a button that leads to manual verification.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

class AuditActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_audit

    override fun startAction() {
        setTitleCenter("审核状态")
        showLeftBackButton()
        initPrePare()
    }

    // 这里会有三种状态,审核通过,审核未通过,审核中
    private fun initPrePare() {
        // The extra is compared with ==, so a missing or unrecognised type matches no branch and
        // the layout's default views stay unchanged.
        if (intent.getStringExtra("type")=="pass"){
            findViewById<ImageView>(R.id.iv_status).setBackgroundResource(R.mipmap.pass)
            findViewById<TextView>(R.id.status).text = "已完成实名认证"
            findViewById<TextView>(R.id.reason_fail).text = "专享更多安全保障,更多优惠权益。"
        }else if (intent.getStringExtra("type")=="fail"){
            findViewById<ImageView>(R.id.iv_status).setBackgroundResource(R.mipmap.fail)
            findViewById<TextView>(R.id.status).text = "实名认证审核失败"
            // The rejection reason is optional; when it is absent, reason_fail keeps its layout
            // text.
            if (null!= intent.getStringExtra("reason")) {
                findViewById<TextView>(R.id.reason_fail).text = intent.getStringExtra("reason").toString()
            }
            findViewById<TextView>(R.id.submits).visibility = View.VISIBLE
            findViewById<TextView>(R.id.submits).setOnClickListener(View.OnClickListener {
                var intent = Intent(this, ManualAuditActivity::class.java)
                startActivity(intent)
                // Finishing here removes this status screen from the back stack, so returning from
                // ManualAuditActivity skips it.
                finish()
            })
        }else if (intent.getStringExtra("type")=="audit"){
            findViewById<ImageView>(R.id.iv_status).setBackgroundResource(R.mipmap.under_review)
            findViewById<TextView>(R.id.status).text = "实名认证审核中,请稍后"
            findViewById<TextView>(R.id.reason_fail).text = "请及时关注审核状态，我们将在3个工作日内对您的信息进行审核。"
        }
    }
}
