/*
 * Shows MyfrBean.DataBean items in a list, where the RecyclerArrayAdapter base holds the items and
 * binds them.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.MyfrBean
import com.fenroren.xiaoniu.fragment.fragment.holder.MyfrHolder

class MyfrAdapter(context: Context) : RecyclerArrayAdapter<MyfrBean.DataBean>(context) {

    /**
     * Ignores viewType, so every row gets a MyfrHolder and its layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyfrBean.DataBean> {
        return MyfrHolder(parent)
    }


}
