/*
 * Lists TxBean.DataBean items through TxHodler rows, one per row regardless of viewType;
 * RecyclerArrayAdapter keeps the items and binds each one to its holder.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TxBean
import com.fenroren.xiaoniu.activity.holder.TxHodler

class TxjuAdapter(context: Context) : RecyclerArrayAdapter<TxBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TxBean.DataBean> {
        return TxHodler(parent)
    }
}
