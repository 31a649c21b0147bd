/*
 * Shows a paged list of items fetched by UserMapper.jiangtangList with the type "Video", in an
 * EasyRecyclerView. onViewCreated builds the list and then runs the first refresh. Pull-to-refresh
 * resets the page counter and replaces the rows, while reaching the load-more footer raises the
 * counter and appends rows. The page field and the adapter are the state both paths share.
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

import npay.npay.yinmengyuan.fragment.adapter.JiangTangShiPingAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class Jiangtang2Fragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun onRefresh() {
        page = 0
        UserMapper.jiangtangList(page.toString(), "Video", object : OkGoStringCallBack<JiangTangBean>(context!!, JiangTangBean::class.java, false) {
            override fun onSuccess2Bean(bean: JiangTangBean) {
                // Clearing before adding makes a refresh replace the rows rather than pile the new
                // page onto the old ones.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // The counter is raised before the request, so after a refresh the first load-more asks
        // for page "1" and the next for "2".
        page++
        UserMapper.jiangtangList(page.toString(), "Video", object : OkGoStringCallBack<JiangTangBean>(context!!, JiangTangBean::class.java, false) {
            override fun onSuccess2Bean(bean: JiangTangBean) {
                adapter.addAll(bean.data)
            }
        })
    }

    lateinit var adapter: JiangTangShiPingAdapter
    var page: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        // initList must come first, because the refresh callback writes into adapter, which is
        // lateinit and only assigned in initList. initList also reads view, which is non-null only
        // after onCreateView has returned, so this work cannot move into onCreateView.
        onRefresh()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        adapter = JiangTangShiPingAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).adapter = adapter
        val mLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).setLayoutManager(mLayoutManager)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).setRefreshListener(this)
        // Registers this fragment as the load-more listener, with easy_recycle_view_more as the
        // footer layout, so onLoadMore fetches the next page.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }
}
