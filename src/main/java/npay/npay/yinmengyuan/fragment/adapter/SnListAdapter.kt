/*
 * Lists SnAllBean.DataBean items. Each row, regardless of view type, is an SnListHolder that shows
 * the item's serial, app type and POS type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.SnAllBean

class SnListAdapter : RecyclerArrayAdapter<SnAllBean.DataBean> {

    constructor(context: Context) : super(context)

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnAllBean.DataBean> {
        return SnListHolder(parent)
    }
}
