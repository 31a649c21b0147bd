/*
 * Binds a list of MengYouTxlBean.DataBean items to rows; RecyclerArrayAdapter holds the data and
 * calls OnCreateViewHolder when it needs a row.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.activity.holder.MengyouHolder

class TxlAdapter(context: Context) : RecyclerArrayAdapter<MengYouTxlBean.DataBean>(context) {
    /**
     * viewType is ignored, so every row gets a new MengyouHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MengYouTxlBean.DataBean> {
        return MengyouHolder(parent)
    }
}
