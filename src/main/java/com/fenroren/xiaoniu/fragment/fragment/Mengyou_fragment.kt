/*
 * Shows a paged list of TxlAdapter rows loaded through UserMapper.mengyouTxl, with two popup menus
 * for picking a sort order and a status filter. A menu pick is written as text into paixu_mengyou
 * or state_mengyou. onRefresh then reads those texts back to set the query fields mPx, mJust,
 * mType and mNotice and requests page 0. Pull-to-refresh, menu picks and an EventBus "remark"
 * string all go through onRefresh, which replaces the list on success. Load-more reuses the same
 * query fields with the next page and appends. initPrePare must run before initPopWindow, because
 * the menu adapters are built over menuData1 and menuData2.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.SimpleAdapter

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.TxlAdapter
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.mengyou_fragment_layout.*

import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Mengyou_fragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: TxlAdapter
    /**
     * Page number sent to mengyouTxl as a string: onRefresh resets it to 0 and onLoadMore
     * increments it.
     */
    var page = 0
    lateinit var menuAdapter1 : SimpleAdapter
    lateinit var menuAdapter2 : SimpleAdapter
    var popMenu: PopupWindow? = null
    var popListView: ListView? = null
    var menuData1: MutableList<Map<String, String>>? = null
    var menuData2: MutableList<Map<String, String>>? = null
    /**
     * Which menu the shared popup list is showing: 0 for sort and 1 for status. The item click
     * handler uses it to pick the data list and the label to update.
     */
    internal var menuIndex: Int = 0
    /**
     * The query fields keep their values between calls, so onLoadMore repeats the last query. mPx
     * starts as "createAt", the same value the default sort sets.
     */
    var mPx="createAt"
    var mType=""
    var mJust=""
    var mNotice=""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.mengyou_fragment_layout, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber is registered twice. The fragment unregisters
        // only in onDestroy, so a recreated view would otherwise register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initPrePare()
        initPopWindow()
        onRefresh()
        initAdapter()
        //排序菜单
        this.rl_paixu_mengyou.setOnClickListener {
            // Both menus share one ListView, so the adapter is swapped before showing and
            // menuIndex records which menu is open.
            popListView!!.adapter = menuAdapter1
            showLocation(view_mengyou)
            menuIndex = 0
        }
        //状态筛选菜单
        this.rl_state_mengyou.setOnClickListener {
            popListView!!.adapter = menuAdapter2
            showLocation(view_mengyou)
            menuIndex = 1
        }
    }

    private fun initAdapter() {
        adapter=TxlAdapter(context!!)
        this.mengyou_recyclerView.adapter = adapter
        val manager = LinearLayoutManager(context)
        this.mengyou_recyclerView.layoutManager = manager
        this.mengyou_recyclerView.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)

    }


    private fun showLocation(anchor: View?) {
        // On API 24 and above, the height is the screen height minus the anchor's bottom edge in
        // screen coordinates. For example, 1920 − 400 gives a popup of 1520 px below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            // 7.0 及以上按锚点下方剩余的屏幕高度设置弹窗高度
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            val height = anchor!!.resources.displayMetrics.heightPixels - rect.bottom
            popMenu!!.setHeight(height)
            popMenu!!.showAsDropDown(anchor, 0, 0)
        } else {
            popMenu!!.showAsDropDown(anchor, 0, 0)
        }
    }

    private fun initPrePare() {
        menuData1 = mutableListOf()
        // Each label goes into a one-key "name" map, the key SimpleAdapter binds to
        // listview_popwind_tv. A row's position in the popup equals its index here, and onRefresh
        // matches these exact strings.
        for (resultsBean in arrayOf("默认排序", "交易额从高到低", "交易额从低到高", "增长幅度从高到低", "增长幅度从低到高", "服务商数量从高到低", "服务商数量从低到高", "终端数量从高到低", "终端数量从低到高", "商户数量从高到低", "商户数量从低到高" )) {
            val map = HashMap<String, String>()
            map["name"] = resultsBean
            menuData1!!.add(map)
        }
        menuData2 = mutableListOf()
        for (resultsBean in arrayOf("全部", "已实名", "未实名", "警示")) {
            val map = HashMap<String, String>()
            map["name"] = resultsBean
            menuData2!!.add(map)
        }

    }
    private fun initPopWindow() {
        val view = View.inflate(context, R.layout.popwin_supplier_list, null)
        popMenu = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Outside touches together with a background drawable let a tap outside the popup dismiss
        // it.
        popMenu!!.isOutsideTouchable = true
        popMenu!!.setBackgroundDrawable(BitmapDrawable())
        popMenu!!.isFocusable = true
        popMenu!!.animationStyle = R.style.popwin_anim_style
        popListView = view.findViewById(R.id.popwin_supplier_list_lv) as ListView
        val bottomView = view.findViewById<View>(R.id.popwin_supplier_list_bottom)
        // The area below the list acts as a dismiss button.
        bottomView.setOnClickListener { popMenu!!.dismiss() }
        menuAdapter1 = SimpleAdapter(context, menuData1, R.layout.item_listview_popwin, arrayOf("name"), intArrayOf(R.id.listview_popwind_tv))
        menuAdapter2 = SimpleAdapter(context, menuData2, R.layout.item_listview_popwin, arrayOf("name"), intArrayOf(R.id.listview_popwind_tv))
        popListView!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            popMenu!!.dismiss()
            if (menuIndex == 0) {
                // The chosen label is shown on screen and also drives the query, because onRefresh
                // reads it back from this view.
                this.paixu_mengyou.text = menuData1!![position]["name"]
                onRefresh()
            }else if (menuIndex ==1) {
                this.state_mengyou.text = menuData2!![position]["name"]
                onRefresh()
            }
        }
    }


    override fun onRefresh() {
        page = 0
        // Example: choosing "交易额从低到高" sets mPx to "allTradeAmount" and mJust to "asc". Only the
        // default sort clears all four fields. If the text matches no branch, the previous values
        // stay.
        if (this.paixu_mengyou.text=="默认排序"){
            mPx="createAt"
            mType=""
            mJust=""
            mNotice=""
        }else if (this.paixu_mengyou.text=="交易额从高到低"){
            mPx="allTradeAmount"
            mJust="desc"
        }else if (this.paixu_mengyou.text=="交易额从低到高"){
            mPx="allTradeAmount"
            mJust="asc"
        }else if (this.paixu_mengyou.text=="增长幅度从高到低"){
            mPx="tradeAmplitude"
            mJust="desc"
        }else if (this.paixu_mengyou.text=="增长幅度从低到高"){
            mPx="tradeAmplitude"
            mJust="asc"
        }else if (this.paixu_mengyou.text=="服务商数量从高到低"){
            mPx="companionNum"
            mJust="desc"
        }else if (this.paixu_mengyou.text=="服务商数量从低到高"){
            mPx="companionNum"
            mJust="asc"
        }else if (this.paixu_mengyou.text=="终端数量从高到低"){
            mPx="deviceNum"
            mJust="desc"
        }else if (this.paixu_mengyou.text=="终端数量从低到高"){
            mPx="deviceNum"
            mJust="asc"
        }else if (this.paixu_mengyou.text=="商户数量从高到低"){
            mPx="merchantNum"
            mJust="desc"
        }else if (this.paixu_mengyou.text=="商户数量从低到高"){
            mPx="merchantNum"
            mJust="asc"
        }

        // "状态" is not in menuData2, so it can only be the label's initial text; it is handled like
        // "全部" and clears both filters.
        if (this.state_mengyou.text=="状态"){
            mType=""
            mNotice=""
        }else if (this.state_mengyou.text=="全部"){
            mType=""
            mNotice=""
        }else if(this.state_mengyou.text=="已实名"){
            mType="11"
            mNotice=""
        }else if(this.state_mengyou.text=="未实名"){
            mType="22"
            mNotice=""
        }else if(this.state_mengyou.text=="警示"){
            mType=""
            mNotice="11"
        }
        // On success the adapter is cleared before adding, so page 0 replaces the old rows instead
        // of appending to them.
        UserMapper.mengyouTxl(page.toString(), mPx, mJust, mType, mNotice,"", object : OkGoStringCallBack<MengYouTxlBean>(context!!, MengYouTxlBean::class.java, false) {
            override fun onSuccess2Bean(bean: MengYouTxlBean) {
                adapter.clear()
                adapter.addAll(bean.data)

            }

        })

    }

    override fun onLoadMore() {
        // The page is incremented before the request, so the first load-more after a refresh asks
        // for page "1".
        page++
        UserMapper.mengyouTxl(page.toString(), mPx, mJust, mType, mNotice,"", object : OkGoStringCallBack<MengYouTxlBean>(context!!, MengYouTxlBean::class.java, false) {
            override fun onSuccess2Bean(bean: MengYouTxlBean) {
                adapter.addAll(bean.data)
            }

        })
    }

    /**
     * Runs on the main thread because onRefresh reads and updates views. Any string other than
     * "remark" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDD(mStr: String){
        if (mStr=="remark"){
            onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so the fragment stops receiving events
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }



}
