/*
 * Row holder for String items inflated from the zhiyingfenrun_item layout. Binding passes the
 * string to the base holder and looks up the row's three text views.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R

class ShouyiXiangqingHolder : BaseViewHolder<String>{
    constructor(parent: ViewGroup) : super(parent, R.layout.zhiyingfenrun_item) {
    }

    override fun setData(data: String) {
        super.setData(data)
        var btn1 = itemView!!.findViewById(R.id.text1) as TextView
        var btn2 = itemView!!.findViewById(R.id.text2) as TextView
        var btn3 = itemView!!.findViewById(R.id.text3) as TextView
    }
}
