/*
 * Presents ZyfrBean rows in a paged list that can be pulled to refresh, requesting them from
 * FragmentMapper.myDayMonthAllList with the code "0" plus the type and time taken from the
 * arguments. Setup runs in onViewCreated: it reads the arguments, wires the recycler view to this
 * fragment's listeners and immediately loads page 0. onRefresh and onLoadMore share one page
 * counter and one adapter, so a refresh rewinds the counter and swaps the rows while each
 * load-more fetches one page further and appends.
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

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.adapter.ZyfrAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyfrBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.fragment_zhiyingfenrun.view.*

import npay.npay.yinmengyuan.mapper.FragmentMapper

@Suppress("UNCHECKED_CAST")
class ZhiyingFenrunFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    lateinit var adapter: ZyfrAdapter

    /**
     * Zero after every refresh; each load-more adds one before sending.
     */
    var page = 0

    override fun onRefresh() {
        page = 0
        FragmentMapper.myDayMonthAllList(page.toString(), "0", time, type, object : OkGoStringCallBack<ZyfrBean>(context!!, ZyfrBean::class.java, false) {
            override fun onSuccess2Bean(bean: ZyfrBean) {
                // Done inside the success callback, so a refresh that gets no bean leaves the
                // current rows in place.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        page++
        FragmentMapper.myDayMonthAllList(page.toString(), "0", time, type, object : OkGoStringCallBack<ZyfrBean>(context!!, ZyfrBean::class.java, false) {
            override fun onSuccess2Bean(bean: ZyfrBean) {
                // Appends without clearing, so earlier pages stay in the list.
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_zhiyingfenrun, container, false)
    }

    var type = ""
    var time = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initList and onRefresh because the first request passes both values;
        // arguments!! throws without a bundle.
        type = arguments!!.getString("type")
        time = arguments!!.getString("time")
        // Creates the adapter first, since the refresh callback writes to the lateinit adapter.
        initList()
        onRefresh()
    }

    private fun initList() {
        adapter = ZyfrAdapter(context!!)
        view!!.shouyixiangqing_recyclerView.adapter = adapter
        val manager = LinearLayoutManager(context)
        view!!.shouyixiangqing_recyclerView.layoutManager = manager
        // Lets a pull-down gesture call onRefresh here.
        view!!.shouyixiangqing_recyclerView.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        val color = Color.parseColor("#f4f4f4")
        // f4f4f4 divider, 2 high, no side padding; drawn after the last row, not around header or
        // footer.
        val dividerDecoration = DividerDecoration(color, 2, 0, 0)
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        view!!.shouyixiangqing_recyclerView.addItemDecoration(dividerDecoration)
    }


}
