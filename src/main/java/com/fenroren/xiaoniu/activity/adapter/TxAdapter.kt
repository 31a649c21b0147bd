/*
 * Supplies an EasyRecyclerView array adapter over TxMxBean.DataBean items, creating a TxMxHolder
 * for every view type so each row binds through that holder.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TxMxBean
import com.fenroren.xiaoniu.activity.holder.TxMxHolder

class TxAdapter(context: Context) : RecyclerArrayAdapter<TxMxBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TxMxBean.DataBean> {
        return TxMxHolder(parent)
    }
}
