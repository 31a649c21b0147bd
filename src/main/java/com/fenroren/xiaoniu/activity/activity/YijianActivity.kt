/*
 * Collects feedback text, shows a live character count, and keeps the submit button enabled only
 * while the text has non-blank content. The header's right-side TextView is reused as a "feedback
 * list" link that opens Yijian_listActivity. Submitting sends the text through
 * UserMapper.commitSuggest and then calls finish() right away, without waiting for the callback.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SuggestBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class YijianActivity : BaseActivity() {
    override fun startAction() {
        showLeftBackButton()
        setClick()
        setTitleCenter("意见反馈")
        // tv_title and bt_go are the same view. The following lines set its text, visibility,
        // colour, 12sp size and click handler.
        val tv_title = findViewById<TextView>(R.id.right_text)
        tv_title.text = "反馈列表"
        val bt_go = findViewById<TextView>(R.id.right_text)
        bt_go.visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).setTextColor(Color.parseColor("#EA6102"))
        findViewById<TextView>(R.id.right_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        findViewById<TextView>(R.id.right_text).setOnClickListener {
            val intent = Intent(this@YijianActivity, Yijian_listActivity::class.java)
            startActivity(intent)
        }
        findViewById<EditText>(R.id.editText1).addTextChangedListener(object : TextWatcher {
            // Rereads the EditText instead of using charSequence. Whitespace-only input such as "
            // " trims to empty, which disables the button and gives it a plain colour background.
            // Any other text restores the btn_da drawable and enables it.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val s = findViewById<EditText>(R.id.editText1).text.toString()

                if ("" == s.trim())
                {
                    findViewById<TextView>(R.id.tijiao).setBackgroundColor(Color.parseColor("#FFCCA9"))

                    findViewById<TextView>(R.id.tijiao).isEnabled = false
                } else {
                    findViewById<TextView>(R.id.tijiao).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da)
                    findViewById<TextView>(R.id.tijiao).isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}


            override fun afterTextChanged(s: Editable) {
                // Shows the current length. At 200 or more characters a toast appears on every
                // further change; this code only warns and does not shorten the text.
                findViewById<TextView>(R.id.zero).text = s.length.toString()

                if (s.length >= 200) {
                    Toast.makeText(this@YijianActivity, "上限了，亲", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setClick() {
        findViewById<TextView>(R.id.tijiao).setOnClickListener {

            val mYijian = findViewById<EditText>(R.id.editText1).text.toString()

            // Unlike the watcher, this test does not trim. An empty string gets a prompt toast
            // instead of being sent.
            if (mYijian.isNotEmpty()) {
                UserMapper.commitSuggest(findViewById<EditText>(R.id.editText1).text.toString(), object : OkGoStringCallBack<SuggestBean>(this@YijianActivity, SuggestBean::class.java, false) {
                    override fun onSuccess2Bean(bean: SuggestBean) {
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show()
                    }
                })

                // Runs right after the request is sent, not inside onSuccess2Bean, so the screen
                // closes whatever the request's outcome.
                finish()
            } else
            {
                Toast.makeText(this@YijianActivity, "请输入想咨询的内容", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_yijian
    }


}
