/*
 * Shows a paged list loaded through ShangPingMapper.myOrderMsg with type "notice" into an
 * OrderAdapter. After the view is created, initList configures the list and onRefresh loads page 0
 * at once. Pull-to-refresh calls onRefresh again, and reaching the list's end calls onLoadMore.
 * Both loaders share the page counter: refresh resets it and replaces the items, while load-more
 * advances it and appends.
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

class InformFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.info_item3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        onRefresh()

    }
    // Zero-based page index sent as a string. It is 0 after each refresh, 1 for the first
    // load-more, and so on.
    var page=0
    lateinit var adapter: OrderAdapter
    private fun initList() {

        adapter = OrderAdapter(context!!)
        rv_order.setAdapter(adapter)
        rv_order.layoutManager = LinearLayoutManager(activity)
        rv_order.adapter = adapter
        rv_order.setRefreshListener(this)
        // Registering the more-view with this listener makes the adapter call onLoadMore at the
        // bottom. setNoMore supplies the footer shown when no further data comes.
        adapter.setMore(R.layout.easy_recycle_view_more, this)//必须
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)//没有更多数据时

        // Draws 2-pixel rows of colour #f4f4f4 with zero left and right padding. The line is drawn
        // after the last item too, but not around header or footer views.
        val divider = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        divider.setDrawLastItem(true)
        divider.setDrawHeaderFooter(false)
        rv_order.addItemDecoration(divider)
    }

    override fun onRefresh() {
        page=0
        ShangPingMapper.myOrderMsg(page.toString(),"notice", object : OkGoStringCallBack<MyOrderBean>(context!!,MyOrderBean::class.java,false){
            override fun onSuccess2Bean(bean: MyOrderBean) {
                // Clearing first makes a refresh replace the list instead of appending page 0 to
                // old items.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        page++
        ShangPingMapper.myOrderMsg(page.toString(),"notice", object : OkGoStringCallBack<MyOrderBean>(context!!,MyOrderBean::class.java,false){
            override fun onSuccess2Bean(bean: MyOrderBean) {
                adapter.addAll(bean.data)
            }
        })
    }
}
