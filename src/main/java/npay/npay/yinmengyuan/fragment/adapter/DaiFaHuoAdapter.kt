package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Orders waiting to ship: a plain string list; its rows are built by DaiFaHuoHolder.
 */
class DaiFaHuoAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {
    /**
     * viewType is ignored, so every row is a DaiFaHuoHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return DaiFaHuoHolder(parent)
    }
}
