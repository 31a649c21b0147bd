/*
 * Fills a list row from one ZyjhBean.DataBean, putting the merchant's name and phone in the first
 * two text views and the count, as text, in the third.
 */
package com.fenroren.xiaoniu.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyjhBean

class ZyjhHolder : BaseViewHolder<ZyjhBean.DataBean> {

    constructor(parent: ViewGroup) : super(parent, R.layout.zhiyingfenrun_item) {

    }

    override fun setData(data: ZyjhBean.DataBean) {
        super.setData(data)

        // Each bind looks the views up again, so the ids text1 to text3 must exist in the layout
        // given to the constructor.
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text2 = itemView.findViewById<TextView>(R.id.text2)
        val text3 = itemView.findViewById<TextView>(R.id.text3)
        val merchant = data.merchant
        text1.text = merchant.name
        val merchant1 = data.merchant
        text2.text = merchant1.phone
        text3.text = data.count.toString()


    }
}
