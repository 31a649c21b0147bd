/*
 * Adapter over plain String items that creates every row as a NewHolder.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class NewAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {
    /**
     * viewType is not used, so each row gets the same holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return NewHolder(parent) as BaseViewHolder<String>
    }
}
