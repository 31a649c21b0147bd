/*
 * Binds one monthly income entry to a row with month, amount and income, plus a foldable list of
 * breakdown rows. setData fills the header, rebuilds the breakdown container from data.list
 * through addView, and installs a click handler that shows or hides that container.
 */
package com.fenroren.xiaoniu.activity.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MyInComeBean
import com.fenroren.xiaoniu.utils.getNum
import kotlinx.android.synthetic.main.jiaoyi_detail_item.view.*

class MyIncomeHodler(parent: ViewGroup) :
    BaseViewHolder<MyInComeBean.DataBean>(parent, R.layout.jiaoyi_detail_item) {
    // Holds "aa" while folded and "bb" while expanded; it is set only at construction, so it
    // carries over when the holder is rebound to another item.
    var mStr: String

    init {
        mStr = "aa"
    }


    override fun setData(data: MyInComeBean.DataBean) {
        super.setData(data)
        itemView.time_jiyi5.text = data.month.toString()
        itemView.jy_jy5.text = getNum(data.amount)
        itemView.sy_sy5.text = getNum(data.income)
        // Must be assigned before addView runs, because addView reads this lateinit field.
        layout = LayoutInflater.from(context)
        // Clearing first keeps a rebind from stacking rows left by earlier items.
        itemView.ll_ljsy.removeAllViews()
        for (i in 0 until data.list.size) {
            addView(data.list[i])
        }
        itemView.ll_fold2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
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

        })

    }

    lateinit var layout: LayoutInflater
    // Each entry needs at least three strings: for example ["a","b","c"] puts "a" in name7, "b" in
    // dj_jy5 and "c" in dj_sy5.
    private fun addView(list: List<String>) {
        val bt = layout.inflate(R.layout.income_type_item, null)
        var text1 = bt.findViewById(R.id.name7) as TextView
        var text2 = bt.findViewById(R.id.dj_jy5) as TextView
        var text3 = bt.findViewById(R.id.dj_sy5) as TextView
        text1.text = list[0]
        text2.text = list[1]
        text3.text = list[2]
        itemView.ll_ljsy.addView(bt)

    }
}
