/*
 * Lists SnHuaBean.DataBean items, creating one SnSearchHolder per row for every viewType;
 * RecyclerArrayAdapter stores the items and hands each one to its holder for display.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.SnHuaBean
import com.fenroren.xiaoniu.activity.holder.SnSearchHolder

class SnSearchAdapter(context: Context): RecyclerArrayAdapter<SnHuaBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SnHuaBean.DataBean> {
        return SnSearchHolder(parent)
    }

}
