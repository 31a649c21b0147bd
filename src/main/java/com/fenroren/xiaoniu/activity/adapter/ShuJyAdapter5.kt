/*
 * Lists ShuJyBean5.DataBean items with one ShuJyHolder5 per row; RecyclerArrayAdapter keeps the
 * list and binds each item to the holder created by OnCreateViewHolder.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ShuJyBean5
import com.fenroren.xiaoniu.activity.holder.ShuJyHolder5

//刷卡交易的适配器
class ShuJyAdapter5(context: Context):RecyclerArrayAdapter<ShuJyBean5.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShuJyBean5.DataBean> {
    return ShuJyHolder5(parent)
    }
}
