/*
 * Lists MyOrderBean.DataBean items with MyOrderHolder rows.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MyOrderBean
import com.fenroren.xiaoniu.activity.holder.MyOrderHolder

public class OrderAdapter(context: Context) :
    RecyclerArrayAdapter<MyOrderBean.DataBean>(context) {
    /**
     * Declared to return BaseViewHolder<*>, so the compiler does not check here that
     * MyOrderHolder's item type matches MyOrderBean.DataBean.
     */
    public override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        return MyOrderHolder(parent)
    }

}
