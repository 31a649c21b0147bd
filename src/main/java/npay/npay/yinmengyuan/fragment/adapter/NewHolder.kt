/*
 * Row holder for String items built from the newlist_item layout; binding only passes the string
 * on to the base holder.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R

class NewHolder : BaseViewHolder<String> {

    constructor(parent: ViewGroup) : super(parent, R.layout.newlist_item) {
    }

    override fun setData(data: String) {
        super.setData(data)
    }

}
