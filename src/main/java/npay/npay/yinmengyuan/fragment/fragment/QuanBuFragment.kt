/*
 * Shows goods from ShangPingMapper.goodList in a two-column grid, paged by page and filtered by
 * type. onViewCreated builds the list in initList and then calls onRefresh for the first load.
 * Pull-to-refresh reloads from page 0 into a cleared adapter. Reaching the more view appends the
 * next page through onLoadMore. Tapping a cell opens JiJuXiangQingActivity and passes the tapped
 * item as a Serializable extra under "bean".
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.JiJuXiangQingActivity
import com.fenroren.xiaoniu.activity.bean.GoodListBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.io.Serializable

import npay.npay.yinmengyuan.fragment.adapter.QuanBuAdapter

class QuanBuFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: QuanBuAdapter

    var type = ""
    /**
     * The first request still sends "0", because onViewCreated calls onRefresh, which resets this
     * before fetching.
     */
    var page = 1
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
        // Restarts the count so that load-more after a refresh asks for page 1, then 2, and so on.
        page = 0
        ShangPingMapper.goodList(page.toString(), type, object : OkGoStringCallBack<GoodListBean>(context!!, GoodListBean::class.java,false){
            override fun onSuccess2Bean(bean: GoodListBean) {
                // Clear first so that a refresh replaces the grid instead of appending to it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Increased before the call, so each load-more asks for the page after the last one
        // requested.
        page++
        ShangPingMapper.goodList(page.toString(), type, object : OkGoStringCallBack<GoodListBean>(context!!, GoodListBean::class.java,false){
            override fun onSuccess2Bean(bean: GoodListBean) {
                adapter.addAll(bean.data)
            }
        })
    }


    private fun initList() {
        adapter = QuanBuAdapter(context!!)
        requireView().findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).adapter = adapter
        // Span count 2 lays the goods out in two columns.
        requireView().findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).adapter = adapter
        requireView().findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).setRefreshListener(this)
        // Registers this fragment so that reaching the more layout at the list end calls
        // onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        val color = Color.parseColor("#f4f4f4")
        val itemDecoration = DividerDecoration(color, 2, 0, 0)//color & height & paddingLeft & paddingRight
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        requireView().findViewById<EasyRecyclerView>(R.id.quanbu_recyclerView).addItemDecoration(itemDecoration)
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(context, JiJuXiangQingActivity::class.java)
                // The cast throws ClassCastException if the adapter's items are not Serializable;
                // the receiving activity has to read the same "bean" key.
                intent.putExtra("bean",adapter.allData[position] as Serializable)
                startActivity(intent)
            }
        })
    }

}
