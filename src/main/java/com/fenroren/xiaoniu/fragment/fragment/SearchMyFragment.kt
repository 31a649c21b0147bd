/*
 * Lists entries for the current type in a paged list with pull-to-refresh and load-more, and
 * reloads when told to over EventBus. onViewCreated registers the fragment, builds the adapter and
 * loads page 0, and onDestroy unregisters it. Incoming String events either replace type and
 * reload, or reload with the current type.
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
import com.fenroren.xiaoniu.activity.adapter.SeachMyAdapter
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.search_my_layout.*
import npay.npay.yinmengyuan.mapper.UserMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMyFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter : SeachMyAdapter
    var page = 0
    /**
     * Sent with every list request; stays empty until an "aa" event sets it.
     */
    var type: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.search_my_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check avoids registering twice when the view is recreated while the same fragment
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initPrePare()
        onRefresh()
    }
    private fun initPrePare(){
        // Must run before onRefresh, since both response callbacks use this lateinit adapter.
        adapter = SeachMyAdapter(context!!)
        search_my_recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        search_my_recyclerView.layoutManager = linearLayoutManager
        //刷新监听

        search_my_recyclerView.setRefreshListener(this)
        //加载监听
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }



    override fun onRefresh() {
        page = 0
        // Uses the same fixed arguments as onLoadMore, so refreshed and appended pages come from
        // the same query; only page and type vary.
        UserMapper.mengyouTxl(page.toString(), "createAt", "asc", "", "", type, object : OkGoStringCallBack<MengYouTxlBean>(context!!, MengYouTxlBean::class.java, false) {
            override fun onSuccess2Bean(bean: MengYouTxlBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Advanced before the request, so the first load-more after a refresh asks for page "1".
        page++
        UserMapper.mengyouTxl(page.toString(), "createAt", "asc", "", "", type, object : OkGoStringCallBack<MengYouTxlBean>(context!!, MengYouTxlBean::class.java, false) {
            override fun onSuccess2Bean(bean: MengYouTxlBean) {
                adapter.addAll(bean.data)
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onViewCreated; after this the fragment receives no more
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the reload can start here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDD(mStr: String) {
        // A message starting with "aa" carries a new type after the prefix: "aaXYZ" sets type to
        // "XYZ" and reloads from page 0.
        when (mStr.substring(0, 2)) {
            "aa" -> {
                type = mStr.substring(2)
                onRefresh()
            }
        }
        // An exact "remark" message reloads with type unchanged; a message that matches neither
        // case is ignored.
        when(mStr){
            "remark" -> onRefresh()
        }
    }
}
