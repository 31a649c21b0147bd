/*
 * Shows a paged transaction list for the id and month passed as intent extras. onResume calls
 * onRefresh, which resets to page 0 and replaces the adapter's contents. The adapter's load-more
 * callback calls onLoadMore, which asks for the next page and appends it. Every request asks for
 * pages of 12 rows.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.ShuJyAdapter5
import com.fenroren.xiaoniu.activity.bean.ShuJyBean5
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_shu_jyjl.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 交易记录列表
 */
class ShuJyjlActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    public lateinit var adapter: ShuJyAdapter5
    var page = 0
    var mId: String? = null
    var mMonth: String? = null
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易记录")
        initPrePare()
    }

    private fun initPrePare() {
        // If an extra is missing, its field stays null.
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
        }
        if (intent.getStringExtra("month") != null) {
            mMonth = intent.getStringExtra("month")
        }
        adapter = ShuJyAdapter5(this)
        yj_recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        yj_recyclerView.layoutManager = linearLayoutManager

        yj_recyclerView.setRefreshListener(this)

        // Registers this activity as the adapter's load-more listener, tied to the footer layout
        // shown at the end of the list.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    override fun onRefresh() {
        page = 0
        // When mId or mMonth is null, Kotlin's toString gives the text "null", and that text is
        // what gets sent.
        UserMapper.ShuJyDay(mId.toString(), mMonth.toString(), page.toString(), "12", object :
            OkGoStringCallBack<ShuJyBean5>(
                this,
                ShuJyBean5::class.java,
                false
            ) {
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                // Clearing before adding makes a refresh replace the list instead of extending it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // The page number is raised before the request, so the first load-more asks for page 1
        // after refresh has loaded page 0.
        page++
        UserMapper.ShuJyDay(mId.toString(), mMonth.toString(), page.toString(), "12", object :
            OkGoStringCallBack<ShuJyBean5>(
                this,
                ShuJyBean5::class.java,
                false
            ) {
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page on every resume, including the first start, since startAction only
        // sets up the list.
        onRefresh()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_shu_jyjl
    }
}
