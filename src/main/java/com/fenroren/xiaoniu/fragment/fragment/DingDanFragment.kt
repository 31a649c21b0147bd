/*
 * Shows a paged list of the user's orders from ShangPingMapper.myOrder, filtered by the type
 * string sent with each request. onViewCreated calls initList to wire up the adapter,
 * pull-to-refresh, the load-more footer and the dividers, then calls onRefresh to load page 0.
 * Refresh and load-more share the page counter and the adapter: refresh resets the page and
 * replaces the items, and load-more advances the page and appends.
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

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.WoDeDingDanAdapter
import com.fenroren.xiaoniu.activity.bean.WoDeDingDanBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

class DingDanFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Sent unchanged as the order filter on every request, and the empty default is passed as it
     * is.
     */
    var type = ""


    /**
     * Page index sent to the server. It starts at 0 and onRefresh resets it.
     */
    var page = 0
    lateinit var adapter: WoDeDingDanAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_quanbu, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        onRefresh()
    }

    override fun onRefresh() {
        page = 0
        ShangPingMapper.myOrder(page.toString(), type, object : OkGoStringCallBack<WoDeDingDanBean>(context!!, WoDeDingDanBean::class.java, false) {
            override fun onSuccess2Bean(bean: WoDeDingDanBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // The page is advanced before the request is sent. For example, after a refresh the first
        // load-more asks for "1" and the second asks for "2".
        page++
        ShangPingMapper.myOrder(page.toString(), type, object : OkGoStringCallBack<WoDeDingDanBean>(context!!, WoDeDingDanBean::class.java, false) {
            override fun onSuccess2Bean(bean: WoDeDingDanBean) {
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        adapter = WoDeDingDanAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).adapter = adapter
        view!!.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).adapter = adapter
        view!!.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        var color = Color.parseColor("#f4f4f4")
        // Light grey divider, 2 pixels high with no left or right padding. It is drawn below the
        // last item but not around header or footer views.
        val divider = DividerDecoration(color, 2, 0, 0)
        divider.setDrawLastItem(true)
        divider.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).addItemDecoration(divider)
    }
}
