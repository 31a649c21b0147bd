/*
 * Backs a list of MoneyBean2.DataBean rows, creating one ChannelHolder per row;
 * RecyclerArrayAdapter keeps the item list and hands items to these holders.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MoneyBean2
import com.fenroren.xiaoniu.activity.holder.ChannelHolder

class ChannelAdapter(context: Context,var mId:String):RecyclerArrayAdapter<MoneyBean2.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MoneyBean2.DataBean> {
        // Each new holder receives the value mId holds at that moment.
        return ChannelHolder(parent, mId)
    }


}
