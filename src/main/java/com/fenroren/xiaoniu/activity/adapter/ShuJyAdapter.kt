/*
 * Lists ShJyBean.DataBean items with one SHuDetailHolder per row, whatever the viewType; storing
 * the items and binding them to holders is left to RecyclerArrayAdapter.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ShJyBean
import com.fenroren.xiaoniu.activity.holder.SHuDetailHolder

class ShuJyAdapter(context: Context):RecyclerArrayAdapter<ShJyBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShJyBean.DataBean> {
        return SHuDetailHolder(parent)
    }
}
