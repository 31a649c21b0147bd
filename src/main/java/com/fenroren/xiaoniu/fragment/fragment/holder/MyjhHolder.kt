/*
 * Fills a list row from one MyjhBean.DataBean, putting its lower field's name and phone in the
 * first two text views and its count, as text, in the third.
 */
package com.fenroren.xiaoniu.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.MyjhBean

class MyjhHolder: BaseViewHolder <MyjhBean.DataBean>{

    constructor(parent: ViewGroup) :super(parent, R.layout.zhiyingfenrun_item) {

    }

    override fun setData(data: MyjhBean.DataBean) {
        super.setData(data)

        // The three views are looked up anew on each bind in the row layout given to the
        // constructor.
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text2 = itemView.findViewById<TextView>(R.id.text2)
        val text3 = itemView.findViewById<TextView>(R.id.text3)
        val lower = data.lower
        text1.text = lower.name
        val lower1 = data.lower
        text2.text = lower1.phone
        text3.text = data.count.toString()
    }
}
