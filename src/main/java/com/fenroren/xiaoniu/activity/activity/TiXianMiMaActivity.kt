/*
 * Lets the user set a cash password by typing it twice. The click handler rejects an empty first
 * field, then an empty second field, then a mismatch, each with a toast and an early return, so no
 * request is sent until all three checks pass. Only then is the first field's text sent through
 * UserMapper.setCashPassword. A successful response shows a toast and closes the screen.
 */
package com.fenroren.xiaoniu.activity.activity

import android.view.View
import android.widget.Toast

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_ti_xian_mi_ma.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TiXianMiMaActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_ti_xian_mi_ma
    }

    override fun startAction() {
        setTitleCenter("设置提现密码")
        showLeftBackButton()
        do_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val password1=pass1.text.toString()
                if(password1.isEmpty()){
                    Toast.makeText(this@TiXianMiMaActivity,"请填写完整",Toast.LENGTH_SHORT).show()
                    return
                }
                val password2=pass2.text.toString()
                if(password2.isEmpty()){
                    Toast.makeText(this@TiXianMiMaActivity,"请填写完整",Toast.LENGTH_SHORT).show()
                    return
                }
                // Exact string comparison with no trimming, so "1234" against "1234 " counts as
                // different and stops here.
                if(pass2.text.toString()!=pass1.text.toString()){
                    Toast.makeText(this@TiXianMiMaActivity,"请保证两次密码相同",Toast.LENGTH_SHORT).show()
                    return
                }
                // Both fields are known equal at this point, so sending pass1 alone is enough.
                UserMapper.setCashPassword(pass1.text.toString(),object :OkGoStringCallBack<BaseBean>(this@TiXianMiMaActivity,
                    BaseBean::class.java){
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@TiXianMiMaActivity,"密码设置成功",Toast.LENGTH_SHORT).show()
                        // The screen closes only after a successful response; otherwise the user
                        // stays on the form.
                        finish()
                    }
                })
            }

        })

    }
}
