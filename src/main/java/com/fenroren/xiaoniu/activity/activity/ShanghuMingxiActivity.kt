/*
 * Shows a paged, pull-to-refresh list of merchant rows, the merchant summary counts and a search
 * box. startAction sets up the RecyclerView and adapter first, then loads page 0 and the counts,
 * then installs the search listener. The page field is shared. getMingxi and onRefresh reset it to
 * 0 and replace the rows, while onLoadMore increments it and appends rows. A keyboard search
 * replaces the rows with findSh results and stops load-more.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MingXiBean
import com.fenroren.xiaoniu.activity.bean.MingxiNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_shanghu_mingxi.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.MingXiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class ShanghuMingxiActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun setLayoutId() = R.layout.activity_shanghu_mingxi
    /**
     * Assigned in initView. Every network callback touches it, so initView must run before any
     * request is sent.
     */
    lateinit var adapter: MingXiAdapter
    var size = 10
    /**
     * A zero-based page index sent as a string. For example, after two load-more calls page is 2,
     * which asks for the third chunk of size 10.
     */
    var page = 0
    override fun startAction() {
        showLeftBackButton()
        search_bar2.visibility = View.VISIBLE
        // This must come before getMingxi, because the list callbacks use the adapter.
        initView()
        getMingxi()
        setList()
    }

    private fun initView() {
        adapter = MingXiAdapter(this)
        mingxi_recyclerView.setAdapter(adapter)
        var manager = LinearLayoutManager(this)
        mingxi_recyclerView.setLayoutManager(manager)
        mingxi_recyclerView.setRefreshListener(this)
        // Registers this activity as the load-more listener, with the footer layout that triggers
        // onLoadMore when it is reached.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        // Draws a 2-pixel light divider with zero side padding between rows.
        var decoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        decoration.setDrawLastItem(true)//是否绘制最后一条分割线
        decoration.setDrawHeaderFooter(false)//是否绘制头和尾的分割线
        mingxi_recyclerView.addItemDecoration(decoration)
    }

    private fun getMingxi() {
        page = 0
        UserMapper.myMerchantsList(page.toString(), size.toString(), "", "", "", "", "",object:OkGoStringCallBack<MingXiBean>(this,MingXiBean::class.java,false){
            override fun onSuccess2Bean(bean: MingXiBean) {
                // Clearing first makes the response replace any earlier rows instead of appending
                // to them.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
        // This request runs independently of the list request, and the two may finish in either
        // order.
        UserMapper.myMerchantsNum(object:OkGoStringCallBack<MingxiNum>(this,MingxiNum::class.java,false){
            override fun onSuccess2Bean(bean: MingxiNum) {
                zong.text = "商户总人数"+bean.data.total+"人"
                yidengji.text = "${bean.data.isRegisterTrue}"+"人"
                yijihuo.text = "${bean.data.isActivatedTrue}"+"人"
                weijihuo.text = "${bean.data.isActivatedFalse}"+"人"
            }
        })
    }

    /**
     * Reloads only the first page of the list. The summary counts are not re-fetched here.
     */
    override fun onRefresh() {
        page = 0
        UserMapper.myMerchantsList(page.toString(), size.toString(), "", "", "", "", "",object:OkGoStringCallBack<MingXiBean>(this,MingXiBean::class.java,false){
            override fun onSuccess2Bean(bean: MingXiBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // page is increased before the request, so the call asks for the page after the last one
        // loaded.
        page++
        UserMapper.myMerchantsList(page.toString(), size.toString(), "", "", "", "", "",object:OkGoStringCallBack<MingXiBean>(this,MingXiBean::class.java,false){
            override fun onSuccess2Bean(bean: MingXiBean) {
                // Appends without clearing, which extends the list that is already shown.
                adapter.addAll(bean.data)
            }
        })
    }
    private fun setList() {
        //监听软键盘搜索键事件
        search_sn.setOnEditorActionListener( TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm =  search_sn.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(getCurrentFocus().windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
                // searchList reads search_sn's text, so it must run before the field is cleared on
                // the next line.
                searchList()
                search_sn.setText(null)
            return@OnEditorActionListener true
        }
        false
        } )
    }

    private fun searchList() {
        // Always requests index 0 with 10 rows, independent of the page and size fields.
        UserMapper.findSh(0,10,search_sn.text.toString(),"","",object:OkGoStringCallBack<MingXiBean>(this,MingXiBean::class.java,false){
            override fun onSuccess2Bean(bean: MingXiBean) {
                adapter.clear()
                adapter.addAll(bean.data)
                // Stops load-more so that scrolling does not append pages of the unfiltered list
                // to the search results.
                adapter.stopMore()
            }
        })
    }
}
