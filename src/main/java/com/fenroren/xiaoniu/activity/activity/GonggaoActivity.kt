/*
 * Lists official announcements in a pull-to-refresh list that loads ten items per page. onRefresh
 * resets page to 0 and replaces the adapter contents, while onLoadMore advances page and appends;
 * both go through UserMapper.guanfang_list. startAction runs initList before the first onRefresh
 * because adapter is lateinit and the callbacks write to it.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.GonggaoBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.GonggaoAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class GonggaoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Zero-based page index sent with a page size of "10": the first load asks for page 0, the
     * next for page 1.
     */
    var page = 0
    lateinit var adapter: GonggaoAdapter
    override fun onRefresh() {
        page = 0
        UserMapper.guanfang_list(page.toString(), "10", object : OkGoStringCallBack<GonggaoBean>(this@GonggaoActivity, GonggaoBean::class.java) {
            override fun onSuccess2Bean(bean: GonggaoBean) {
                // The list is cleared only inside the success callback, so the old items stay
                // visible until the new first page arrives.
                adapter.clear()
                adapter.addAll(bean.data.content)
            }


        })

    }

    override fun onLoadMore() {
        page++
        UserMapper.guanfang_list(page.toString(), "10", object : OkGoStringCallBack<GonggaoBean>(this@GonggaoActivity, GonggaoBean::class.java) {
            override fun onSuccess2Bean(bean: GonggaoBean) {
                adapter.addAll(bean.data.content)
            }


        })

    }

    override fun startAction() {
        setTitleCenter("官方公告")
        showLeftBackButton()
        initList()
        onRefresh()
    }

    private fun initList() {
        adapter = GonggaoAdapter(this)
        findViewById<EasyRecyclerView>(R.id.gg_recyclerView).adapter = adapter
        var layoutManager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.gg_recyclerView).layoutManager = layoutManager
        findViewById<EasyRecyclerView>(R.id.gg_recyclerView).setRefreshListener(this)
        // Registers the load-more footer, which calls onLoadMore on this activity.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        // Divider in #f4f4f4 with height 2 and no side padding, drawn after the last item but not
        // around the header or footer.
        var decoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        decoration.setDrawLastItem(true)
        decoration.setDrawHeaderFooter(false)
        findViewById<EasyRecyclerView>(R.id.gg_recyclerView).addItemDecoration(decoration)
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_gonggao
    }
}
