/*
 * Settings screen where each row opens another screen or runs one action. startAction sets up
 * every click listener, and the listeners do not depend on each other. The cash-password row asks
 * the server first and then picks one of two screens from the answer. Logout clears the stored
 * cookie, the stored password and the saved user entry, then opens the login screen and closes
 * this one.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.IsSetPassBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.activity_my_set.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class MySetActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_my_set

    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("设置")
        change_password.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            startActivity(intent)
        }
        dizhi_guanli.setOnClickListener {
            val intent = Intent(this, DizhiGuanliActivity::class.java)
            startActivity(intent)
        }
        about.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }
        reset_pwd.setOnClickListener {
            // The next screen depends on the server's answer. If isData is true, FindCashActivity
            // opens; if false, TiXianMiMaActivity opens.
            UserMapper.isCashPasswordSet(object : OkGoStringCallBack<IsSetPassBean>(this, IsSetPassBean::class.java) {
                override fun onSuccess2Bean(bean: IsSetPassBean) {
                    if (bean.isData) {
//                        true 已经设置
                        val intent = Intent(context, FindCashActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, TiXianMiMaActivity::class.java)
                        startActivity(intent)
                    }

                }
            })

        }
        upgrad.setOnClickListener {
            // This asks the Beta library to check for an app upgrade, with the two flags as given.
            Beta.checkUpgrade(true, false)
        }


        out_login.setOnClickListener {
            // myState is nullable, so this finishes the held MyActivity instance if there is one
            // and does nothing otherwise.
            MyActivity.myState?.finish()
            // The saved user lives in the private "share_data" preferences under the key
            // "USERENTITY". It is removed here together with the cookie and password reset on the
            // next two lines.
            val sharedPreferences = getSharedPreferences("share_data", Context.MODE_PRIVATE)
            BaseApplication.setCookie(this, "")
            BaseApplication.setPwd(this, "")
            sharedPreferences
                    .edit()
                    .remove("USERENTITY")
                    .apply()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            Toast.makeText(this, "已退出", Toast.LENGTH_SHORT).show()
            // Finishing here means pressing back on the login screen does not return to settings.
            finish()
        }
    }


}
