/*
 * Shows ZyjhBean.DataBean items in a list, where the RecyclerArrayAdapter base holds the items and
 * binds them.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.ZyjhBean
import com.fenroren.xiaoniu.fragment.fragment.holder.ZyjhHolder

class ZyjhAdapter(context: Context) : RecyclerArrayAdapter<ZyjhBean.DataBean>(context) {

    /**
     * Ignores viewType, so every row gets a ZyjhHolder and its layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZyjhBean.DataBean> {
        return ZyjhHolder(parent)
    }


}
