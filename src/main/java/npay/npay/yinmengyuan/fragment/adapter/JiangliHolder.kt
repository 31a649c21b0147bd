/*
 * Shows one JiangliBean.DataBean in a jiangli_item_layout row, with huoDongName as the title and
 * countToday, countAll and income in t1, t2 and t3.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.JiangliBean

class JiangliHolder(parent: ViewGroup) : BaseViewHolder<JiangliBean.DataBean>(parent, R.layout.jiangli_item_layout) {
    override fun setData(data: JiangliBean.DataBean) {
        super.setData(data)
        val title = itemView.findViewById<TextView>(R.id.title)

        val t1 = itemView.findViewById<TextView>(R.id.t1)
        val t2 = itemView.findViewById<TextView>(R.id.t2)
        val t3 = itemView.findViewById<TextView>(R.id.t3)
        val layout = itemView.findViewById<LinearLayout>(R.id.ll_award)
        title.text = data.huoDongName
        // The numbers go through toString because text takes a CharSequence, and the Int overload
        // of setText would treat the number as a string resource id.
        t1.text = data.countToday.toString()
        t2.text = data.countAll.toString()
        t3.text = data.income.toString()
    }
}
