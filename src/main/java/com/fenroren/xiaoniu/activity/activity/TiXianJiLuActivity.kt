/*
 * Shows a list of records fetched through UserMapper.txjl in a pull-to-refresh list backed by
 * TxjuAdapter. startAction wires the list in initData before calling onRefresh, because the
 * adapter is lateinit and the response callback writes into it. Each successful response replaces
 * the whole list. Scrolling to the end never requests more data; it only stops the spinner and
 * shows a toast.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.TxjuAdapter
import com.fenroren.xiaoniu.activity.bean.TxBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.txjl_item.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TiXianJiLuActivity : BaseActivity(),SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnLoadMoreListener{
    /**
     * Fires each time the list reaches its end; no further page is fetched, so the list only ever
     * holds the latest response.
     */
    override fun onLoadMore() {
      tx_recyclerView.setRefreshing(false)
        Toast.makeText(this,"已经到底了!",Toast.LENGTH_SHORT).show()
    }


    lateinit var adapter: TxjuAdapter

    override fun setLayoutId(): Int {
        return R.layout.txjl_item
    }

    /**
     * initData must run before onRefresh, or the callback would touch an uninitialised adapter.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("提现记录")
        initData()
        onRefresh()
    }

    override fun onRefresh() {
        UserMapper.txjl(object :OkGoStringCallBack<TxBean>(this,TxBean::class.java,false){
            override fun onSuccess2Bean(bean: TxBean) {
                // Clearing first makes a refresh replace the rows rather than append a duplicate
                // copy of the same records.
                adapter.clear()
                adapter.addAll(bean.data)

            }
        })
    }


    private fun initData() {
        adapter= TxjuAdapter(this);
        tx_recyclerView.adapter=adapter
        val manager= LinearLayoutManager(this);
        tx_recyclerView.layoutManager=manager
        // Pull-to-refresh calls back into onRefresh on this activity, so the first load and later
        // pulls share one code path.
        tx_recyclerView.setRefreshListener(this);
        // A light grey divider 2 units thick with no side padding; it is also drawn after the last
        // row but not around header or footer views.
        val decoration= DividerDecoration(Color.parseColor("#f4f4f4"),2,0,0);
        decoration.setDrawLastItem(true);
        decoration.setDrawHeaderFooter(false);
        tx_recyclerView.addItemDecoration(decoration);

    }
}
