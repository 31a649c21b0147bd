/*
 * Lists GoodCateBean.DataBean items with one RvTitleHolder per row; RecyclerArrayAdapter holds the
 * list and calls OnCreateViewHolder for each new row view, and viewType is ignored here.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.GoodCateBean
import com.fenroren.xiaoniu.activity.holder.RvTitleHolder

class RvTitleAdapter (context: Context) : RecyclerArrayAdapter<GoodCateBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GoodCateBean.DataBean> {
        return RvTitleHolder(parent)
    }

}
