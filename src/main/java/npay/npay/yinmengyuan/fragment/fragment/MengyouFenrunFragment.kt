/*
 * Shows a paged list of MyfrBean data for the time and type taken from the fragment arguments,
 * with pull-to-refresh and load-more. onViewCreated first reads both arguments, then builds the
 * list in initList, then calls onRefresh for page 0. That order matters because each request sends
 * time and type, and its callback uses the adapter. onRefresh resets the page counter and replaces
 * the list. onLoadMore increments the counter and appends. initList also adds a thin divider
 * between rows.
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
import com.fenroren.xiaoniu.fragment.fragment.adapter.MyfrAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.MyfrBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.FragmentMapper

class MengyouFenrunFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Zero-based page index shared by refresh and load-more.
     */
    var page = 0
    lateinit var adapter: MyfrAdapter
    /**
     * Both are filled from arguments in onViewCreated and then sent unchanged with every request.
     */
    var type = ""
    var time = ""

    override fun onRefresh() {
        page = 0
        // Arguments go in this order: page, the fixed string "1", time, type. For a first load
        // with time "x", the request is ("0", "1", "x", type).
        FragmentMapper.myDayMonthAllList(page.toString(), "1", time, type,
            object : OkGoStringCallBack<MyfrBean>(context!!, MyfrBean::class.java, false) {
                override fun onSuccess2Bean(bean: MyfrBean) {
                    adapter.clear()
                    adapter.addAll(bean.data)
                }
            })
    }

    override fun onLoadMore() {
        page++
        FragmentMapper.myDayMonthAllList(page.toString(), "1", time, type,
            object : OkGoStringCallBack<MyfrBean>(context!!, MyfrBean::class.java, false) {
                override fun onSuccess2Bean(bean: MyfrBean) {
                    // Appends without clearing, so earlier pages stay above the new rows.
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
        return inflater.inflate(R.layout.fragment_mengyoufenrun, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments must be present; a missing one makes !! throw before any list is built.
        type = arguments!!.getString("type")!!
        time = arguments!!.getString("time")!!
        initList()
        onRefresh()
    }

    private fun initList() {
        adapter = MyfrAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).adapter =
            adapter
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView).layoutManager =
            layoutManager
        view!!.findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView)
            .setRefreshListener(this)
        // Wires this fragment's onLoadMore to the adapter, using the given footer layout.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        // Divider in the parsed colour, 2 pixels high, with zero left and right padding.
        val decoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        // Draws a divider under the last row too, but none around the header or the load-more
        // footer.
        decoration.setDrawLastItem(true)
        decoration.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.shouyixiangqing_recyclerView)
            .addItemDecoration(decoration)
    }
}
