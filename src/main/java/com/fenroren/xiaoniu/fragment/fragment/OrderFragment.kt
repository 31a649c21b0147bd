/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. initList sets up the
 * adapter and list view and must run before onRefresh, because both response callbacks write to
 * the lateinit adapter. A refresh resets page to 0 and replaces the list contents, while load-more
 * advances page and appends the response, so page always holds the last page requested.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.OrderAdapter
import com.fenroren.xiaoniu.activity.bean.MyOrderBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.info_item3.*

class OrderFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    // Zero-based page index, sent as a string; reset by onRefresh and advanced by onLoadMore.
    var page = 0
    lateinit var adapter: OrderAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.info_item3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        onRefresh()
    }

    private fun initList() {
        adapter = OrderAdapter(context!!)
        rv_order.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(activity)
        rv_order.layoutManager = linearLayoutManager
        rv_order.adapter = adapter
        rv_order.setRefreshListener(this)
        // Reaching the end of the list shows the "more" footer and calls onLoadMore; the "no more"
        // footer layout is registered for when loading stops.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        val divider = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        divider.setDrawLastItem(true)
        divider.setDrawHeaderFooter(false)
        rv_order.addItemDecoration(divider)
    }

    override fun onRefresh() {
        // Restarts paging from the first page; the adapter is cleared only when the response
        // arrives, so the old rows stay visible while loading.
        page = 0
        ShangPingMapper.myOrderMsg(page.toString(), "order", object : OkGoStringCallBack<MyOrderBean>(context!!, MyOrderBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyOrderBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Advanced before the request, so after a refresh the first load-more asks for page "1".
        page++
        ShangPingMapper.myOrderMsg(page.toString(), "order", object : OkGoStringCallBack<MyOrderBean>(context!!, MyOrderBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyOrderBean) {
                // Appends without clearing, keeping earlier pages above the new rows.
                adapter.addAll(bean.data)
            }
        })

    }


}
