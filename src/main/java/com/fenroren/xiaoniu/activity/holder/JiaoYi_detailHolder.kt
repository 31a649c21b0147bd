/*
 * Fills one monthly row of a transaction list: the month, amount and income go into header views,
 * and each inner list of the bean becomes a small inflated sub-row in a container. A click on the
 * fold area toggles that container's visibility and arrow icon, with the state kept in mStr.
 * setData sets the inflater before it calls addView.
 */
package com.fenroren.xiaoniu.activity.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.JYMoney2
import com.fenroren.xiaoniu.utils.getNum
import kotlinx.android.synthetic.main.jiaoyi_detail_item.view.*

class JiaoYi_detailHolder(parent: ViewGroup) : BaseViewHolder<JYMoney2.DataBean>(parent, R.layout.jiaoyi_detail_item) {
    // "aa": details folded, "bb": details expanded
    var mStr = "aa"
    // Assigned in setData before the addView calls, so addView fails with
    // UninitializedPropertyAccessException if it runs before any bind.
    lateinit var layout: LayoutInflater
    override fun setData(data: JYMoney2.DataBean) {
        super.setData(data)
        itemView.time_jiyi5.text = data.month.toString()
        itemView.jy_jy5.text = getNum(data.amount)
        itemView.sy_sy5.text = getNum(data.income)
        layout = LayoutInflater.from(context)
        // The holder is recycled, so sub-rows from the last bound item must be cleared or they
        // would pile up.
        itemView.ll_ljsy.removeAllViews()
        for (i in data.list.indices) {
            addView(data.list[i])
        }
        itemView.ll_fold2.setOnClickListener {
            if (mStr == "aa") {
                itemView.fold_jy_detail.setBackgroundResource(R.mipmap.up)
                mStr = "bb"
                itemView.ll_ljsy.visibility = View.VISIBLE

            } else {
                itemView.fold_jy_detail.setBackgroundResource(R.mipmap.down)
                mStr = "aa"
                itemView.ll_ljsy.visibility = View.GONE
            }
        }

        itemView.ll_fold2.setOnClickListener {
            if (mStr == "aa") {
                itemView.fold_jy_detail.setBackgroundResource(R.mipmap.up)
                mStr ="bb"
                itemView.ll_ljsy.visibility = View.VISIBLE

            } else {
                itemView.fold_jy_detail.setBackgroundResource(R.mipmap.down)
                mStr = "aa"
                itemView.ll_ljsy.visibility = View.GONE
            }
        }
    }

    private fun addView(list: List<String>) {
        // With a null parent, the root layout_* attributes of income_type_item are ignored.
        val view: View = layout.inflate(R.layout.income_type_item, null)
        val name = view.findViewById<TextView>(R.id.name7)
        val jy = view.findViewById<TextView>(R.id.dj_jy5)
        val sy = view.findViewById<TextView>(R.id.dj_sy5)
        // Each inner list needs at least three strings, read as name, amount and income; a shorter
        // list throws IndexOutOfBoundsException.
        name.text = list[0]
        jy.text = list[1]
        sy.text = list[2]
        itemView.ll_ljsy.addView(view)
    }
}
