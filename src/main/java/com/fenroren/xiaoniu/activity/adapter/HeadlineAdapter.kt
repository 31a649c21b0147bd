/*
 * Backs a list of TouTiaoBean.DataBean rows with one HeadlineHolder per row; RecyclerArrayAdapter
 * stores the items and binds each one to a holder it gets from OnCreateViewHolder.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TouTiaoBean
import com.fenroren.xiaoniu.activity.holder.HeadlineHolder

class HeadlineAdapter(context: Context) : RecyclerArrayAdapter<TouTiaoBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TouTiaoBean.DataBean> {
        return HeadlineHolder(parent)
    }
}
