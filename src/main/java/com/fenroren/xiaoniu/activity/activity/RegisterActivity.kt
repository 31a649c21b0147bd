/*
 * Drives a three-step sign-up screen whose step1, step2 and step3 panels share one layout and are
 * swapped by visibility. startAction first asks UserMapper for a session value and installs it,
 * with other headers, as common OkGo headers, then wires the listeners. Step one checks an inviter
 * code, typed or the fixed skip code, then loads a captcha image and reveals step two. Step two
 * sends the phone number with the captcha answer and reveals step three. There an SMS code is
 * requested under a 60-second resend countdown, whose time and timer fields are shared by a
 * background Timer and the main-thread handler, and the new password is submitted.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Bitmap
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.InviterBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.Timer
import java.util.TimerTask

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class RegisterActivity : BaseActivity() {

    /**
     * Holds the running countdown so a new send or the final tick can cancel it; stays null until
     * the first successful SMS request.
     */
    private var timer:Timer?=null
    //默认隐藏密码
    private var isHideFirst: Boolean = true
    /**
     * Seconds left on the resend countdown; the handler shows it, then lowers it, and sets it back
     * to 60 once it reaches zero.
     */
    private var time = 60
    /**
     * Receives the ticks the Timer thread posts; it is built with the no-argument Handler
     * constructor while the activity is created, so handleMessage runs on that thread's looper,
     * where the views may be changed.
     */
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val btn = findViewById<TextView>(R.id.fasong)
            btn.text = "$time" + "秒"
            time -= 1

            // Trace: the first tick shows "60秒" and leaves time at 59; the tick that shows "1秒"
            // drops time to 0, so in the same call the timer is cancelled, the label turns back to
            // "验证码", time returns to 60 and the button is enabled again.
            if (time <= 0) {
                if (timer != null) {
                    timer!!.cancel()
                }
                val btn = findViewById<TextView>(R.id.fasong)
                btn.text = "验证码"
                time = 60
                val btn2 = findViewById<TextView>(R.id.fasong)
                btn2.isEnabled = true
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_register
    }

    /**
     * Runs setup in a fixed order: the cookie request is started first, then the step-three
     * buttons, the links, the step-one and step-two actions, and last the field watchers below.
     */
    override fun startAction() {
        setTitleCenter("注册")
        showLeftBackButton()
        setRightText("跳过")
        initPrePare()
        setClick()
        intent()
        Click()


        // Empties the phone field; the watcher below then hides this clear icon again.
        findViewById<ImageView>(R.id.clear2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<EditText>(R.id.shoujihao2).setText(null)
            }
        })

        // Shows the clear icon only while the phone field has at least one character, spaces
        // included.
        findViewById<EditText>(R.id.shoujihao2).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    findViewById<ImageView>(R.id.clear2).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.clear2).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Enables next_btn only when the inviter code has non-blank text; blank or whitespace-only
        // input paints it with a flat colour and disables it, so the click handler's length check
        // only meets non-blank text.
        findViewById<EditText>(R.id.tuijianma).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s = findViewById<EditText>(R.id.tuijianma).text.toString()
                if ("".equals(s.trim().toString())) {
                    findViewById<TextView>(R.id.next_btn).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.next_btn).isEnabled = false
                }
                else {
                    findViewById<TextView>(R.id.next_btn).background=ContextCompat.getDrawable(applicationContext,R.drawable.btn_da)
                    findViewById<TextView>(R.id.next_btn).isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Same rule for the captcha answer: next_btn2 is enabled only while the field holds
        // non-blank text.
        findViewById<EditText>(R.id.pic_yanzhengma).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s = findViewById<EditText>(R.id.pic_yanzhengma).text.toString()
                if ("".equals(s.trim().toString())) {
                    findViewById<TextView>(R.id.next_btn2).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.next_btn2).isEnabled = false
                }
                else {
                    findViewById<TextView>(R.id.next_btn2).background=ContextCompat.getDrawable(applicationContext,R.drawable.btn_da)
                    findViewById<TextView>(R.id.next_btn2).isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Toggles the password field between plain and masked text, swapping the eye icon to match
        // and flipping isHideFirst on each tap.
        findViewById<ImageView>(R.id.yanjing1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isHideFirst) {
                    findViewById<ImageView>(R.id.yanjing1).setImageResource(R.mipmap.kaiyan)

                    //设置为显示密码
                    findViewById<EditText>(R.id.new_password).transformationMethod = HideReturnsTransformationMethod
                            .getInstance()
                    //修改默认状态
                    isHideFirst = false
                } else {
                    //图片显示成暗文
                    findViewById<ImageView>(R.id.yanjing1).setImageResource(R.mipmap.biyan)
                    findViewById<EditText>(R.id.new_password).transformationMethod = PasswordTransformationMethod.getInstance()
                    isHideFirst = true
                }

                // Puts the caret back at the end of the password after the transformation method
                // changes.
                val len = findViewById<EditText>(R.id.new_password).text.toString().length
                findViewById<EditText>(R.id.new_password).setSelection(len)
            }
        })

        // Enables the finish button only while the password has non-blank text.
        findViewById<EditText>(R.id.new_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s = findViewById<EditText>(R.id.new_password).text.toString()
                if ("".equals(s.trim().toString())) {
                    findViewById<TextView>(R.id.wancheng_btn).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.wancheng_btn).isEnabled = false
                }
                else {
                    findViewById<TextView>(R.id.wancheng_btn).background=ContextCompat.getDrawable(applicationContext,R.drawable.btn_da)
                    findViewById<TextView>(R.id.wancheng_btn).isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }

    /**
     * Stores the returned data as a JSESSIONID cookie, then registers it with the app marker and
     * version as common headers, so the OkGo requests that follow, including the inviter, phone,
     * SMS and password calls, carry the same session.
     */
    private fun initPrePare() {
        UserMapper.getCookie(object :OkGoStringCallBack<BaseBean>(this,BaseBean::class.java,false){
            override fun onSuccess2Bean(bean: BaseBean) {
                BaseApplication.setCookie(this@RegisterActivity, "JSESSIONID=" + bean.data.toString())
                val headers = HttpHeaders()
                headers.put("Is-Yqf-App", "true")
                headers.put("Cookie", BaseApplication.getCookie(context))
                headers.put("version", "1")
                OkGo.getInstance().addCommonHeaders(headers)
            }
        })
    }

    private fun intent() {
        findViewById<TextView>(R.id.hezuo).setOnClickListener {
            val intent = Intent(this@RegisterActivity, HezuoActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.hezuo2).setOnClickListener {
            val intent = Intent(this@RegisterActivity, HezuoActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.hezuo3).setOnClickListener {
            val intent = Intent(this@RegisterActivity, HezuoActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Wires step three: the SMS send button with its countdown, and the finish button that submits
     * the password.
     */
    private fun setClick() {
        findViewById<TextView>(R.id.fasong).setOnClickListener {
            UserMapper.verify(object :OkGoStringCallBack<BaseBean>(this@RegisterActivity,BaseBean::class.java,false){
                override fun onSuccess2Bean(bean: BaseBean) {
                    Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                    // The button is disabled and any earlier timer is cancelled before the new
                    // one starts, so only one countdown runs at a time.
                    findViewById<TextView>(R.id.fasong).isEnabled = false
                    timer?.cancel()
                    time = 60
                    timer = Timer()
                    // Fires at once and then every 1000 ms; run executes on the Timer's own
                    // thread, so it only posts a message and leaves the view changes to the
                    // handler.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            handler.sendEmptyMessage(1)
                        }
                    }, 0, 1000)
                }
            })

        }

        // Checks the SMS code before the password, so an empty code is reported first; only then
        // is setMima sent with the password and code, and the screen closes once it succeeds.
        findViewById<TextView>(R.id.wancheng_btn).setOnClickListener {
            if (findViewById<EditText>(R.id.yanzhengma).text.toString().length == 0) {
                Toast.makeText(this@RegisterActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.new_password).text.toString().length == 0) {
                Toast.makeText(this@RegisterActivity, "请输入新密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            UserMapper.setMima(findViewById<EditText>(R.id.new_password).text.toString(),findViewById<EditText>(R.id.yanzhengma).text.toString(),object :OkGoStringCallBack<BaseBean>(this@RegisterActivity,BaseBean::class.java){
                override fun onSuccess2Bean(bean: BaseBean) {
                    finish()
                }
            })


        }
    }

    /**
     * Wires steps one and two. Both step-one paths make the same inviter request and, on success,
     * load a fresh captcha into pic, clear the skip label and swap step1 for step2.
     */
    private fun Click() {

        findViewById<TextView>(R.id.right_text).setOnClickListener {
            // The skip action sends the fixed code "999999" in place of a typed inviter code.
            UserMapper.inviter("999999",object :OkGoStringCallBack<InviterBean>(this@RegisterActivity,InviterBean::class.java){
                override fun onSuccess2Bean(bean: InviterBean) {
                    OkGo.get<Bitmap>("https://api.app-service.example/captcha").tag(this).execute(object :BitmapCallback(){
                        override fun onSuccess(response: Response<Bitmap>?) {
                            // A missing response or body gives null, which is passed to the image
                            // view as is.
                            findViewById<SimpleDraweeView>(R.id.pic).setImageBitmap(response?.body())
                        }
                    })

                    setRightText("")
                    findViewById<LinearLayout>(R.id.step1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.step2).visibility = View.VISIBLE
                }
            })

        }
        findViewById<TextView>(R.id.next_btn).setOnClickListener {
            if (findViewById<EditText>(R.id.tuijianma).text.toString().length == 0) {
                Toast.makeText(this@RegisterActivity, "请输入推荐码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            UserMapper.inviter(findViewById<EditText>(R.id.tuijianma).text.toString(),object :OkGoStringCallBack<InviterBean>(this@RegisterActivity,InviterBean::class.java){
                    override fun onSuccess2Bean(bean: InviterBean) {
                        OkGo.get<Bitmap>("https://api.app-service.example/captcha").tag(this).execute(object :BitmapCallback(){
                            override fun onSuccess(response: Response<Bitmap>?) {
                                findViewById<SimpleDraweeView>(R.id.pic).setImageBitmap(response?.body())
                            }
                        })
                        setRightText("")
                        findViewById<LinearLayout>(R.id.step1).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.step2).visibility = View.VISIBLE
                    }
                })

            // Set again on each tap of next_btn, replacing the earlier listener; tapping the
            // captcha image repeats the inviter check with the current field text and then reloads
            // the captcha, without changing steps.
            findViewById<SimpleDraweeView>(R.id.pic).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    UserMapper.inviter(findViewById<EditText>(R.id.tuijianma).text.toString(),object :OkGoStringCallBack<InviterBean>(this@RegisterActivity,InviterBean::class.java){
                        override fun onSuccess2Bean(bean: InviterBean) {
                            OkGo.get<Bitmap>("https://api.app-service.example/captcha").tag(this).execute(object :BitmapCallback(){
                                override fun onSuccess(response: Response<Bitmap>?) {
                                    findViewById<SimpleDraweeView>(R.id.pic).setImageBitmap(response?.body())
                                }
                            })
                        }
                    })
                }
            })
        }


        // Checks the phone number before the captcha answer; the phone call sends both values and,
        // on success, swaps step2 for step3, where the SMS code is then requested.
        findViewById<TextView>(R.id.next_btn2).setOnClickListener{
            if (findViewById<EditText>(R.id.shoujihao2).text.toString().length == 0) {
                Toast.makeText(this@RegisterActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.pic_yanzhengma).text.toString().length == 0) {
                Toast.makeText(this@RegisterActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            UserMapper.phone(findViewById<EditText>(R.id.shoujihao2).text.toString(),findViewById<EditText>(R.id.pic_yanzhengma).text.toString(),object :OkGoStringCallBack<BaseBean>(this@RegisterActivity,BaseBean::class.java){
                override fun onSuccess2Bean(bean: BaseBean) {
                    findViewById<LinearLayout>(R.id.step2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.step3).visibility = View.VISIBLE
                }
            })

        }

    }


}
