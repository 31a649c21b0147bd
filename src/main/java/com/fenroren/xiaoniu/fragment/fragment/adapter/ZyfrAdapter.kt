/*
 * Shows ZyfrBean.DataBean items in a list, where the RecyclerArrayAdapter base holds the items and
 * binds them.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyfrBean
import com.fenroren.xiaoniu.fragment.fragment.holder.ZyfrHolder

class ZyfrAdapter(context: Context) : RecyclerArrayAdapter<ZyfrBean.DataBean>(context) {

    /**
     * Ignores viewType, so every row gets a ZyfrHolder and its layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZyfrBean.DataBean> {
        return ZyfrHolder(parent)
    }


}
