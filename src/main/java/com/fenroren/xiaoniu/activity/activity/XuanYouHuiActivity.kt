/*
 * Shows the user's unused vouchers, lets them select all of them, and sends the chosen ids back to
 * the screen that opened it. The voucher list and the incoming money string live in the companion
 * object, so every instance shares them and they outlast a single activity. Each onResume fetches
 * the vouchers again, refills the shared list, and then refills the adapter from that list.
 * Submitting walks the same shared list to build the id string and a count, then returns them with
 * result code 3 and finishes.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.XuanYouHuiBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.XuanYouHuiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

// 选择优惠券页面
class XuanYouHuiActivity : BaseActivity() {
    /**
     * Assigned in initView; the click handlers and the fetch callback rely on it being set, and
     * reading it before then throws.
     */
    lateinit var adapter: XuanYouHuiAdapter
    var num: Int = 0

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("代金券")

        val intent = intent
        // mMoney changes only when the extra is present, so an intent without "money" keeps the
        // value left in the shared companion field.
        if (intent.getStringExtra("money") != null) {
            mMoney = intent.getStringExtra("money")
        }

        initView()

        // 全选
        findViewById<TextView>(R.id.right_text).setOnClickListener {
            // Marks every loaded voucher in place; the adapter shows this only after
            // notifyDataSetChanged, because no items are replaced.
            for (b in list) {
                b.isSelect = true
                adapter.notifyDataSetChanged()
            }
        }

        //提交 优惠卷选择状态
        findViewById<TextView>(R.id.change_tijiao).setOnClickListener {
            var ids = ""
            // 代金券id拼接
            for (bean in list) {
                if (bean.isSelect) {
                    // num counts the selected vouchers and is returned under the "address" key.
                    num++
                    if (ids.isEmpty()) {
                        // Builds a bracketed list. For example, selected ids 5 and 9 give "[5,9]",
                        // and none gives "[]".
                        ids = "[" + bean.id
                    } else {
                        ids = ids + "," + bean.id
                    }
                }
            }
            ids = if (ids.isEmpty()) "[]" else ids + "]"
            val intentq = Intent()
            intentq.putExtra("bagIds", ids)
            // The count is sent as a string; for example, two selected vouchers give "2".
            intentq.putExtra("address", num.toString())
            // The caller receives result code 3 with both extras.
            setResult(3, intentq)
            finish()
        }
    }

    private fun initView() {
        adapter = XuanYouHuiAdapter(this)
        //-----------绑定--------------
        findViewById<EasyRecyclerView>(R.id.youhui_recyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.youhui_recyclerView).layoutManager = layoutManager
    }

    override fun onResume() {
        super.onResume()
        getList1()
    }


    // 未使用列表
    fun getList1() {
        UserMapper.myDiscountUnUsed(object : OkGoStringCallBack<XuanYouHuiBean>(this@XuanYouHuiActivity, XuanYouHuiBean::class.java, false) {
            override fun onSuccess2Bean(bean: XuanYouHuiBean) {
                // Clearing first means a repeated resume does not duplicate entries. The adapter
                // is then rebuilt from the same list, so its rows match the items that select-all
                // and submit read.
                list.clear()
                list.addAll(bean.data)
                adapter.clear()
                adapter.addAll(list)
            }

        })
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_xuanyouhui
    }

    // UI数据
    companion object {
        var list: ArrayList<XuanYouHuiBean.DataBean> = ArrayList()

        var mMoney: String? = null

    }
}
