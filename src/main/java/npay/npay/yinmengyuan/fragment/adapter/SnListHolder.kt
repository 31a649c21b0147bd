/*
 * Binds an SnAllBean.DataBean into jiju_item_layout, the layout SearchListHolder also uses, with
 * the serial in tv1, app type in tv2 and POS type in tv3.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SnAllBean

class SnListHolder : BaseViewHolder<SnAllBean.DataBean> {

    constructor(parent: ViewGroup) : super(parent, R.layout.jiju_item_layout) {
    }

    override fun setData(data: SnAllBean.DataBean) {
        super.setData(data)
        // The views are found again on each bind and not cached, so each call walks the row's view
        // tree.
        var tv1 = itemView!!.findViewById<TextView>(R.id.tv1)
        var tv2 = itemView!!.findViewById<TextView>(R.id.tv2)
        var tv3 = itemView!!.findViewById<TextView>(R.id.tv3)
        tv1.text = data.sn
        tv2.text = data.typeApp
        tv3.text = data.typePos
    }
}
