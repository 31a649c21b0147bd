/*
 * Drives a two-step password recovery screen: first the user enters a phone number and an image
 * captcha, then a new password and an SMS code. On start it fetches a session id, stores it as a
 * JSESSIONID cookie, adds it with other common headers to OkGo, and only then loads the captcha
 * image. Text watchers enable each step's action button only while its code or password field has
 * non-blank text, and show clear icons while fields are non-empty. The SMS button starts a Timer
 * whose ticks pass through handler, which counts down with the time field and re-enables the
 * button at the end. A successful reset blanks the saved cookie and password and removes the
 * stored user entry before closing.
 */
package com.fenroren.xiaoniu.activity.activity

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
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.Timer
import java.util.TimerTask

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class FindActivity:BaseActivity(){
  /**
   * Null until the first SMS send succeeds; each later send cancels the old Timer before making a
   * new one, so only one countdown ticks at a time.
   */
  private var timer:Timer?=null
  /**
   * True while new_password1 masks its text; the eye icon click flips it together with the
   * transformation method and icon.
   */
  private var isHideFirst = true
    /**
     * Runs the three setup steps first (session and captcha load, step-one clicks, SMS and
     * step-two clicks), then wires the field watchers for clear icons, button enabling and
     * password visibility.
     */
    override fun startAction() {
        setTitleCenter("找回密码")
        showLeftBackButton()
        initPrePare()
        Click()
        setClick()
        findViewById<ImageView>(R.id.clear2).setOnClickListener {
            // Setting null empties the field, which fires the watcher below and hides clear2
            // again.
            findViewById<EditText>(R.id.user_phone).setText(null)
        }
        findViewById<EditText>(R.id.user_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    findViewById<ImageView>(R.id.clear2).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.clear2).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        findViewById<EditText>(R.id.pic_yanzhengma).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Reads the field itself rather than s; because of the trim, input of only spaces such
            // as "  " still leaves next_btn1 disabled with the flat color.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val phone = findViewById<EditText>(R.id.pic_yanzhengma).text.toString()
                if ("" == phone.trim ()) {
                    findViewById<TextView>(R.id.next_btn1).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.next_btn1).isEnabled = false
                }else{
                    findViewById<TextView>(R.id.next_btn1).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da);
                    findViewById<TextView>(R.id.next_btn1).isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })


        findViewById<EditText>(R.id.new_password1).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Same rule as the captcha watcher, applied to wancheng_btn1: it is enabled only when
            // the new password has a non-blank character.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val phone = findViewById<EditText>(R.id.new_password1).text.toString()
                if ("" == phone.trim ()) {
                    findViewById<TextView>(R.id.wancheng_btn1).setBackgroundColor(Color.parseColor("#FFCCA9"))
                    findViewById<TextView>(R.id.wancheng_btn1).isEnabled = false
                }else{
                    findViewById<TextView>(R.id.wancheng_btn1).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da);
                    findViewById<TextView>(R.id.wancheng_btn1).isEnabled = true
                }
            }
            override fun afterTextChanged(s: Editable) {}

        })
        // Toggles between plain and masked display of the new password and swaps the eye icon to
        // match.
        findViewById<ImageView>(R.id.yanjing3).setOnClickListener {
            if (isHideFirst) {
                findViewById<ImageView>(R.id.yanjing3).setImageResource(R.mipmap.kaiyan)

                //选择状态 显示明文--设置为可见的密码
                val method = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.new_password1).transformationMethod = method
                isHideFirst = false
            } else {
                findViewById<ImageView>(R.id.yanjing3).setImageResource(R.mipmap.biyan)

                //不选择状态  显示暗文--设置为隐藏密码
                val method = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.new_password1).transformationMethod = method
                isHideFirst = true

            }

            val pwd=findViewById<EditText>(R.id.new_password1).text.toString()
            // ps is the full length, so for "abc" the cursor lands at 3, after the last character.
            val ps=pwd.length
            //改变后 重新定位光标的位置
            findViewById<EditText>(R.id.new_password1).setSelection(ps)

        }
        findViewById<ImageView>(R.id.clear5).setOnClickListener {
            findViewById<EditText>(R.id.new_password1).setText(null)
        }
        // A second watcher on the same field; it only drives clear5 and is independent of the
        // button watcher above.
        findViewById<EditText>(R.id.new_password1).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    findViewById<ImageView>(R.id.clear5).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.clear5).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Asks UserMapper for a session id; on success stores it as "JSESSIONID=" plus bean.data and
     * registers Is-Yqf-App, Cookie and version as OkGo common headers for later requests.
     */
    private fun initPrePare() {
        UserMapper.getCookie(object :OkGoStringCallBack<BaseBean>(
            this,BaseBean::class.java,false){
            override fun onSuccess2Bean(bean: BaseBean) {
                BaseApplication.setCookie(this@FindActivity, "JSESSIONID=" + bean.data);
                val headers = HttpHeaders()
                headers.put("Is-Yqf-App", "true")
                headers.put("Cookie", BaseApplication.getCookie(context))
                headers.put("version", "1")
                OkGo.getInstance().addCommonHeaders(headers)
                // The first captcha load waits until the headers are set, so it goes out with the
                // new cookie.
                initYZM()
            }
        })
    }
    /**
     * Downloads the captcha as a Bitmap and puts the response body into pic; it runs once after
     * the session setup and again on each tap of pic.
     */
    private fun initYZM() {
        OkGo.get<Bitmap>("https://api.app.example/captcha")
                .tag(this)
                .execute(object : BitmapCallback() {
                    override fun onSuccess(response: Response<Bitmap>?) {
                        findViewById<SimpleDraweeView>(R.id.pic).setImageBitmap(response?.body())

                    }
                })



    }
    /**
     * Wires step one: tapping the captcha reloads it, and next_btn1 checks the phone and captcha
     * fields before calling restPhone.
     */
    private  fun Click() {
        findViewById<SimpleDraweeView>(R.id.pic).setOnClickListener {
            initYZM()
        }
        findViewById<TextView>(R.id.next_btn1).setOnClickListener {
            // Checked here because next_btn1 is enabled by the captcha field alone, so an empty
            // phone can still reach this click.
            if (findViewById<EditText>(R.id.user_phone).text.toString().isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.pic_yanzhengma).text.toString().isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            UserMapper.restPhone(findViewById<EditText>(R.id.user_phone).text.toString(),
                    findViewById<EditText>(R.id.pic_yanzhengma).text.toString(),object :
                    OkGoStringCallBack<BaseBean>(
                            this, BaseBean::class.java
                    ) {
                // On success step3 is hidden and step4 is shown, moving the screen to the new
                // password stage.
                override fun onSuccess2Bean(bean: BaseBean) {
                    findViewById<LinearLayout>(R.id.step3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.step4).visibility = View.VISIBLE
                }
            })
        }
    }
        /**
         * Seconds left in the SMS countdown; handler shows it, decrements it and puts it back to
         * 60 when it reaches zero.
         */
        private var time=60
        /**
         * Wires step two: the SMS send button with its countdown, and wancheng_btn1, which submits
         * the new password together with the SMS code.
         */
        private fun setClick(){
            findViewById<TextView>(R.id.fasong1).setOnClickListener {
                UserMapper.sms(object :
                        OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                        // The button stays disabled until handler ends the countdown.
                        findViewById<TextView>(R.id.fasong1).isEnabled=false
                        timer?.cancel()
                        timer= Timer()
                        // Delay 0 and period 1000 ms, so the first tick shows "60秒" at once and
                        // then one tick follows each second. Ticks run on the Timer thread, so
                        // they only post message 1 and leave view updates to handler.
                        timer?.schedule(object :TimerTask(){
                            override fun run() {
                                handler.sendEmptyMessage(1)
                            }
                        },0,1000)

                    }
                })

            }
            findViewById<TextView>(R.id.wancheng_btn1).setOnClickListener {
                if (findViewById<EditText>(R.id.new_password1).text.toString().isEmpty()) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (findViewById<EditText>(R.id.yanzhengma4).text.toString().isEmpty()) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                  UserMapper.resetMima(findViewById<EditText>(R.id.new_password1).text.toString(),
                          findViewById<EditText>(R.id.yanzhengma4).text.toString(),object :
                          OkGoStringCallBack<BaseBean>(
                                  this, BaseBean::class.java
                          ) {
                      // On success the stored cookie and password are blanked and USERENTITY is
                      // removed from the share_data preferences (mode 0, private) before the
                      // screen closes.
                      override fun onSuccess2Bean(bean: BaseBean) {
                          Toast.makeText(context!!, "已找回密码", Toast.LENGTH_SHORT).show()
                          val sharedPreferences =getSharedPreferences("share_data",0)

                          BaseApplication.setCookie(this@FindActivity,"")
                          BaseApplication.setPwd(this@FindActivity,"")
                          sharedPreferences.edit().remove("USERENTITY").apply()
                          finish()

                      }
                  })
            }

        }
    // Ticks the resend countdown once per second and re-enables the button at zero
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            // Ignores msg.what, so any message counts as one tick. The label shows the value
            // before the decrement, so it runs from 60秒 down to 1秒; after 1 is shown, time hits 0,
            // the timer stops, the label resets and time returns to 60 for the next send.
            super.handleMessage(msg)
            findViewById<TextView>(R.id.fasong1).text=time.toString()+"秒"
            time--
            if (time <= 0) {
                timer?.cancel()
                findViewById<TextView>(R.id.fasong1).text="验证码"
                time=60
                findViewById<TextView>(R.id.fasong1).isEnabled=true
            }
        }
    }

    /**
     * Supplies activity_find as the layout for BaseActivity.
     */
    override fun setLayoutId(): Int {
       return R.layout.activity_find
    }
}
