/*
 * Supplies rows whose items are plain List<String> values, each shown by a JieBangHolder.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class JieBangAdapter(context: Context) : RecyclerArrayAdapter<List<String>>(context) {
    /**
     * Every row, whatever its viewType, gets the same holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<List<String>> {
        return JieBangHolder(parent) as BaseViewHolder<List<String>>
    }
}
