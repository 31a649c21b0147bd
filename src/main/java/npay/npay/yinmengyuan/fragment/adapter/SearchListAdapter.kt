/*
 * Lists JiJuXiangQingBean.DataBean items. Each row is a SearchListHolder, which fills the shared
 * jiju_item_layout with the item's serial, app type and POS type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.JiJuXiangQingBean

class SearchListAdapter : RecyclerArrayAdapter<JiJuXiangQingBean.DataBean> {

    constructor(context: Context) : super(context)

    /**
     * viewType is not read, so each row gets the same holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiJuXiangQingBean.DataBean> {
        return SearchListHolder(parent)
    }
}
