/*
 * Lists channels with their transaction amounts for one id taken from the intent. initPrePare
 * starts the request only when an id extra is present, and its callback appends the returned data
 * to the adapter that initAdapter creates with the same id.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.ChannelAdapter
import com.fenroren.xiaoniu.activity.bean.MoneyBean2
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_jiao_yi_money.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class JiaoYiMoneyActivity : BaseActivity() {

    lateinit var adapter: ChannelAdapter
    var mId: String? = null

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易金额")
        initPrePare()
        initAdapter()
    }

    private fun initAdapter() {
        // If no id extra was given, mId is still null here and the adapter receives the string
        // "null".
        adapter = ChannelAdapter(this,mId.toString())
        rv_channel.adapter = adapter
        rv_channel.setLayoutManager(LinearLayoutManager(this))

    }

    private fun initPrePare() {
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
            UserMapper.getYj(mId.toString(), object : OkGoStringCallBack<MoneyBean2>(this@JiaoYiMoneyActivity, MoneyBean2::class.java, false) {
                override fun onSuccess2Bean(bean: MoneyBean2) {
                    adapter.addAll(bean.data)
                }
            })
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_jiao_yi_money
    }
}
