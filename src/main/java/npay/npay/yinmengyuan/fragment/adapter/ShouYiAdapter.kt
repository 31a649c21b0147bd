/*
 * Adapter for String items, where every row becomes a ShouYiHolder that parses the string into a
 * title and a device type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class ShouYiAdapter : RecyclerArrayAdapter<String> {

    constructor(context: Context) : super(context)

    /**
     * All view types map to the same holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return ShouYiHolder(parent)
    }
}
