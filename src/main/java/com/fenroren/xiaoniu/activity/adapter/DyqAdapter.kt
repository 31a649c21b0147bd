/*
 * Backs a list of DyqBean.DataBean rows, creating one DyqHolder per row; RecyclerArrayAdapter
 * stores the items and hands them to these holders.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.DyqBean
import com.fenroren.xiaoniu.activity.holder.DyqHolder

class DyqAdapter(context: Context, var kkk: Int) :
    RecyclerArrayAdapter<DyqBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DyqBean.DataBean> {
        // If kkk is reassigned, only holders created afterwards get the new value.
        return DyqHolder(parent,kkk)
    }

}
