/*
 * Shows notifications from UserMapper.newNotif in rv_inform, with pull-to-refresh and load-more
 * paging at 10 items per request. onRefresh resets the page to 0 and replaces the adapter
 * contents, and onLoadMore requests the next page and appends it. startAction builds the lateinit
 * adapter in initPrePare before the first onRefresh.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.InformAdapter
import com.fenroren.xiaoniu.activity.bean.NotifyBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_inform.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class InformActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_inform
    }

    lateinit var adapter: InformAdapter
    /**
     * Zero-based page index. Load-more raises it before the request, so the first load-more
     * fetches page "1".
     */
    var page: Int = 0
    override fun onRefresh() {
        page = 0
        // The 10 is the page size sent with each request.
        UserMapper.newNotif(page.toString(), 10, object : OkGoStringCallBack<NotifyBean>(this@InformActivity, NotifyBean::class.java, false) {
            override fun onSuccess2Bean(bean: NotifyBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        page += 1
        UserMapper.newNotif(page.toString(), 10, object : OkGoStringCallBack<NotifyBean>(this@InformActivity, NotifyBean::class.java, false) {
            override fun onSuccess2Bean(bean: NotifyBean) {
                adapter.addAll(bean.data)
            }
        })
    }


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("消息提醒")
        initPrePare()
        onRefresh()
    }

    private fun initPrePare() {
        adapter = InformAdapter(this@InformActivity)
        rv_inform.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this@InformActivity)
        rv_inform.setLayoutManager(linearLayoutManager)
        rv_inform.setRefreshListener(this)
        // Registers this activity as the load-more listener and sets the footer layouts shown
        // while loading and when no more items remain.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }
}
