/*
 * Lists NewMyBean.DataBean items with one NewMyHolder per row; items are added through
 * RecyclerArrayAdapter, which then feeds each one to its holder for display.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.NewMyBean
import com.fenroren.xiaoniu.activity.holder.NewMyHolder

class NewMyouAdapter(context: Context) : RecyclerArrayAdapter<NewMyBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<NewMyBean.DataBean> {
        return NewMyHolder(parent)
    }
}
