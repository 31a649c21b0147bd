/*
 * Fills a list row from one ZyfrBean.DataBean, putting the merchant's name and phone in the first
 * two text views and the amount, as text, in the third.
 */
package com.fenroren.xiaoniu.fragment.fragment.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyfrBean

class ZyfrHolder(parent: ViewGroup) : BaseViewHolder<ZyfrBean.DataBean>(parent, R.layout.zhiyingfenrun_item){

    override fun setData(data: ZyfrBean.DataBean) {
        super.setData(data)
        // The views are found again on every bind rather than kept in fields.
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text2 = itemView.findViewById<TextView>(R.id.text2)
        val text3 = itemView.findViewById<TextView>(R.id.text3)
        val merchant = data.merchant
        text1.text = merchant.name
        val merchant1 = data.merchant
        text2.text = merchant1.phone
        text3.text = data.amount.toString()
    }


}
