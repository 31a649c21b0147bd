/*
 * Shows a paged list of JiangTangBean data, with pull-to-refresh and load-more. The fragment is
 * its own refresh and load-more listener, and both paths share the page counter. onViewCreated
 * runs initList, which creates and binds the adapter, and then onRefresh to fetch page 0.
 * onRefresh resets the counter and replaces the list. onLoadMore advances the counter and appends
 * to the list. Each request also carries type.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.JiangTangBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.JiangTangJiChuAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class JiangtangFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Zero-based page index, sent as a string. After one refresh and two load-mores, the requests
     * carry "0", "1" and "2".
     */
    var page = 0
    lateinit var adapter: JiangTangJiChuAdapter
    /**
     * Passed unchanged with every list request; nothing in this class assigns it, so it stays
     * empty unless set from outside.
     */
    var type = ""

    override fun onRefresh() {
        // Reset before the request, so the next load-more asks for page "1".
        page = 0
        UserMapper.jiangtangList(
            page.toString(),
            type,
            object :
                OkGoStringCallBack<JiangTangBean>(context!!, JiangTangBean::class.java, false) {
                override fun onSuccess2Bean(bean: JiangTangBean) {
                    adapter.clear()
                    adapter.addAll(bean.data)
                }
            })
    }

    override fun onLoadMore() {
        // Incremented before the request is sent, so the value sent is the page after the last one
        // requested.
        page++
        UserMapper.jiangtangList(
            page.toString(),
            type,
            object :
                OkGoStringCallBack<JiangTangBean>(context!!, JiangTangBean::class.java, false) {
                override fun onSuccess2Bean(bean: JiangTangBean) {
                    // No clear here, so the rows from earlier pages stay and the new ones are
                    // added after them.
                    adapter.addAll(bean.data)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onRefresh, because the refresh callback uses the lateinit adapter.
        initList()
        onRefresh()
    }

    private fun initList() {
        adapter = JiangTangJiChuAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).layoutManager =
            layoutManager
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).setRefreshListener(this)
        // Registers this fragment's onLoadMore with the adapter, using the given layout for the
        // load-more footer.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }
}
