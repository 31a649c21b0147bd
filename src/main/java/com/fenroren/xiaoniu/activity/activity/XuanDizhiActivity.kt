/*
 * Address picker opened for a result. startAction sets the back button and the title, then getList
 * asks UserMapper.myAddress for the address list. The success callback fills a plain ListView with
 * two-line rows, and tapping one returns that address to the caller and closes the screen.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.AddressListBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

//选择收货地址页面
class XuanDizhiActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_xuan_dizhi
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("选择收货地址")
        getList()
    }

    /**
     * Lists the user's addresses; a tapped row goes back to QueRenDingDanActivity with result code
     * 2 and the extras "name" (name and phone), "address" (full address) and "id", shown there as
     * they are.
     */
    private fun getList() {
        UserMapper.myAddress(object : OkGoStringCallBack<AddressListBean>(this, AddressListBean::class.java) {
            override fun onSuccess2Bean(bean: AddressListBean) {
                val list = findViewById<ListView>(R.id.xuan_dizhi_list)
                // Row text is the receiver name, two spaces, the phone, a line break, then
                // province, city, district and addr joined with no separator.
                val rows = bean.data.map { it.receiverName + "  " + it.phone + "\n" + it.province + it.city + it.district + it.addr }
                list.adapter = ArrayAdapter(this@XuanDizhiActivity, android.R.layout.simple_list_item_1, rows)
                list.setOnItemClickListener { _, _, position, _ ->
                    val b = bean.data[position]
                    val intent = Intent()
                    intent.putExtra("name", b.receiverName + "  " + b.phone)
                    intent.putExtra("address", b.province + b.city + b.district + b.addr)
                    intent.putExtra("id", b.id.toString())
                    setResult(2, intent)
                    finish()
                }
            }
        })
    }
}
