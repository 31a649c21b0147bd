/*
 * Supplies MingXiBean.DataBean rows, each built as a MingXiHolder, while RecyclerArrayAdapter
 * manages the items.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.MingXiBean

class MingXiAdapter(context: Context) : RecyclerArrayAdapter<MingXiBean.DataBean>(context) {
    /**
     * viewType is ignored, so all rows share one holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MingXiBean.DataBean> {
        return MingXiHolder(parent) as BaseViewHolder<MingXiBean.DataBean>
    }
}
