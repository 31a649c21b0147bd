/*
 * Lists TuiGuangBean2.DataBean items with one TuiGuangHolder per row; the adapter only chooses the
 * holder, while item storage and binding come from RecyclerArrayAdapter.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TuiGuangBean2
import com.fenroren.xiaoniu.activity.holder.TuiGuangHolder

class TuiGuangAdapter(context: Context) : RecyclerArrayAdapter<TuiGuangBean2.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TuiGuangBean2.DataBean> {
        return TuiGuangHolder(parent)
    }
}
