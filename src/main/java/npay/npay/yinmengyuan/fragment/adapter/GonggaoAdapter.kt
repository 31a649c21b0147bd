/*
 * Keeps GonggaoBean.DataBean.ContentBean items in the list that RecyclerArrayAdapter holds. It
 * returns a new GonggaoHolder for every row, whatever the view type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.GonggaoBean

class GonggaoAdapter(context: Context) : RecyclerArrayAdapter<GonggaoBean.DataBean.ContentBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GonggaoBean.DataBean.ContentBean> {
        return GonggaoHolder(parent)
    }
}
