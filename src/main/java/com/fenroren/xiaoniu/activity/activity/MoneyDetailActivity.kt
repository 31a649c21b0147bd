/*
 * Shows one money record, taking every value from intent string extras and loading nothing of its
 * own.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint

import com.fenroren.xiaoniu.R

import kotlinx.android.synthetic.main.activity_money_detail.*

import npay.npay.yinmengyuan.base.BaseActivity

class MoneyDetailActivity : npay.npay.yinmengyuan.base.BaseActivity() {

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("明细详情")
        initPrePare()
    }

    override fun setLayoutId(): Int{
        return R.layout.activity_money_detail
    }

    @SuppressLint("SetTextI18n")
    private fun initPrePare(){
        // Each extra is applied only when present, so a missing one leaves that view's layout text
        // unchanged. "type" picks a fixed label: "less" gives one and "add" the other, and any
        // other value sets nothing.
        if(intent.getStringExtra("type")!=null){
            if(intent.getStringExtra("type")=="less"){
                bd_detail5.text = "支出"
            }else if(intent.getStringExtra("type")=="add"){
                bd_detail5.text = "收益"
            }
        }
        if(intent.getStringExtra("money")!=null){
            // Amounts gain the currency suffix, so money "12.5" shows as "12.5元"; "bd" below is
            // handled the same way.
            money_detail5.text = intent.getStringExtra("money").toString()+"元"
        }
        if(intent.getStringExtra("sm")!=null){
            sm_detail.text = intent.getStringExtra("sm").toString()
        }
        if(intent.getStringExtra("type2")!=null){
            type_detail5.text = intent.getStringExtra("type2").toString()
        }
        if(intent.getStringExtra("bd")!=null){
            bdMoney_detail5.text = intent.getStringExtra("bd")+"元"
        }
        if(intent.getStringExtra("time")!=null){
            time_detail5.text = intent.getStringExtra("time")
        }
        if(intent.getStringExtra("time2")!=null){
            time_detail6.text = intent.getStringExtra("time2")
        }
    }


}
