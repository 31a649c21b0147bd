/*
 * Shows ZyfxBean.DataBean items in a list, where the RecyclerArrayAdapter base holds the items and
 * binds them.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyfxBean
import com.fenroren.xiaoniu.fragment.fragment.holder.ZyfxHolder

class ZyfxAdapter(context: Context) : RecyclerArrayAdapter<ZyfxBean.DataBean>(context) {

    /**
     * Ignores viewType, so every row gets a ZyfxHolder and its layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZyfxBean.DataBean> {
        return ZyfxHolder(parent)
    }


}
