/*
 * Shows one of three coupon lists, chosen by the "key" string in the fragment arguments: "1" loads
 * unused coupons, "2" used ones and "3" expired ones, each through its own UserMapper call.
 * onViewCreated reads the key, builds the adapter with initList and then sends the one matching
 * request. Each callback replaces the adapter's contents with the returned data. There is no
 * refresh or paging, so the list is loaded once each time the view is created.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.DyqAdapter
import com.fenroren.xiaoniu.activity.bean.DyqBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 抵用券
 */
class DiYouFragment : Fragment() {
    lateinit var adapter: DyqAdapter
    var key: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_diyou, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must carry a "key" entry, and key must be set before initList because the
        // adapter is built from it. A numeric value other than 1, 2 or 3 requests nothing and
        // leaves the list empty, while a non-numeric one makes Integer.parseInt in initList throw.
        key = arguments!!.getString("key")
        initList()
        if (key.equals("1"))
            getList1()
        if (key.equals("2"))
            getList2()
        if (key.equals("3"))
            getList3()
    }

    /**
     * 过期
     */
    private fun getList3() {
        UserMapper.overdue_Coupon(object : OkGoStringCallBack<DyqBean>(context!!, DyqBean::class.java, false) {
            override fun onSuccess2Bean(bean: DyqBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }


    /**
     * 已使用
     */
    private fun getList2() {
        UserMapper.used_Coupon(object : OkGoStringCallBack<DyqBean>(context!!, DyqBean::class.java, false) {
            override fun onSuccess2Bean(bean: DyqBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * 未使用
     */
    private fun getList1() {
        UserMapper.unused_Coupon(object : OkGoStringCallBack<DyqBean>(context!!, DyqBean::class.java, false) {
            override fun onSuccess2Bean(bean: DyqBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        // The key reaches the adapter as an Int, so "2" becomes 2.
        adapter = DyqAdapter(context!!, Integer.parseInt(key))
        view!!.findViewById<EasyRecyclerView>(R.id.new2_recyclerView).adapter = adapter
        view!!.findViewById<EasyRecyclerView>(R.id.new2_recyclerView).layoutManager = LinearLayoutManager(context)
    }
}
