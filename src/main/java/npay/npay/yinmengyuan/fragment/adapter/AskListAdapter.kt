/*
 * Recycler adapter for feedback entries that returns a new AskListHolder for every row, whatever
 * the view type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.SuggestListBean

/**
 * Feedback list adapter; every row is bound by AskListHolder.
 */
class AskListAdapter(context: Context) : RecyclerArrayAdapter<SuggestListBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SuggestListBean.DataBean> {
        return AskListHolder(parent)
    }
}
