/*
 * Shows the user's addresses in a vertical RecyclerView and opens AddDizhiActivity from the add
 * button. The list is fetched again in onResume, so returning from the add screen shows the new
 * entry.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.AddressListBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_dizhi_guanli.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.DiZhiGuanLiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class DizhiGuanliActivity : BaseActivity() {

    lateinit var adapter: DiZhiGuanLiAdapter
    var sLit: List<String> = ArrayList<String>()

    override fun setLayoutId(): Int {
        return R.layout.activity_dizhi_guanli
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("地址管理")
        initView()
        add_dizhi.setOnClickListener {
            val intent = Intent(this@DizhiGuanliActivity, AddDizhiActivity::class.java)
            startActivity(intent)
        }

    }

    private fun initView() {
        adapter = DiZhiGuanLiAdapter(this)
        dizhi_recyclerView.adapter = adapter
        dizhi_recyclerView.layoutManager= LinearLayoutManager(this)

    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return to this screen, for example after
        // AddDizhiActivity finishes.
        getList()
    }

    fun getList() {
        UserMapper.myAddress(object : OkGoStringCallBack<AddressListBean>(this, AddressListBean::class.java) {
            override fun onSuccess2Bean(bean: AddressListBean) {
                // Clearing before adding replaces the old rows rather than appending a second copy
                // on each resume.
                adapter.clear()
                adapter.addAll(bean.data)

            }
        })
    }
}
