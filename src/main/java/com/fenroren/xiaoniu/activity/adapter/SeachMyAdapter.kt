/*
 * Lists MengYouTxlBean.DataBean items through MengyouHolder rows; with no fields of its own, the
 * adapter shows whatever is added to the RecyclerArrayAdapter list.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.activity.holder.MengyouHolder

class SeachMyAdapter(context: Context) : RecyclerArrayAdapter<MengYouTxlBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MengYouTxlBean.DataBean> {
        return MengyouHolder(parent)
    }
}
