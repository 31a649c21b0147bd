/*
 * Lists NewShBean.DataBean items with one NewShHolder per row, regardless of viewType;
 * RecyclerArrayAdapter keeps the items and passes each one to the holder created here.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.NewShBean
import com.fenroren.xiaoniu.activity.holder.NewShHolder

class NewShAdapter(context: Context) : RecyclerArrayAdapter<NewShBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<NewShBean.DataBean> {
        return NewShHolder(parent)
    }
}
