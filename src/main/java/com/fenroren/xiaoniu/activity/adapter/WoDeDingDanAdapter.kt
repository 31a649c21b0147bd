/*
 * Shows WoDeDingDanBean.DataBean items in a list; RecyclerArrayAdapter keeps the items and asks
 * OnCreateViewHolder for each new row.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.WoDeDingDanBean
import com.fenroren.xiaoniu.activity.holder.WoDeDingDanHolder

public class WoDeDingDanAdapter(context: Context) :
    RecyclerArrayAdapter<WoDeDingDanBean.DataBean>(context){

    /**
     * Each call returns a fresh WoDeDingDanHolder, whatever the viewType.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WoDeDingDanBean.DataBean>{
        return WoDeDingDanHolder(parent)
    }
}
