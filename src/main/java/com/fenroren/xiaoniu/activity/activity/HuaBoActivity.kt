/*
 * Shows a searchable, paged list of serial-numbered items from UserMapper.FindSn and sends the
 * selected serial numbers, with a phone number, through UserMapper.distributeMany. onRefresh
 * resets the page to 0 and replaces the contents of both the shared list and the adapter.
 * onLoadMore moves to the next page and appends to both. The select-all button and the transfer
 * dialog read and write the isSelect flags on the items in list, not on the adapter, so list must
 * stay in step with what is shown.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SnHuaBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_huaboi.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.PopListAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class HuaBoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter2: PopListAdapter
    /**
     * Zero-based page index, sent as a string. onRefresh sets it back to 0 and onLoadMore raises
     * it before requesting, so the first load-more asks for page "1".
     */
    var page: Int = 0
    override fun onRefresh() {
        page = 0
        // The two search fields are read each time this runs, so it always uses their current
        // text.
        UserMapper.FindSn("", etSn_guanli.text.toString(), etSn2_guanli.text.toString(), page.toString(), object : OkGoStringCallBack<SnHuaBean>(this@HuaBoActivity, SnHuaBean::class.java, false) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                // Clearing and refilling list keeps it matching the adapter, and it drops any
                // selection made before the refresh.
                list.clear()
                list.addAll(bean.data)
                adapter2.clear()
                adapter2.addAll(list)
            }
        })
    }

    override fun onLoadMore() {
        page += 1
        UserMapper.FindSn("", etSn_guanli.text.toString(), etSn2_guanli.text.toString(), page.toString(), object : OkGoStringCallBack<SnHuaBean>(this@HuaBoActivity, SnHuaBean::class.java, false) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                // Both are appended so that the select-all and transfer code, which walk list,
                // also see items loaded on later pages.
                list.addAll(bean.data)
                adapter2.addAll(bean.data)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_huaboi
    }

    @SuppressLint("WrongViewCast")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具管理")
        initPrePare()
        // initPrePare must run first, because onRefresh uses the lateinit adapter2.
        onRefresh()
    }


    companion object {
        /**
         * Lives in the companion object, so every instance of this activity shares one list.
         */
        var list = ArrayList<SnHuaBean.DataBean>()
    }

    /**
     * Scratch flag for the select-all click. "aa" means at least one item is unselected, and "cc"
     * is the resting value.
     */
    var mStr = "cc"
    private fun initPrePare() {
        adapter2 = PopListAdapter(this@HuaBoActivity)
        gouwuche_recyclerView.adapter = adapter2
        val linearLayoutManager = LinearLayoutManager(this@HuaBoActivity)
        gouwuche_recyclerView.setLayoutManager(linearLayoutManager)
        gouwuche_recyclerView.setRefreshListener(this)
        adapter2.setMore(R.layout.easy_recycle_view_more, this)
        adapter2.setNoMore(R.layout.easy_recycle_view_nomore)
        // Toggles all items. If any item is unselected, all are selected. Otherwise all are
        // cleared, which also covers an empty list. For example, with three items and one
        // unselected, all three become selected, and a second click clears all three.
        quanxuan.setOnClickListener {
            for (item in list) {
                if (!item.isSelect) {
                    mStr = "aa"
                }
            }
            when {
                mStr == "aa" -> for (item in list) {
                    item.isSelect = true
                    adapter2.notifyDataSetChanged() }
                mStr != "aa" -> for (item in list) {
                    item.isSelect = false
                    adapter2.notifyDataSetChanged() }
            }
            // Reset so the next click judges the selection afresh.
            mStr = "cc"
        }
        // Searching restarts from page 0 with the current field values.
        search_guanli.setOnClickListener { onRefresh() }
        huabo.setOnClickListener {
            val content = LayoutInflater.from(this@HuaBoActivity).inflate(R.layout.huabo_pop_layout, null)
            val find1 = content.findViewById<View>(R.id.phone1) as EditText
            val checkBox = content.findViewById<CheckBox>(R.id.q_check2)
            MaterialDialog.Builder(this@HuaBoActivity).customView(content, false).cancelable(false).backgroundColor(Color.WHITE).title("划拨手机号").titleColor(Color.parseColor("#8089A3")).titleGravity(GravityEnum.CENTER).positiveText("确认").negativeText("取消").canceledOnTouchOutside(false).canceledOnTouchOutside(true)
                    .onPositive { _, _ ->
                        if (find1.text.toString().isEmpty()) {
                            Toast.makeText(this@HuaBoActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                            // An empty phone number shows a toast and sends no request.
                            return@onPositive
                        }
                        // Builds a JSON array of the selected serial numbers
                        var sn: String = ""
                        // Only selected items are used, in list order. For example, with A
                        // selected, B not and C selected, this builds ["A","C" and the closing
                        // bracket is added below.
                        for (item in list) {
                            if (item.isSelect) {
                                sn = if (sn.isEmpty()) {
                                    "[\"" + item.sn + "\""
                                } else {
                                    "$sn,\"" + item.sn + "\""
                                }
                            }
                        }
                        // An empty selection sends "[]"; one selected item gives ["X"].
                        sn = if (sn.isEmpty()) "[]" else "$sn]"
                        // The checkbox state is passed as distributeMany's boolean argument. The
                        // two branches differ only in that value.
                        if (checkBox.isChecked) {
                            UserMapper.distributeMany( sn, find1.text.toString(), true, object : OkGoStringCallBack<BaseBean>(this@HuaBoActivity, BaseBean::class.java, false) {
                                override fun onSuccess2Bean(bean: BaseBean) {
                                    Toast.makeText(this@HuaBoActivity, "划拨成功", Toast.LENGTH_SHORT).show()
                                    // A successful transfer closes the screen rather than
                                    // reloading the list.
                                    finish()
                                }
                            })
                        } else {
                            UserMapper.distributeMany( sn, find1.text.toString(), false, object : OkGoStringCallBack<BaseBean>(this@HuaBoActivity, BaseBean::class.java, false) {
                                override fun onSuccess2Bean(bean: BaseBean) {
                                    Toast.makeText(this@HuaBoActivity, "划拨成功", Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            })
                        }
                    }.show()
        }
    }
}
