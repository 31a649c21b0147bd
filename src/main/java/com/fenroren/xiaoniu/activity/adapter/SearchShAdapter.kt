/*
 * Lists ShuTxlBean.DataBean items with ShanghuHolder rows, the same item and holder types that
 * ShuTxlAdapter uses, so a change to ShanghuHolder shows up in both lists.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ShuTxlBean
import com.fenroren.xiaoniu.activity.holder.ShanghuHolder

class SearchShAdapter(context: Context) : RecyclerArrayAdapter<ShuTxlBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ShuTxlBean.DataBean> {
        return ShanghuHolder(parent)
    }
}
