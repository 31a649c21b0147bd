/*
 * Shows JYMoney2.DataBean items; RecyclerArrayAdapter calls OnCreateViewHolder whenever the list
 * needs a new row view, and this method always returns a JiaoYi_detailHolder built with that
 * parent.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.JYMoney2
import com.fenroren.xiaoniu.activity.holder.JiaoYi_detailHolder

class JiaoYiAdapter(context: Context) : RecyclerArrayAdapter<JYMoney2.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JYMoney2.DataBean> {
        return JiaoYi_detailHolder(parent)
    }

}
