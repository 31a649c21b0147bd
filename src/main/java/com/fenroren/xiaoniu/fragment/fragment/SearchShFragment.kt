/*
 * Shows a paged, filterable list fetched through UserMapper.shanghuTxl in an EasyRecyclerView.
 * Pull-to-refresh and the first display both go through onRefresh, which resets to page 0 and
 * replaces the adapter contents. Scrolling to the end triggers onLoadMore, which requests the next
 * page and appends to the list. An EventBus string starting with "bb" changes the type filter and
 * reloads from page 0.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.SearchShAdapter
import com.fenroren.xiaoniu.activity.bean.ShuTxlBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.search_my_layout.*

import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchShFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Zero-based page index sent with each request; only onRefresh and onLoadMore change it.
     */
    var page: Int = 0
    /**
     * Filter passed to every request; starts empty and is replaced by onDD.
     */
    var type: String = ""
    lateinit var adapter: SearchShAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.search_my_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check keeps a recreated view from registering the same instance twice; the instance
        // is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Must run before onRefresh, because the request callback uses the lateinit adapter.
        initPrePare()
        onRefresh()
    }

    private fun initPrePare() {
        adapter = SearchShAdapter(this@SearchShFragment.context!!)
        search_my_recyclerView.adapter = adapter
        search_my_recyclerView.layoutManager = LinearLayoutManager(this@SearchShFragment.context)
        search_my_recyclerView.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }

    override fun onRefresh() {
        page = 0
        UserMapper.shanghuTxl(page.toString(), "createAt", "asc", "", "", type, object : OkGoStringCallBack<ShuTxlBean>(this.context!!, ShuTxlBean::class.java,false) {
            override fun onSuccess2Bean(bean: ShuTxlBean) {
                // Clearing happens only once the response arrives, so the old rows stay visible
                // until the new page 0 replaces them.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // The counter moves forward before the request, so the call asks for the next page, for
        // example page 1 after the first refresh.
        page++
        UserMapper.shanghuTxl(page.toString(), "createAt", "asc", "", "", type, object : OkGoStringCallBack<ShuTxlBean>(this.context!!, ShuTxlBean::class.java,false) {
            override fun onSuccess2Bean(bean: ShuTxlBean) {
                adapter.addAll(bean.data)
            }
        })
    }

    // Messages prefixed with "bb" carry a new type filter
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDD(mStr: String) {
        // For "bbshop", the prefix is "bb" and the new type becomes "shop"; any other prefix is
        // ignored.
        val prefix = mStr.substring(0, 2)
        if (prefix.toString() == "bb"){
            val newType = mStr.substring(2)
            this.type = newType
            onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
