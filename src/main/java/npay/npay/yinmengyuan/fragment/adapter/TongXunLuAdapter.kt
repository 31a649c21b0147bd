/*
 * Adapter for TongxunluBean.DataBean items, where every row is created as a TongXunLuHolder
 * attached to the given parent, and the view type plays no part in the choice.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.TongxunluBean

class TongXunLuAdapter : RecyclerArrayAdapter<TongxunluBean.DataBean> {

    constructor(context: Context) : super(context)

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TongxunluBean.DataBean> {
        return TongXunLuHolder(parent)
    }
}
