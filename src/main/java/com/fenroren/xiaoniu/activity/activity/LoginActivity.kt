/*
 * Drives the login screen: it fills in the saved phone and password, keeps the clear buttons, the
 * password eye and the login button's state in step with the fields, and runs the sign-in.
 * Pressing login starts a chain of three requests, each started from the previous one's success
 * callback: fetch a session cookie, fetch a salt for the phone number, then post the phone and
 * salted password hash. The cookie and common headers are stored before the salt request, so the
 * two later requests carry them. A reply code of "200" saves the credentials, opens MyActivity and
 * closes this screen; any other code shows the server's message.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SaltBean
import com.fenroren.xiaoniu.activity.bean.UserSaveBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.Loads
import com.fenroren.xiaoniu.utils.MD5Utils
import com.fenroren.xiaoniu.utils.StringUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.util.Properties

import kotlinx.android.synthetic.main.activity_login.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class LoginActivity : BaseActivity() {

    override fun setLayoutId(): Int {
       return R.layout.activity_login
    }
    /**
     * Created in startAction, so it is null before that runs; later code reaches it through ?.
     * except for one !! in the cookie callback.
     */
    var mLoads: Loads? = null
    /**
     * True while the password is masked; each eye click flips it and swaps the icon and the
     * transformation method together.
     */
    private var isHideFirst = true
    override fun startAction() {
        toolbar.visibility = View.GONE
        mLoads = Loads(this)
        initBtn()
        // The two prefills run before the text watchers below are added, so they fire neither
        // watcher, and the button and clear icons keep their layout state until the first edit.
        shoujihao.setText(BaseApplication.getPhone(this))
        // The saved password is compared with the four-letter text "null", not with a null
        // reference; only other values are filled in.
        if (BaseApplication.getPwd(this) != "null") {
            mima.setText(BaseApplication.getPwd(this))
        }
        yanjing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isHideFirst) {
                    yanjing.setImageResource(R.mipmap.kaiyan)
                    val transformation = HideReturnsTransformationMethod.getInstance() // 显示密码
                    mima.transformationMethod = transformation as TransformationMethod?
                    isHideFirst = false
                } else {
                    yanjing.setImageResource(R.mipmap.biyan)
                    val transformation = PasswordTransformationMethod.getInstance() // 隐藏密码
                    mima.transformationMethod = transformation as TransformationMethod?
                    isHideFirst = true
                }
                // Moves the cursor to the end after the transformation changes, e.g. a 6-character
                // password puts the cursor at position 6.
                val index = mima.text.toString().length //获取光标所在位置
                mima.setSelection(index)
            }
        })
        clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shoujihao.setText(null)
            }
        })
        clear1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mima.setText(null)
            }
        })

        shoujihao.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    clear.visibility = View.VISIBLE
                } else {
                    clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        mima.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field rather than s; both hold the new text at this point.
                val data1 = mima.text.toString()
                // The button is enabled only when the password has a non-blank character, so a
                // password of spaces alone keeps it disabled.
                if ("" == data1.trim()) {
                    login_btn.setBackgroundColor(Color.parseColor("#FFCCA9"))
                    login_btn.isEnabled = false
                } else {
                    login_btn.background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da)
                    login_btn.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon shows whenever the field holds any character, spaces included.
                if (s.length > 0) {
                    clear1.visibility = View.VISIBLE
                } else {
                    clear1.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

    }

    private fun initBtn() {
        text_register.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends a custom statistics event with one name property before opening the
                // registration screen.
                var properties = Properties()
                properties.setProperty("name","注册用户点击")
                StatService.trackCustomKVEvent(this@LoginActivity, "click_register_user", properties)
                val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                startActivity(intent)
            }
        })
        find.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@LoginActivity, FindActivity::class.java)
                startActivity(intent)
            }
        })
        login_btn.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Nothing below runs unless this returns true.
                if (StringUtils.isFastClick()) {
                    val shou = shoujihao.text.toString()
                    // Only an empty account is rejected here; surrounding spaces are kept and sent
                    // as typed.
                    if (shou.isEmpty()) {
                        Toast.makeText(this@LoginActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                        return
                    }

                    val pwd = mima.text.toString()
                    if (pwd.isEmpty()) {
                        //提示密码
                        Toast.makeText(this@LoginActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The loading dialog shown here is dismissed as soon as the cookie arrives, so
                    // the salt and login requests run without it; the login callbacks dismiss it
                    // again.
                    mLoads?.show()

                    UserMapper.getCookie(object : OkGoStringCallBack<BaseBean>(this@LoginActivity, BaseBean::class.java, false) {
                        override fun onSuccess2Bean(bean: BaseBean) {
                            mLoads!!.dismiss()
                            // The cookie is stored as "JSESSIONID=" plus the returned data and
                            // read back on the next line for the header.
                            BaseApplication.setCookie(this@LoginActivity,"JSESSIONID=" + bean.data )
                            val headers = HttpHeaders()
                            headers.put("Is-Yqf-App", "true")
                            headers.put("Cookie", BaseApplication.getCookie(context))
                            headers.put("version", "1")
                            // These become common headers on the shared OkGo instance, so the salt
                            // request, the login post and any later request in the app send them.
                            OkGo.getInstance().addCommonHeaders(headers)
                            // The phone field is read again here instead of reusing shou, so edits
                            // made while the cookie request is pending change the account used.
                            UserMapper.getSalt(shoujihao.text.toString(), object : OkGoStringCallBack<SaltBean>(this@LoginActivity, SaltBean::class.java) {
                                override fun onSuccess2Bean(bean: SaltBean) {
                                    val phone = shoujihao.text.toString()// 用户帐号
                                    // The salt from the server is appended to the typed password
                                    // before hashing, e.g. password "abc" and salt "x1" hash the
                                    // string "abcx1".
                                    val password = MD5Utils.GetMD5Code(mima.text.toString() + bean.data)//登录密码
                                    OkGo.post<String>("https://api.service.example/public/login")
                                            .params("phone", phone)
                                            .params("password", password)
                                            .execute(object :StringCallback(){
                                                override fun onSuccess(response: Response<String>) {
                                                    val result = JSON.parseObject(response.body(), BaseBean::class.java)
                                                    // The code is compared as a string, so only exactly
                                                    // "200" counts as success.
                                                    if (result.code == "200"){
                                                        // The user record keeps the hashed password, while
                                                        // the next two calls store the phone and the plain
                                                        // text from the field, which startAction reads back
                                                        // on the next launch.
                                                        BaseApplication.setUser(this@LoginActivity,UserSaveBean(phone, password))
                                                        BaseApplication.setPhone(this@LoginActivity,phone)
                                                        BaseApplication.setPwd(this@LoginActivity, mima.text.toString())
                                                        val intent = Intent(applicationContext, MyActivity::class.java)
                                                        startActivity(intent)
                                                        // Finishing after starting MyActivity removes the
                                                        // login screen from the back stack.
                                                        finish()
                                                    } else{
                                                        // Parses the body a second time just to take its
                                                        // message for the toast.
                                                        val message = JSON.parseObject(response.body(), BaseBean::class.java).message
                                                        Toast.makeText(this@LoginActivity,message, Toast.LENGTH_SHORT).show()
                                                    }
                                                }

                                                // Runs after both success and error, so the dialog
                                                // is dismissed whichever way the post ends.
                                                override fun onFinish() {
                                                    super.onFinish()
                                                    mLoads?.dismiss()
                                                }

                                                override fun onError(response: Response<String>) {
                                                    super.onError(response)
                                                    mLoads?.dismiss()
                                                }
                                            })

                                }

                            })
                        }

                    })

                }


            }

        })
    }

    /**
     * Returns the base class result unchanged for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
             return super.onKeyDown(keyCode, event)
    }


}
