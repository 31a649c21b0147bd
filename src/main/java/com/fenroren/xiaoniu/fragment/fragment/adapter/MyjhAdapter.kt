/*
 * Shows MyjhBean.DataBean items in a list, where the RecyclerArrayAdapter base holds the items and
 * binds them.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.MyjhBean
import com.fenroren.xiaoniu.fragment.fragment.holder.MyjhHolder

class MyjhAdapter(context: Context) : RecyclerArrayAdapter<MyjhBean.DataBean>(context) {

    /**
     * Ignores viewType, so every row gets a MyjhHolder and its layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyjhBean.DataBean> {
        return MyjhHolder(parent)
    }


}
