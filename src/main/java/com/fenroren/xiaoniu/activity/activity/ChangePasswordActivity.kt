/*
 * Lets the user change the login password. Each of the three password fields has an eye icon that
 * toggles masking, and all three eye handlers read and flip the one isHideFirst flag. The submit
 * button is enabled only while the confirmation field holds non-blank text. A tap validates the
 * fields before calling UserMapper.changePassword. On success the stored cookie and user entry are
 * cleared and the app opens LoginActivity, so the user must sign in again with the new password.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ChangePasswordActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_change_password

    /**
     * True while the next eye tap should reveal text. Every eye handler flips it, whichever field
     * that handler belongs to, so each tap changes the state the next icon sees.
     */
    var isHideFirst = true

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("修改登录密码")
        setClick()
        // Swaps the old-password field between HideReturnsTransformationMethod (plain text) and
        // PasswordTransformationMethod (dots), and swaps the icon to match.
        findViewById<ImageView>(R.id.yanjing).setOnClickListener{
            if (isHideFirst) {
                //显示密码
                findViewById<ImageView>(R.id.yanjing).setImageResource(R.mipmap.kaiyan)
                val method = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.jiumima).setTransformationMethod(method)
                isHideFirst = false                                        //更新记录隐藏密码的变量
            } else {

                //隐藏密码
                findViewById<ImageView>(R.id.yanjing).setImageResource(R.mipmap.biyan)
                val method = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.jiumima).setTransformationMethod(method)
                isHideFirst = true
            }
            // The text length is a valid cursor index, for example 6 for a six-character entry,
            // which places the caret after the last character.
            val charSequence = findViewById<EditText>(R.id.jiumima).getText().toString()               //把光标停留在最后
            val spanText = charSequence.length
            findViewById<EditText>(R.id.jiumima).setSelection(spanText)

        }
        // Same toggle as above, applied to the new-password field and its own icon.
        findViewById<ImageView>(R.id.yanjing1).setOnClickListener{
            if (isHideFirst) {
                //显示密码
                findViewById<ImageView>(R.id.yanjing1).setImageResource(R.mipmap.kaiyan)
                val method = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.xinmima).setTransformationMethod(method)
                isHideFirst = false                                        //更新记录隐藏密码的变量
            } else {

                //隐藏密码
                findViewById<ImageView>(R.id.yanjing1).setImageResource(R.mipmap.biyan)
                val method = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.xinmima).setTransformationMethod(method)
                isHideFirst = true
            }
            val charSequence = findViewById<EditText>(R.id.xinmima).getText().toString()               //把光标停留在最后
            val spanText = charSequence.length
            findViewById<EditText>(R.id.xinmima).setSelection(spanText)

        }
        // Same toggle again, for the confirmation field.
        findViewById<ImageView>(R.id.yanjing2).setOnClickListener{
            if (isHideFirst) {
                //显示密码
                findViewById<ImageView>(R.id.yanjing2).setImageResource(R.mipmap.kaiyan)
                val method = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.queren_xinmima).setTransformationMethod(method)
                isHideFirst = false                                        //更新记录隐藏密码的变量
            } else {

                //隐藏密码
                findViewById<ImageView>(R.id.yanjing2).setImageResource(R.mipmap.biyan)
                val method = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.queren_xinmima).setTransformationMethod(method)
                isHideFirst = true
            }
            val charSequence = findViewById<EditText> (R.id.queren_xinmima).getText().toString()//把光标停留在最后
            val spanText = charSequence.length
            findViewById<EditText>(R.id.queren_xinmima).setSelection(spanText)

        }

        // Only this field drives the submit button's state; before any typing, the button keeps
        // the state the layout gives it.
        findViewById<EditText>(R.id.queren_xinmima).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                val  info2 = findViewById<EditText>(R.id.queren_xinmima).getText().toString()
                // Whitespace-only input such as "   " trims to empty and counts as blank, so the
                // button turns white and is disabled.
                if ("" == info2.trim().toString()) {
                    findViewById<TextView>(R.id.change_certain).setBackgroundColor(Color.parseColor("#FFFFFF"))
                    findViewById<TextView>(R.id.change_certain).setEnabled(false)
                } else {

                    // Any non-blank text restores the btn_da drawable and re-enables the button.
                    findViewById<TextView>(R.id.change_certain).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.btn_da))
                    findViewById<TextView>(R.id.change_certain).setEnabled(true)

                }
            }

            override fun afterTextChanged(s: Editable) {

            }


        })
    }


    /**
     * Wires the submit button. Each empty field stops the request with its own toast, checked in
     * the order old, new, confirmation, and then the two new entries must match exactly.
     */
    private fun setClick() {
        findViewById<TextView>(R.id.change_certain).setOnClickListener(View.OnClickListener {
            val oldPassword = findViewById<EditText>(R.id. jiumima).text.toString()
            // Unlike the button watcher, these checks use isEmpty without trimming, so a field
            // holding only spaces passes here.
            if (oldPassword.isEmpty()) {
                Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            val newPassword = findViewById<EditText>(R.id.xinmima).text.toString()
            if (newPassword.isEmpty()) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            val upNmPassword = findViewById<EditText>(R.id.queren_xinmima).text.toString()
            if (upNmPassword.isEmpty()) {
                Toast.makeText(this, "请输入确认的密码", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // The comparison is case- and whitespace-sensitive, so "abc" and "abc " count as
            // different.
            if (findViewById<EditText>(R.id.xinmima).text.toString() != findViewById<EditText>(R.id.queren_xinmima).text.toString()) {
                Toast.makeText(this, "新密码和确认的新密码输入不一致", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // The values are reread from the fields rather than taken from the locals above. The
            // callback is built with this activity as its context and BaseBean as the expected
            // result type.
            UserMapper.changePassword(findViewById<EditText>(R.id.jiumima).text.toString(),findViewById<EditText>(R.id.xinmima).text.toString()
                    , object: OkGoStringCallBack<BaseBean>(this,BaseBean::class.java,false){
                override fun onSuccess2Bean(bean: BaseBean) {
                    // Closes the screen held in MyActivity.myState, if any, so it is not left
                    // behind the login screen.
                    MyActivity.myState?.finish()
                    val mCookie = getSharedPreferences("share_data", Context.MODE_PRIVATE)
                    // Both the cookie stored through BaseApplication and the USERENTITY entry in
                    // the share_data preferences are reset, so the stored user entry is gone when
                    // LoginActivity opens.
                    BaseApplication.setCookie(this@ChangePasswordActivity,"")
                    mCookie.edit().remove("USERENTITY").apply()
                    var intent= Intent(this@ChangePasswordActivity, LoginActivity::class.java)
                    startActivity(intent)
                    Toast.makeText(this@ChangePasswordActivity, "密码修改成功,请重新登录!", Toast.LENGTH_SHORT).show()
                    // Finishing removes this screen, leaving LoginActivity in front.
                    finish()

                }
            })
        })
    }
}
