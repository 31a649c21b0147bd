/*
 * Lists ZdBean.DataBean items through ZdNum2Hodler rows and passes each row the mId given to the
 * adapter.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ZdBean
import com.fenroren.xiaoniu.activity.holder.ZdNum2Hodler

/**
 * Reassigning mId only reaches holders created afterwards, because each existing holder was handed
 * the old string.
 */
class ZdNumAdapter(context: Context,var mId:String) :
    RecyclerArrayAdapter<ZdBean.DataBean>(context){

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZdBean.DataBean> {
        return ZdNum2Hodler(parent,mId)
    }
}
