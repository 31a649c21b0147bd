package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.DaiBean

/**
 * Coupon list adapter; kind is the list shown (1 未使用, 2 已使用, 3 已过期) and is passed to every
 * DaiHolder.
 */
class DaiAdapter(context: Context, var kind: Int) : RecyclerArrayAdapter<DaiBean.DataBean>(context) {

    /**
     * kind is read when a holder is made, so changing it later reaches only holders made
     * afterwards.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DaiBean.DataBean> {
        return DaiHolder(parent, kind)
    }
}
