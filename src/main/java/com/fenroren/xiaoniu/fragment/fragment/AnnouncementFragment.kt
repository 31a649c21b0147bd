/*
 * Shows a paged list of announcements fetched through UserMapper.guanfang_list, ten entries per
 * request. Once the view exists, onViewCreated builds the list with initList and then calls
 * onRefresh for the first page. After that, the list's pull-to-refresh calls onRefresh and the
 * adapter's load-more footer calls onLoadMore. Both handlers share the page counter and the
 * adapter: refresh replaces the adapter contents, and load-more appends to them.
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
import com.fenroren.xiaoniu.activity.bean.GonggaoBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.GonggaoAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 通知公告
 */
class AnnouncementFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Created in initList, so onRefresh and onLoadMore must not run before onViewCreated has
     * called it.
     */
    lateinit var adapter: GonggaoAdapter
    /**
     * Page index sent to the server, starting at 0. Refresh resets it to 0 and each successful
     * load-more request advances it by one.
     */
    var page: Int = 0

    override fun onRefresh() {
        page = 0
        // The page is reset before the request, but the list is cleared only inside the success
        // callback, so the old items stay visible until new data arrives.
        UserMapper.guanfang_list(page.toString(), "10", object : OkGoStringCallBack<GonggaoBean>(context!!, GonggaoBean::class.java) {

            override fun onSuccess2Bean(bean: GonggaoBean) {
                adapter.clear()
                adapter.addAll(bean.data.content)
            }
        })
    }

    override fun onLoadMore() {
        // The next page is requested and the page is advanced only when it arrives, so a failed
        // load asks for the same page on the next try.
        UserMapper.guanfang_list((page + 1).toString(), "10", object : OkGoStringCallBack<GonggaoBean>(context!!, GonggaoBean::class.java) {

            override fun onSuccess2Bean(bean: GonggaoBean) {
                // Example: after a refresh page is 0, so load-more asks for "1" and this line
                // makes page 1; the next load-more then asks for "2".
                page++
                adapter.addAll(bean.data.content)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_gonggao, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList must run first because the callback in onRefresh writes into the adapter that
        // initList creates.
        initList()
        onRefresh()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        adapter = GonggaoAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.gg_recyclerView).adapter = adapter
        view!!.findViewById<EasyRecyclerView>(R.id.gg_recyclerView).layoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.gg_recyclerView).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        var color = Color.parseColor("#f4f4f4")
        val divider = DividerDecoration(color, 2, 0, 0)
        divider.setDrawLastItem(true)
        divider.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.gg_recyclerView).addItemDecoration(divider)
    }
}
