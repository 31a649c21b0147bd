/*
 * Adapter for String items that creates a ShouyiXiangqingHolder for each row, whatever its view
 * type, using the zhiyingfenrun_item layout.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class ShouyiXiangqingAdapter : RecyclerArrayAdapter<String> {

    constructor(context: Context) : super(context)

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return ShouyiXiangqingHolder(parent)
    }
}
