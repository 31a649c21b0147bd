/*
 * Shows one record's details, taken entirely from string extras on the launching intent. Each
 * field is written only when its extra is present, so a missing extra leaves that view's layout
 * default in place. The status extra is also kept in mStr and decides whether the failure row is
 * shown. A tap on the rl_kf row opens KeFuActivity.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import com.fenroren.xiaoniu.R
import kotlinx.android.synthetic.main.tixian_msg_item.*

import npay.npay.yinmengyuan.base.BaseActivity

class TiXianMsgActivity : BaseActivity() {
    /**
     * Holds the status extra so it can decide the failure row's visibility after the text fields
     * are filled.
     */
    var mStr:String?=null
    override fun setLayoutId(): Int {
        return R.layout.tixian_msg_item
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("信息详情")
        initPraPare()
    }

    @SuppressLint("SetTextI18n")
    private fun initPraPare() {
        if (intent.getStringExtra("time")!=null) {
            time_tx5.text = intent.getStringExtra("time")
        }
        if(intent.getStringExtra("time2")!=null){
            time_tx6.text = intent.getStringExtra("time2")
        }
        if(intent.getStringExtra("money")!=null){
            // The amount is shown with a fixed unit suffix appended to the raw extra.
            money_tx5.text = intent.getStringExtra("money")+"元"
        }
        if(intent.getStringExtra("status")!=null){
            mStr=intent.getStringExtra("status")
            txdz_tx5.text = mStr
        }
        if(intent.getStringExtra("where")!=null){
            where_tx.text = intent.getStringExtra("where")
        }
        // mStr is non-null only when a "status" extra was passed; without it the row stays hidden.
        if(mStr?.contains("失败") == true){
            ll_fail.visibility=View.VISIBLE
            // The fail extra is read only inside this branch, so it is ignored whenever the status
            // lacks the failure marker.
            if(intent.getStringExtra("fail")!=null){
                fail_tx.text=intent.getStringExtra("fail").toString()
            }
        }else{
            ll_fail.visibility=View.GONE

        }
        rl_kf.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // This local intent shadows the activity's own intent and carries no extras to the
                // next screen.
                val intent= Intent(this@TiXianMsgActivity,KeFuActivity::class.java)
                startActivity(intent)
            }

        })

    }
}
