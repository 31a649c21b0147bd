package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Orders waiting for payment: a plain string list; its rows are built by DaiFuKuanHolder.
 */
class DaiFuKuanAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {
    /**
     * viewType is ignored, so every row is a DaiFuKuanHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return DaiFuKuanHolder(parent)
    }
}
