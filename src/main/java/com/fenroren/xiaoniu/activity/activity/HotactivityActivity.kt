/*
 * Shows a paged list of activity items with pull-to-refresh and load-more. The shared page and
 * size counters are sent as strings to UserMapper.huodong. The first load and each refresh request
 * page 0 and replace the adapter contents, while each load-more advances page first and appends
 * the result. startAction issues the first request before initView creates adapter, which only the
 * response callbacks touch.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.HuoDongBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_hotactivity.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.HotHuoDongAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class HotactivityActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Assigned in initView; reading it before that throws.
     */
    lateinit var adapter: HotHuoDongAdapter

    /**
     * Zero-based page index. For example, a first load followed by two load-mores sends "0", "1",
     * then "2".
     */
    var page: Int = 0
    /**
     * Number of items per request, sent as "5".
     */
    var size: Int = 5

    override fun startAction() {

        showLeftBackButton()
        getHuodong()
        setTitleCenter("精彩活动")
        initView()
    }

    private fun initView() {
        adapter = HotHuoDongAdapter(this)
        hot_recyclerView.adapter = adapter
        hot_recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Registers this activity's onLoadMore, with easy_recycle_view_more as the footer layout.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        hot_recyclerView.setAdapterWithProgress(adapter)
        hot_recyclerView.setRefreshListener(this)
        hot_recyclerView.setRefreshingColorResources(R.color.color4)
    }

    private fun getHuodong() {

        UserMapper.huodong(page.toString(), size.toString(), object : OkGoStringCallBack<HuoDongBean>(this@HotactivityActivity, HuoDongBean::class.java, false) {
            override fun onSuccess2Bean(bean: HuoDongBean) {
                // Clearing first makes this load replace any existing rows instead of appending.
                adapter.clear()
                adapter.addAll(bean.data.content)
            }
        })
    }

    override fun onRefresh() {

        // Resetting the index means later load-mores continue from page 1 again.
        page = 0
        UserMapper.huodong(page.toString(), size.toString(), object : OkGoStringCallBack<HuoDongBean>(this, HuoDongBean::class.java, false) {
            override fun onSuccess2Bean(bean: HuoDongBean) {
                adapter.clear()
                adapter.addAll(bean.data.content)
            }
        })
    }


    override fun onLoadMore() {

        // The index advances before the request and is not rolled back if the request fails.
        page++
        UserMapper.huodong(page.toString(), size.toString(), object : OkGoStringCallBack<HuoDongBean>(this, HuoDongBean::class.java, false) {
            override fun onSuccess2Bean(bean: HuoDongBean) {


                // Appends without clearing, so rows from earlier pages stay above the new ones.
                adapter.addAll(bean.data.content)
            }
        })
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_hotactivity
    }
}
