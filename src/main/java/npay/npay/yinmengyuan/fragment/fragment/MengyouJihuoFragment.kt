/*
 * Shows a paged list loaded through FragmentMapper.myDayMonthAllList and filtered by the "type"
 * and "time" strings taken from the fragment arguments. onViewCreated reads those arguments,
 * builds the list in initList and then calls onRefresh for the first load. A pull-to-refresh
 * resets the page and replaces the adapter contents. Reaching the adapter's more view calls
 * onLoadMore, which moves to the next page and appends. Both callbacks write into the shared
 * adapter, so initList has to run before any request is sent.
 */
package npay.npay.yinmengyuan.fragment.fragment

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
import com.fenroren.xiaoniu.fragment.fragment.adapter.MyjhAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.MyjhBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.FragmentMapper

class MengyouJihuoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Created in initList; a response handled before that point would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyjhAdapter

    var type = ""
    var time = ""
    /**
     * Zero-based page index sent as a string, e.g. after a refresh and two load-mores the request
     * carries "2".
     */
    var page = 0

    override fun onRefresh() {
        // Reset before the request so that later load-more calls count on from the first page
        // again.
        page = 0
        FragmentMapper.myDayMonthAllList(page.toString(), "3", time,type, object : OkGoStringCallBack<MyjhBean>(context!!, MyjhBean::class.java,false){
            override fun onSuccess2Bean(bean: MyjhBean) {
                // Clearing first makes a refresh replace the rows rather than add a second copy of
                // page 0.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // Advanced before the request is sent, so this call fetches the page after the last one
        // requested.
        page++
        FragmentMapper.myDayMonthAllList(page.toString(), "3", time,type, object : OkGoStringCallBack<MyjhBean>(context!!, MyjhBean::class.java,false){
            override fun onSuccess2Bean(bean: MyjhBean) {
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_mengyoujihuo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was attached without an arguments bundle.
        type = arguments!!.getString("type")
        time = arguments!!.getString("time")
        initList()
        // Runs after initList because the response handler writes into adapter.
        onRefresh()
    }

    private fun initList() {
        adapter = MyjhAdapter(context!!)
        requireView().findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).adapter = adapter
        requireView().findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).setRefreshListener(this)
        // Shows the given layout at the end of the list and calls onLoadMore on this fragment when
        // it is reached.
        adapter.setMore(R.layout.easy_recycle_view_more, this)

        val color = Color.parseColor("#f4f4f4")
        val itemDecoration = DividerDecoration(color, 2, 0, 0)//color & height & paddingLeft & paddingRight
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        requireView().findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).addItemDecoration(itemDecoration)
    }
}
