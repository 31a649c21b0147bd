/*
 * Shows NotifyBean.DataBean items with one InformHolder per row; the viewType argument is ignored,
 * so every row is built the same way, and the base adapter supplies the data.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.NotifyBean
import com.fenroren.xiaoniu.activity.holder.InformHolder

class InformAdapter(context: Context) : RecyclerArrayAdapter<NotifyBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotifyBean.DataBean> {
        return InformHolder(parent)
    }



}
