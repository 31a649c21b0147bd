/*
 * Looks up merchants by one of three criteria and shows the first match's name and phone. Tapping
 * shanghu_guanli opens a list dialog, and the chosen position is stored in type. Tapping
 * change_tijiao sends ed_tv's text to ShangPingMapper.myMerchants. The text goes in the argument
 * slot that matches type, and the other two slots are empty strings. A response with at least one
 * entry reveals linlin. An empty response hides it and shows a toast. type starts at 0, so a
 * search works before the dialog is ever opened.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ShangHuXingXiBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_shanghu_guanli.*

import npay.npay.yinmengyuan.base.BaseActivity

import android.view.View

class ShanghuGuanliActivity : BaseActivity() {
    // 查询方式，对应下拉列表中选中项的下标
    var type = 0
    override fun setLayoutId() = R.layout.activity_shanghu_guanli

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商户管理")
        shanghu_guanli.setOnClickListener {
            getList()
        }
        change_tijiao.setOnClickListener {
            // An empty field stops before any request is made. Whitespace-only text is not empty,
            // so it is still sent.
            if (ed_tv.text.toString().isEmpty()){
                Toast.makeText(this@ShanghuGuanliActivity, "请输入内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the dialog assigns type, and always a position from 0 to 2. Any other value
            // would match no branch and send nothing.
            when (type) {
                // Position 0 puts the text in the first argument and leaves the other two blank.
                0 ->ShangPingMapper.myMerchants(ed_tv.text.toString(), "", "", object : OkGoStringCallBack<ShangHuXingXiBean>(this, ShangHuXingXiBean::class.java, false) {
                    override fun onSuccess2Bean(bean: ShangHuXingXiBean) {
                        // Only the first entry is displayed. Any further matches in bean.data are
                        // ignored.
                        if (bean.data.size >= 1) {
                                linlin.visibility = View.VISIBLE
                                tv1.text = bean.data[0].name
                                tv2.text = bean.data[0].phone

                        } else {
                            linlin.visibility = View.GONE
                            Toast.makeText(this@ShanghuGuanliActivity, "未查询到", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
                // Position 1 (the 手机号码 item) puts the text in the second argument.
                1 ->ShangPingMapper.myMerchants( "", ed_tv.text.toString(), "", object : OkGoStringCallBack<ShangHuXingXiBean>(this, ShangHuXingXiBean::class.java, false) {
                    override fun onSuccess2Bean(bean: ShangHuXingXiBean) {
                        if (bean.data.size >= 1) {
                            linlin.visibility = View.VISIBLE
                                tv1.text = bean.data[0].name
                                tv2.text = bean.data[0].phone

                        } else {
                            linlin.visibility = View.GONE
                            Toast.makeText(this@ShanghuGuanliActivity, "未查询到", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
                // Position 2 (the 机具设备号 item) puts the text in the third argument.
                2 ->ShangPingMapper.myMerchants("", "", ed_tv.text.toString(), object : OkGoStringCallBack<ShangHuXingXiBean>(this, ShangHuXingXiBean::class.java, false) {
                    override fun onSuccess2Bean(bean: ShangHuXingXiBean) {
                        if (bean.data.size >= 1) {
                                linlin.visibility = View.VISIBLE
                                tv1.text = bean.data[0].name
                                tv2.text = bean.data[0].phone

                        } else {
                            linlin.visibility = View.GONE
                            Toast.makeText(this@ShanghuGuanliActivity, "未查询到", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        }
    }

    fun addView() {
        LayoutInflater.from(this).inflate(R.layout.shanghuguanli_item, null)
    }

    private fun getList() {
        var items = arrayListOf<String>()
        items.add("商户管理")
        items.add("手机号码")
        items.add("机具设备号")
        // The variable is declared before it is assigned so the item callback can capture it and
        // dismiss the dialog. show() returns the dialog and fills it before any item can be
        // tapped.
        var materialDialog: MaterialDialog? = null
        materialDialog = MaterialDialog.Builder(this)
                .cancelable(true)
                .backgroundColor(Color.WHITE)
                .titleColorRes(R.color.textcolor)
                .contentColorRes(R.color.textcolor)
                .canceledOnTouchOutside(true)
                .items(items)
                .itemColorRes(R.color.textcolor)
                .itemsCallback(MaterialDialog.ListCallback { dialog, itemView, position, text ->
                    materialDialog?.dismiss()
                    // position indexes items, so 0, 1 and 2 map to the three labels. The chosen
                    // label becomes the selector's text, so the screen shows which field ed_tv
                    // will be searched by.
                    type = position
                    shanghu_guanli.text = items[position]
                }).show()
    }
}
