/*
 * Lists the user's submitted feedback in an EasyRecyclerView with pull-to-refresh. startAction
 * builds the view first and then calls onRefresh once for the initial load. Each later pull calls
 * onRefresh again, which replaces the adapter's items with the full list from the server.
 * onLoadMore requests nothing; it stops the refresh indicator and shows an end-of-list toast.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SuggestListBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.AskListAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class Yijian_listActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Also called directly from startAction, which runs initView first so that adapter is already
     * set.
     */
    override fun onRefresh() {
        UserMapper.commitSuggestList(object : OkGoStringCallBack<SuggestListBean>(this@Yijian_listActivity, SuggestListBean::class.java, false) {

            override fun onSuccess2Bean(bean: SuggestListBean) {
                //----------------填充数据---------------
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // No further page is fetched here; this call only stops the spinner before the toast.
        findViewById<EasyRecyclerView>(R.id.ask_recyclerView).setRefreshing(false)

        Toast.makeText(this@Yijian_listActivity, "已经到底了!", Toast.LENGTH_SHORT).show()
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("反馈列表")
        initView()
        onRefresh()
    }

    private fun initView() {
        adapter = AskListAdapter(this@Yijian_listActivity)
        //------------初始化recyclerView-----------
        findViewById<EasyRecyclerView>(R.id.ask_recyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(this@Yijian_listActivity)
        findViewById<EasyRecyclerView>(R.id.ask_recyclerView).layoutManager = layoutManager

        findViewById<EasyRecyclerView>(R.id.ask_recyclerView).setRefreshListener(this@Yijian_listActivity)
        // Draws a 2-pixel #f4f4f4 divider with no side padding, including after the last item but
        // not around the header or footer.
        val itemDecoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.ask_recyclerView).addItemDecoration(itemDecoration)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_yijian_list
    }

    /**
     * Assigned in initView; reading it before that throws.
     */
    lateinit var adapter: AskListAdapter
}
