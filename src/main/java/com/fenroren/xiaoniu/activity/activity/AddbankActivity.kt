/*
 * Bank-card form with a 60-second countdown on the code button. Tapping fasong disables it and
 * starts a Timer that posts a message every second; the Handler updates the button text and
 * re-enables it when the count ends. The submit button is enabled only while the code field has
 * non-whitespace text. On tap it checks six fields in order, then shows a success toast and closes
 * without sending anything.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import com.fenroren.xiaoniu.R

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_addbank.*

import npay.npay.yinmengyuan.base.BaseActivity

class AddbankActivity : BaseActivity() {
    private var timer: Timer? = null
    /**
     * Seconds left; decremented by the handler and reset to 60 when the countdown ends.
     */
    private var time = 60
    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, here the main
     * thread, so the timer's ticks reach the views there.
     */
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Shows the value before decrementing: the first tick shows 60 and leaves 59, and the
            // 60th shows 1, drops time to 0, and the block below replaces the text at once.
            fasong.setText((time--).toString() + "秒")
            if (time <= 0) {
                // Cancelling stops further ticks, and resetting time lets the next tap count again
                // from 60.
                timer?.cancel()
                fasong.setText("验证码")
                time = 60
                fasong.isEnabled = true
            }
        }
    }

    override fun startAction() {
        setTitleCenter("添加银行卡")
        showLeftBackButton()
        setclick()
        yanzheng_ma.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val detail = yanzheng_ma.text.toString()
                if ("" == detail.trim()) {
                    tijiao_btn.setBackgroundColor(Color.parseColor("#FFCCA9"))
                    tijiao_btn.isEnabled = false
                } else {
                    tijiao_btn.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.btn_da))
                    tijiao_btn.isEnabled = true
                }
            }

        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_addbank
    }

    private fun setclick() {
        fasong.setOnClickListener {
            Toast.makeText(this@AddbankActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
            fasong.isEnabled = false
            timer = Timer()
            // The first tick fires at once (delay 0), then every 1000 ms; run executes on the
            // timer thread, so it only posts to handler.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(1)
                }
            }, 0, 1000)

        }
        // Each empty field shows its own toast and returns, so only the first missing one is
        // reported.
        tijiao_btn.setOnClickListener {
            val name = chikaren.text.toString()
            if (name.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请输入姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val ID = shenfenzheng.text.toString()
            if (ID.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请输入身份证号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val cardNumber = yinhang_kahao.text.toString()
            if (cardNumber.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请输入银行卡号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val bank = suoshu_yinhang.text.toString()
            if (bank.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请选择银行", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val myPhone = shouji_haoma.text.toString()
            if (myPhone.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val yanZhengMa = yanzheng_ma.text.toString()
            if (yanZhengMa.isEmpty()) {
                Toast.makeText(this@AddbankActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this@AddbankActivity, "申请成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

}
