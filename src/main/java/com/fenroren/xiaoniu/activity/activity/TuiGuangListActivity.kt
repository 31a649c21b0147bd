/*
 * Shows paged earnings rows in an EasyRecyclerView with pull-to-refresh and load-more, above two
 * totals fetched once at start. onRefresh resets page to 0 and replaces the adapter contents, and
 * onLoadMore advances page and appends. Both go through UserMapper.RealityEarnList, whose
 * OkGoStringCallBack hands them a parsed TuiGuangBean2. onResume calls onRefresh, so every return
 * to the screen reloads from page 0.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.TuiGuangAdapter
import com.fenroren.xiaoniu.activity.bean.RealityEarnBean
import com.fenroren.xiaoniu.activity.bean.TuiGuangBean2
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_tui_guang_list.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TuiGuangListActivity :
        BaseActivity(),
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    var page = 0
    /**
     * Assigned in initPrePare; it must be set before any onSuccess2Bean callback runs.
     */
    lateinit var adapter: TuiGuangAdapter

    override fun onRefresh() {
        page = 0
        UserMapper.RealityEarnList(page, object : OkGoStringCallBack<TuiGuangBean2>(this, TuiGuangBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangBean2) {
                // Clearing inside the callback keeps the old rows on screen until the new first
                // page has arrived.
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }

    override fun onLoadMore() {

        page++
        UserMapper.RealityEarnList(page, object : OkGoStringCallBack<TuiGuangBean2>(this, TuiGuangBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangBean2) {
                adapter.addAll(bean.data)
            }
        })
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("实际收益")
        initPrePare()
    }

    private fun initPrePare() {
        adapter = TuiGuangAdapter(this)
        rv_earnings.adapter = adapter
        rv_earnings.layoutManager = LinearLayoutManager(this)
        rv_earnings.setRefreshListener(this)
        // Registers this activity as the load-more listener for the footer; the no-more layout is
        // the footer shown when there is nothing left to load.
        adapter.setMore(R.layout.easy_recycle_view_more2, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        // Draws a 2-pixel #f4f4f4 divider with no side padding, also after the last row but not
        // around the header or footer.
        rv_earnings.addItemDecoration(DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0).apply {
            setDrawLastItem(true)
            setDrawHeaderFooter(false)
        })
        // The two totals are loaded only here, so unlike the list they are not reloaded on
        // onResume.
        UserMapper.jihuoEarn(object:OkGoStringCallBack<RealityEarnBean>(this,RealityEarnBean::class.java,false) {
            override fun onSuccess2Bean(bean: RealityEarnBean) {
                renz_earnings.text = bean.data.registIncome.toString()
                jihuo_earnings.text = bean.data.activiteIncome.toString()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun setLayoutId() = R.layout.activity_tui_guang_list
}
