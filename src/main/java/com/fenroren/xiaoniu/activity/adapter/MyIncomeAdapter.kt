/*
 * Lists MyInComeBean.DataBean items using MyIncomeHodler rows; the adapter keeps no state of its
 * own, so all item storage and binding come from RecyclerArrayAdapter.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MyInComeBean
import com.fenroren.xiaoniu.activity.holder.MyIncomeHodler

class MyIncomeAdapter(context: Context) :
    RecyclerArrayAdapter<MyInComeBean.DataBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MyInComeBean.DataBean> {
        // The same holder type is returned for every viewType.
        return MyIncomeHodler(parent)
    }
}
