/*
 * Binds a JiJuXiangQingBean.DataBean to the three text views of jiju_item_layout: serial in tv1,
 * app type in tv2, POS type in tv3.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.JiJuXiangQingBean

class SearchListHolder : BaseViewHolder<JiJuXiangQingBean.DataBean> {

    constructor(parent: ViewGroup) : super(parent, R.layout.jiju_item_layout) {
    }

    override fun setData(data: JiJuXiangQingBean.DataBean) {
        super.setData(data)
        // The three views are looked up again on every bind and not kept in fields, so a recycled
        // row searches its view tree on each call.
        var tv1 = itemView!!.findViewById<TextView>(R.id.tv1)
        var tv2 = itemView!!.findViewById<TextView>(R.id.tv2)
        var tv3 = itemView!!.findViewById<TextView>(R.id.tv3)
        tv1.setText(data.sn)
        tv2.text = data.typeApp
        tv3.text = data.typePos
    }
}
