/*
 * Lists OddBean objects directly rather than a nested DataBean type, creating an OddHolder for
 * each row; RecyclerArrayAdapter handles storage and binding.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.OddBean
import com.fenroren.xiaoniu.activity.holder.OddHolder

class OddAdapter(context: Context) : RecyclerArrayAdapter<OddBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OddBean> {
        return OddHolder(parent)
    }
}
