/*
 * Shows a logistics detail screen: a vertical list backed by OddAdapter. Nothing in this class
 * adds items to the list.
 */
package com.fenroren.xiaoniu.activity.activity

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.OddAdapter
import kotlinx.android.synthetic.main.activity_logistics.*

import npay.npay.yinmengyuan.base.BaseActivity

class logisticsActivity : BaseActivity() {


    lateinit var adapter: OddAdapter
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("物流详情")
        initPrePare()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initPrePare() {
        // Keeps the list out of nested scrolling, so it does not hand scroll events to its parent.
        odd_rv.setNestedScrollingEnabled(false);
        adapter = OddAdapter(this)
        odd_rv.adapter = adapter
        val manager = LinearLayoutManager(this)
        odd_rv.setLayoutManager(manager)

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_logistics
    }


}
