/*
 * Shows a paged list fetched by UserMapper.shanghuTxl in a pull-to-refresh recycler view, with two
 * popup menus for sort order and status filter. onViewCreated does the setup in order: it builds
 * the menu data, then the popup and its adapters over that data, then the list adapter, then the
 * first refresh. Picking a menu item writes its label into a text view. onRefresh reads those
 * labels back into mPx, mJust, mType and mNotice, and onLoadMore reuses them for later pages.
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
import com.fenroren.xiaoniu.activity.adapter.ShuTxlAdapter
import com.fenroren.xiaoniu.activity.bean.ShuTxlBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.mengyou_fragment_layout.*

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Registers itself in initAdapter as both the pull-to-refresh listener and the load-more listener
 * of the recycler view.
 */
class Shanghu_fragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter: ShuTxlAdapter
    /**
     * Index of the last page shown; onRefresh resets it to 0 and only a successful onLoadMore
     * advances it.
     */
    var page = 0
    /**
     * Each entry is a map with the single key "name", which the SimpleAdapters bind to the row's
     * text view.
     */
    var menuData1: MutableList<Map<String, String>>? = null
    var menuData2: MutableList<Map<String, String>>? = null
    lateinit var menuAdapter1: SimpleAdapter
    lateinit var menuAdapter2: SimpleAdapter
    /**
     * Tells the shared popup's click handler which menu is showing: 0 for sort, 1 for status.
     */
    internal var menuIndex: Int = 0
    var popMenu: PopupWindow? = null
    var popListView: ListView? = null
    /**
     * These four values are sent as they stand in every request and are only reassigned in
     * onRefresh.
     */
    var mPx = "createAt"//排序类型
    var mType = ""
    var mJust = ""//排序方式
    var mNotice = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mengyou_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initPrePare must come before initPopWindow, which hands menuData1 and menuData2 to the
        // adapters. initAdapter must come before onRefresh, whose success callback writes into the
        // lateinit adapter.
        initPrePare()
        initPopWindow()
        initAdapter()
        onRefresh()
        rl_paixu_mengyou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // One ListView serves both menus, so each button swaps in its own adapter before
                // showing the popup.
                popListView!!.adapter = menuAdapter1
                showLocation(view_mengyou)
                menuIndex = 0//显示排序菜单
            }

        })
        rl_state_mengyou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                popListView!!.adapter = menuAdapter2
                showLocation(view_mengyou)
                menuIndex = 1//显示状态菜单
            }
        })
    }
    private fun initAdapter() {
        adapter = ShuTxlAdapter(context!!)
        mengyou_recyclerView.adapter = adapter
        var manager = LinearLayoutManager(context)
        mengyou_recyclerView.layoutManager = manager
        mengyou_recyclerView.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)

    }

    private fun initPrePare() {
        menuData1 = ArrayList()
        val ss1: Array<String> = arrayOf("默认排序","交易额从高到低", "交易额从低到高", "增长幅度从高到低", "增长幅度从低到高")
        for (s in ss1) {
            val item: MutableMap<String, String> = HashMap()
            item.put("name", s)
            menuData1!!.add(item)
        }
        menuData2 = ArrayList()
        val ss2: Array<String> = arrayOf("全部", "已激活", "未激活", "警示")
        for (s in ss2) {
            val item: MutableMap<String, String> = HashMap()
            item.put("name", s)
            menuData2!!.add(item)
        }
    }

    private fun showLocation(anchorView: View?) {
        val currentVersion: Int = Build.VERSION.SDK_INT
        // On API 24 and later, the height is set to the space below the anchor. For example, a
        // 1920-pixel screen with the anchor's bottom at 300 gives 1620. Older versions keep the
        // size given at construction.
        if (currentVersion >= 24) {
            val visibleFrame = Rect()
            anchorView!!.getGlobalVisibleRect(visibleFrame)
            val height: Int =
                anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom
            popMenu!!.height = height
            popMenu!!.showAsDropDown(anchorView, 0, 0)
        } else {
            popMenu!!.showAsDropDown(anchorView, 0, 0)
        }
    }

    private fun initPopWindow() {
        val popView: View = View.inflate(context, R.layout.popwin_supplier_list, null)
        // -1 for width and height is MATCH_PARENT.
        popMenu = PopupWindow(popView, -1, -1)
        popMenu!!.setOutsideTouchable(true)
        // The background drawable is set together with outside-touchable so that touches outside
        // the popup close it.
        popMenu!!.setBackgroundDrawable(BitmapDrawable())
        popMenu!!.isFocusable = true
        popMenu!!.setAnimationStyle(R.style.popwin_anim_style)
        popListView = popView.findViewById(R.id.popwin_supplier_list_lv) as ListView
        // Tapping the bottom area closes the menu without changing any selection.
        val bottomView: View = popView.findViewById(R.id.popwin_supplier_list_bottom)
        bottomView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                popMenu!!.dismiss()
            }

        })
        menuAdapter1 = SimpleAdapter(
            context,
            menuData1,
            R.layout.item_listview_popwin,
            arrayOf("name"),
            intArrayOf(R.id.listview_popwind_tv)
        )
        menuAdapter2 =
            SimpleAdapter(
                context,
                menuData2,
                R.layout.item_listview_popwin,
                arrayOf("name"),
                intArrayOf(R.id.listview_popwind_tv)
            )
        popListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { arg0, arg1, position, id ->
                popMenu!!.dismiss()
                if (menuIndex == 0) {
                    // The label becomes the only record of the choice, because onRefresh compares
                    // this text, so menu strings must match onRefresh's literals exactly.
                    paixu_mengyou.setText(menuData1!!.get(position).get("name"))
                    onRefresh()
                } else if (menuIndex == 1) {
                    state_mengyou.setText(menuData2!!.get(position).get("name"))
                    onRefresh()
                }
            }

    }

    override fun onRefresh() {//刷新
        page=0
        // Each sort label picks a field and a direction; for example, "交易额从低到高" gives mPx
        // "infoTradeAmountAll" and mJust "asc". If the text matches no label, the previous values
        // stay.
        if (paixu_mengyou.text == "默认排序") {
            mPx = "createAt"
            mType = ""
            mJust = ""
            mNotice = ""
        } else if (paixu_mengyou.text == "交易额从高到低") {
            mPx = "infoTradeAmountAll"
            mJust = "desc"
        } else if (paixu_mengyou.text == "交易额从低到高") {
            mPx = "infoTradeAmountAll"
            mJust = "asc"
        } else if (paixu_mengyou.text == "增长幅度从高到低") {
            mPx = "amplitude"
            mJust = "desc"
        } else if (paixu_mengyou.text == "增长幅度从低到高") {
            mPx = "amplitude"
            mJust = "asc"
        }
        // "状态" is handled the same as "全部" and clears both filters. "警示" filters through mNotice
        // instead of mType, giving mType "" and mNotice "11".
        if (state_mengyou.text == "状态") {
            mType = ""
            mNotice = ""
        } else if (state_mengyou.text == "全部") {
            mType = ""
            mNotice = ""
        } else if (state_mengyou.text == "已激活") {
            mType = "11"
            mNotice = ""
        } else if (state_mengyou.text == "未激活") {
            mType = "22"
            mNotice = ""
        } else if (state_mengyou.text == "警示") {
            mType = ""
            mNotice = "11"
        }
        // Always requests page 0, using the values just derived from the labels.
        UserMapper.shanghuTxl(
            page.toString(),
            mPx,
            mJust,
            mType,
            mNotice,
            "",
            object : OkGoStringCallBack<ShuTxlBean>(context!!, ShuTxlBean::class.java, false) {
                override fun onSuccess2Bean(bean: ShuTxlBean) {
                    // Clearing only in the success path means a failed refresh leaves the old rows
                    // on screen.
                    adapter.clear()
                    adapter.addAll(bean.data)
                }
            })
    }

    /**
     * Appends the page after the last one loaded, using the sort and filter values set by the most
     * recent onRefresh.
     */
    override fun onLoadMore() {//加载更多
        // page advances only after a successful load, so a failed load requests the same page on
        // the next attempt.
        UserMapper.shanghuTxl(
            (page + 1).toString(),
            mPx,
            mJust,
            mType,
            mNotice,
            "",
            object : OkGoStringCallBack<ShuTxlBean>(context!!, ShuTxlBean::class.java, false) {
                override fun onSuccess2Bean(bean: ShuTxlBean) {
                    page++
                    adapter.addAll(bean.data)
                }
            })
    }
}
