/*
 * Supplies rows for a list of ZzwBean.DataBean. RecyclerArrayAdapter keeps the items, and
 * OnCreateViewHolder returns a new ZzwViewHolder for every row.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.ZzwBean

class ZzwAdapter(context: Context) : RecyclerArrayAdapter<ZzwBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZzwBean.DataBean> {
        return ZzwViewHolder(parent)
    }
}
