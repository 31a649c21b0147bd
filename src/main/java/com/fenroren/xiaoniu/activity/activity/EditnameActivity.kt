/*
 * Lets the user change their name. startAction turns the top-right text into a styled "保存" action.
 * Tapping it sends the edit_name text through UserMapper.rename. When the response arrives as a
 * ReNameBean, the screen shows a toast and closes.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ReNameBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class EditnameActivity : BaseActivity(){
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("姓名")
        // setClick can run before the right_text styling because both steps only look the view up
        // by id.
        setClick()
        findViewById<TextView>(R.id.right_text).text = "保存"
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).setTextColor(Color.parseColor("#EA6102"))
        findViewById<TextView>(R.id.right_text).setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
    }

    private fun setClick() {

        findViewById<TextView>(R.id.right_text).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                var str = findViewById<EditText>(R.id.edit_name).text.toString()
                // Only an empty string is rejected; a name made of whitespace is sent as typed.
                if (str.isEmpty()){
                    Toast.makeText(this@EditnameActivity,"请输入姓名",Toast.LENGTH_SHORT).show()
                    return
                }
                // The field is read again here, and this callback is built with an extra false
                // argument that the address screen's callbacks do not pass.
                UserMapper.rename(findViewById<EditText>(R.id.edit_name).text.toString(),object : OkGoStringCallBack<ReNameBean>(this@EditnameActivity, ReNameBean::class.java, false){
                    override fun onSuccess2Bean(bean: ReNameBean) {

                        Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show()

                        finish()
                    }

                }
                )

            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_editname
    }
}
