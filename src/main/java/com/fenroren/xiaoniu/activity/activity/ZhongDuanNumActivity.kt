/*
 * Shows a list of terminal counts for the "id" intent extra. When the extra is present, getZdNum2
 * is called and the returned data is appended to a ZdNumAdapter, which is built with the same id.
 * When the extra is absent, no request is made and the list stays empty.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v7.widget.LinearLayoutManager

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.ZdNumAdapter
import com.fenroren.xiaoniu.activity.bean.ZdBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zd_num.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZhongDuanNumActivity : BaseActivity() {

    lateinit var adapter: ZdNumAdapter
    override fun startAction() {

        showLeftBackButton()
        setTitleCenter("终端数量")
        initPrePare()
        initAdapter()
    }

    private fun initAdapter() {
        // mId is read in initPrePare, which startAction runs first; if there was no extra, the
        // adapter receives the text "null".
        adapter = ZdNumAdapter(this, mId.toString())
        rv_zd.adapter = adapter
        val manager = LinearLayoutManager(this)
        rv_zd.setLayoutManager(manager)
    }

    var mId: String? = null
    private fun initPrePare() {
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
            UserMapper.getZdNum2(mId.toString(), object : OkGoStringCallBack<ZdBean>(this, ZdBean::class.java, false) {
                override fun onSuccess2Bean(bean: ZdBean) {
                    // Appends the data to the existing items rather than replacing them.
                    adapter!!.addAll(bean.data)
                }
            })


        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_zd_num
    }
}
