/*
 * Edits a stored name and account pair behind an SMS code. The fields are prefilled from the
 * "name" and "account" intent extras. The code button calls UserMapper.bindSms and, on success,
 * starts a 60-second countdown. The confirm button checks the three fields and sends them through
 * UserMapper.updateZfb. The countdown shares timer and time between the click handler and handler:
 * a TimerTask on the Timer's thread posts a message every second, and handleMessage changes the
 * views on the main thread. Result code 3 is set at start.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.BaseBean2
import com.fenroren.xiaoniu.activity.bean.ZfbBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import java.util.Timer
import java.util.TimerTask
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZfbActivity : BaseActivity() {

    /**
     * A new Timer is made for each successful code request, and the old one is cancelled first so
     * two countdowns never tick together.
     */
    private var timer: Timer?=null
    /**
     * Seconds left on the countdown; it is reset to 60 when it reaches zero.
     */
    private var time=60
    /**
     * Made with no Looper argument, so it runs on the thread that builds the activity. That lets
     * handleMessage touch views even though the ticks come from the Timer thread.
     */
    private var handler :Handler = object :Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            findViewById<TextView>(R.id.send_zfb).text = "$time" + "秒"
            // The value is shown, then lowered. For example, ticks show 60, 59, down to 1; after
            // showing 1, time becomes 0, so the timer stops, the label and button are restored,
            // and time is set back to 60.
            time--
            if (time <= 0) {
                timer?.cancel()
                findViewById<TextView>(R.id.send_zfb).text ="获取验证码"
                time = 60
                findViewById<TextView>(R.id.send_zfb).isEnabled= true
            }
        }
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("修改支付宝账号")
        // Set before anything else, so the caller gets code 3 with an empty Intent whether the
        // user saves or backs out.
        setResult(3, Intent())
        initPrePare()
    }


    private fun initPrePare() {
        // Each extra is applied only when present; otherwise the field keeps its layout content.
        if (intent.getStringExtra("name")!=null){
            findViewById<EditText>(R.id.et_zfb).setText(intent.getStringExtra("name").toString())
        }
        if (intent.getStringExtra("account")!=null){
            findViewById<EditText>(R.id.pwd_zfb).setText(intent.getStringExtra("account").toString())
        }
        // Touching outside the dialog does not close it; its iv_close button dismisses it.
        findViewById<TextView>(R.id.sl).setOnClickListener {
            NiceDialog.init()
                    .setLayoutId(R.layout.ad5_layout)
                    .setConvertListener(object : ViewConvertListener() {
                        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                            holder.setOnClickListener(R.id.iv_close, View.OnClickListener { dialog.dismiss() })
                        }
                    })
                    .setOutCancel(false)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(supportFragmentManager)
        }
        // The button stays enabled until bindSms succeeds. On success it is disabled, and a fresh
        // Timer ticks every 1000 ms, starting at once.
        findViewById<TextView>(R.id.send_zfb).setOnClickListener {

            UserMapper.bindSms(object : OkGoStringCallBack<BaseBean2>(this, BaseBean2::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean2) {
                    Toast.makeText(this@ZfbActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                    findViewById<TextView>(R.id.send_zfb).isEnabled = false
                    timer?.cancel()
                    timer = Timer()
                    // The task only posts a message; every view change happens in handler.
                    object : TimerTask(){
                        override fun run() {
                            handler.sendEmptyMessage(1)
                        }
                    }.apply { timer?.schedule(this,0,1000) }
                }
            })
        }
        // Checks the name, then the account, then the code. It stops at the first empty field with
        // its own toast. Input is not trimmed, so text made only of spaces passes.
        findViewById<RelativeLayout>(R.id.ensure_zfb).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_zfb).text.toString()
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入支付宝姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val account = findViewById<EditText>(R.id.pwd_zfb).text.toString()
            if (account.isEmpty()) {
                Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val code = findViewById<EditText>(R.id.yzm2_zfb).text.toString()
            if (code.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // updateZfb gets the code first, then the name from et_zfb, then the account from
            // pwd_zfb. Only a success callback closes the screen.
            UserMapper.updateZfb(findViewById<EditText>(R.id.yzm2_zfb).text.toString(), findViewById<EditText>(R.id.et_zfb).text.toString(), findViewById<EditText>(R.id.pwd_zfb).text.toString(), object : OkGoStringCallBack<ZfbBean>(this, ZfbBean::class.java, false) {
                override fun onSuccess2Bean(baseBean2: ZfbBean) {
                    Toast.makeText(this@ZfbActivity, "修改成功", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_zfb
    }

}
