/*
 * Keeps HisBean.DataBean rows and stores the expanded-row index at adapter level, so it lasts
 * while rows are rebound into different HisHolder instances. Every view type gets a HisHolder.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.HisBean

class HisAdapter(context: Context) : RecyclerArrayAdapter<HisBean.DataBean>(context) {
    /** Position of the expanded row (HisHolder), or -1. */
    var opened = -1

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HisBean.DataBean> {
        return HisHolder(parent)
    }
}
