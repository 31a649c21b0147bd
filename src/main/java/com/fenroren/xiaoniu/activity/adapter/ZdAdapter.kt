/*
 * Lists ZdNumBean.DataBean items, with ZdDetailHolder building each row the adapter asks for.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ZdNumBean
import com.fenroren.xiaoniu.activity.holder.ZdDetailHolder

public class ZdAdapter(context: Context) :
    RecyclerArrayAdapter<ZdNumBean.DataBean>(context){
    /**
     * One holder type serves all rows, since viewType is never checked.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZdNumBean.DataBean> {
        return ZdDetailHolder(parent)
    }
}
