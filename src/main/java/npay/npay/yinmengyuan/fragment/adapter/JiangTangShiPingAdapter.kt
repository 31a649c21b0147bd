/*
 * Supplies JiangTangBean.DataBean rows, each built as a JiangTangShiPingHolder, while
 * RecyclerArrayAdapter handles item storage and binding.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.JiangTangBean

class JiangTangShiPingAdapter(context: Context) : RecyclerArrayAdapter<JiangTangBean.DataBean>(context) {
    /**
     * viewType is not consulted, so every row uses the same holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiangTangBean.DataBean> {
        return JiangTangShiPingHolder(parent) as BaseViewHolder<JiangTangBean.DataBean>
    }
}
