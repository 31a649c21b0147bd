/*
 * Resets a withdrawal password with a verification code. Tapping the send button fires a request
 * and, on success, starts a java.util.Timer that posts a message each second to the handler, which
 * counts down on the send button and re-enables it at the end. Two watchers on the new-password
 * field drive the submit button's enabled state and the clear icon's visibility, and the eye icon
 * toggles masking. Submitting checks that both fields are non-empty, sends the code and the
 * password, and closes the screen on success.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.Timer
import java.util.TimerTask

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class FindCashActivity : BaseActivity() {
    /**
     * Timer ticks arrive on a background thread, so they are routed through this Handler to keep
     * view updates on the thread that created it. Trace: the first tick shows "60秒" and leaves
     * time at 59. The tick that shows "1秒" drops time to 0, so that same tick resets the label,
     * restores time to 60 and re-enables the button.
     */
    private var handler:Handler = object : Handler(){
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val view = findViewById<TextView>(R.id.fasong1)
            view.text = "${time}秒"
            time -= 1
            if (time <= 0) {
                // Without this cancel, the next tick would start the countdown again from 60 and
                // never stop.
                timer?.cancel()
                val view = findViewById<TextView>(R.id.fasong1)
                view.text = "验证码"
                time = 60
                val viewBtn = findViewById<TextView>(R.id.fasong1)
                viewBtn.isEnabled = true
            }
        }
    }


    override fun startAction() {
        setTitleCenter(title = "重置提现密码")
        showLeftBackButton()
        setClick()
        findViewById<EditText>(R.id.new_password1).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The trimmed text is checked, so whitespace-only input keeps the submit button
            // disabled. The clear-icon watcher below checks the raw length and still shows the
            // icon in that case.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if ("" == findViewById<EditText>(R.id.new_password1).text.toString().trim()) {
                    findViewById<TextView>(R.id.wancheng_btn1).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.wancheng_btn1).isEnabled = false
                } else {
                    findViewById<TextView>(R.id.wancheng_btn1).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da)
                    findViewById<TextView>(R.id.wancheng_btn1).isEnabled = true
                }
            }

        })
        findViewById<ImageView>(R.id.yanjing3).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // When isHideFirst is true the field is currently masked; each tap switches the
                // transformation method and the icon together.
                if(isHideFirst){
                    findViewById<ImageView>(R.id.yanjing3).setImageResource(R.mipmap.kaiyan)
                    //选择输入和不输入的方式是显示还是隐藏
                    findViewById<EditText>(R.id.new_password1).transformationMethod = HideReturnsTransformationMethod.getInstance()//显示
                    //设置当前状态为选择隐藏
                    isHideFirst = false
                } else{
                    findViewById<ImageView>(R.id.yanjing3).setImageResource(R.mipmap.biyan)
                    //选择输入和不输入的方式是显示还是隐藏
                    findViewById<EditText>(R.id.new_password1).transformationMethod = PasswordTransformationMethod.getInstance()//隐藏
                    //设置当前状态为选择显示状态
                    isHideFirst = true
                }
                //光标的位置
                val index = findViewById<EditText>(R.id.new_password1).text.toString().length//光标的位置
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                findViewById<EditText>(R.id.new_password1).setSelection(index)
            }
        })
        findViewById<ImageView>(R.id.clear5).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing the text fires both watchers, which disable submit and hide this icon.
                findViewById<EditText>(R.id.new_password1).setText(null)
            }
        })
        findViewById<EditText>(R.id.new_password1).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    findViewById<ImageView>(R.id.clear5).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.clear5).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }
    /**
     * Null until the first successful send; it is replaced on each send.
     */
    private var timer: Timer? = null

    private var isHideFirst: Boolean = true
    /**
     * Seconds remaining in the countdown; the handler decrements it and sets it back to 60 when it
     * reaches 0.
     */
    private var time = 60

    private fun setClick() {
        findViewById<TextView>(R.id.fasong1).setOnClickListener {
            UserMapper.resetCashPassword(object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                    findViewById<TextView>(R.id.fasong1).isEnabled = false
                    // Cancelling an earlier timer first stops two timers from both decrementing
                    // time, which would halve the countdown.
                    timer?.cancel()
                    timer = Timer()
                    // With zero initial delay the first tick fires at once, so the label shows
                    // "60秒" immediately, then updates every 1000 ms.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // 需要做的事:发送消息
                            handler.sendEmptyMessage(1)
                        }
                    },0,1000)
                }
            })
        }
        findViewById<TextView>(R.id.wancheng_btn1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val new_passwd = findViewById<EditText>(R.id.new_password1).text.toString()
                // This checks the raw, untrimmed text, unlike the enable watcher above.
                if (new_passwd.isEmpty()) {
                    Toast.makeText(this@FindCashActivity, "请输入新密码", Toast.LENGTH_SHORT).show()
                    return
                }
                val yanzhengma = findViewById<EditText>(R.id.yanzhengma4).text.toString()
                if (yanzhengma.isEmpty()) {
                    Toast.makeText(this@FindCashActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return
                }
                // Both fields are read again at call time; this overload takes the code first and
                // then the new password. The screen closes only from the success callback, so a
                // failed request leaves the user on the form.
                UserMapper.resetCashPassword(findViewById<EditText>(R.id.yanzhengma4).text.toString(), findViewById<EditText>(R.id.new_password1).text.toString(), object : OkGoStringCallBack<BaseBean>(this@FindCashActivity, BaseBean::class.java) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(context!!, "提现密码修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
            }

        })
    }



    /**
     * Returns activity_find_cash as the layout resource for this screen.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_find_cash
    }

}
