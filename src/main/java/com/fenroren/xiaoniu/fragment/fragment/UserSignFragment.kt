/*
 * Shows a paged list of order records in a pull-to-refresh recycler, each request sending the
 * fixed "regist" argument. Once the view exists, initList wires the adapter, the refresh listener
 * and the load-more footer, and then onRefresh loads page 0. A swipe-to-refresh restarts at page 0
 * and replaces the list. Reaching the list end calls onLoadMore, which asks for the next page and
 * appends it.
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
import kotlinx.android.synthetic.main.info_item3.view.*

class UserSignFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{

    // Zero-based page index shared by both loaders: onRefresh resets it to 0, and each onLoadMore
    // raises it before the request, so the first load-more fetches "1" and the second fetches "2".
    var page = 0
    // Created in initList, which onViewCreated runs before onRefresh, so it exists before either
    // loader's callback uses it.
    lateinit var adapter: OrderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.info_item3, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()
        onRefresh()
    }

    private fun initList(){
        adapter = OrderAdapter(context!!)
        view!!.rv_order.adapter = adapter
        view!!.rv_order.layoutManager = LinearLayoutManager(activity)
        view!!.rv_order.adapter = adapter
        view!!.rv_order.setRefreshListener(this)
        // Registers this fragment as the load-more listener, with one footer layout for loading
        // more and one for the end of the data.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        val color = Color.parseColor("#f4f4f4")
        // Draws a 2-pixel divider in light grey, with no left or right inset (the two zeros).
        val divider = DividerDecoration(color, 2, 0, 0)
        divider.setDrawLastItem(true)
        divider.setDrawHeaderFooter(false)//如果有header和footer，绘制它们的上下边界，默认不绘制
        view!!.rv_order.addItemDecoration(divider)
    }

    override fun onRefresh() {
        page = 0
        ShangPingMapper.myOrderMsg(page.toString(), "regist", object : OkGoStringCallBack<MyOrderBean>(context!!, MyOrderBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyOrderBean) {
                // Clearing before adding makes a refresh replace the rows instead of appending
                // page 0 after the rows already shown.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        page++
        ShangPingMapper.myOrderMsg(page.toString(), "regist", object : OkGoStringCallBack<MyOrderBean>(context!!, MyOrderBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyOrderBean) {
                adapter.addAll(bean.data)
            }
        })
    }
}
