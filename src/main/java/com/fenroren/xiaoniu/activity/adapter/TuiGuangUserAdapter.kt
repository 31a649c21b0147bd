/*
 * Lists PromotionDetailVOSBean entries, a type nested inside TuiGuangUserBean.DataBean, so callers
 * add those inner entries rather than whole DataBean objects; each row gets a TuiGuangUserHolder,
 * and RecyclerArrayAdapter handles storage and binding.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TuiGuangUserBean
import com.fenroren.xiaoniu.activity.holder.TuiGuangUserHolder

class TuiGuangUserAdapter(context: Context) : RecyclerArrayAdapter<TuiGuangUserBean.DataBean.PromotionDetailVOSBean>(context) {
    override fun OnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TuiGuangUserBean.DataBean.PromotionDetailVOSBean> {
        return TuiGuangUserHolder(parent)
    }

}
