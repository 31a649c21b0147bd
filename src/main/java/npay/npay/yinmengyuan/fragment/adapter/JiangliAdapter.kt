/*
 * Supplies JiangliBean.DataBean rows, each built as a JiangliHolder, while RecyclerArrayAdapter
 * keeps the list and performs binding.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.fragment.fragment.bean.JiangliBean

class JiangliAdapter(context: Context) : RecyclerArrayAdapter<JiangliBean.DataBean>(context) {
    /**
     * A single holder type serves every viewType.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JiangliBean.DataBean> {
        return JiangliHolder(parent) as BaseViewHolder<JiangliBean.DataBean>
    }
}
