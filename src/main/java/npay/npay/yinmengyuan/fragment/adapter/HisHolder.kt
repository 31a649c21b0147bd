/*
 * Shows one month of HisBean.DataBean history as a collapsible row: the month and two formatted
 * amounts on top, with a sub-list built from data.list below. Only one row can be open at a time,
 * and that state is kept in HisAdapter.opened. A tap updates the index and rebinds the old and new
 * rows, and setData shows or hides the sub-list by comparing position with opened.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.AskDetialActivity
import com.fenroren.xiaoniu.activity.bean.HisBean
import java.text.DecimalFormat

class HisHolder(parent: ViewGroup) : BaseViewHolder<HisBean.DataBean>(parent, R.layout.his_item_layout) {
    val lin = itemView.findViewById<LinearLayout>(R.id.sub_space)
    val t1 = itemView.findViewById<TextView>(R.id.text1)
    val t2 = itemView.findViewById<TextView>(R.id.text2)
    val t3 = itemView.findViewById<TextView>(R.id.text3)
    /**
     * Position of the expanded row, or -1 when none, kept by the adapter: the row is rebound in
     * another holder after notifyItemChanged, which must see it too.
     */
    private var opened: Int
        get() = getOwnerAdapter<HisAdapter>()!!.opened
        set(value) { getOwnerAdapter<HisAdapter>()!!.opened = value }


    override fun setData(data: HisBean.DataBean) {
        super.setData(data)
        itemView.setOnClickListener {

            val i = Intent(context, AskDetialActivity::class.java)
            context.startActivity(i)
        }
        t1.text = data.month
        // "##0.00" always prints two decimals and at least one integer digit, with no grouping: 5
        // gives 5.00 and 1234.5 gives 1234.50.
        val format = DecimalFormat("##0.00")
        t2.text = format.format(data.amount)
        t3.text = format.format(data.income)

        if (position == opened) {
            lin.visibility = View.VISIBLE
        } else {
            lin.visibility = View.GONE
        }
        itemView.setOnClickListener {
            // Tapping the open row closes it, and tapping another row moves the index there. For
            // example, with opened 1 and a tap on row 3, opened becomes 3 and rows 1 and 3 rebind,
            // so row 1 collapses and row 3 expands.
            if (opened == position) {
                opened = -1
                getOwnerAdapter<HisAdapter>()!!.notifyItemChanged(position)
            } else {
                val old = opened
                opened = position
                getOwnerAdapter<HisAdapter>()!!.notifyItemChanged(old)
                getOwnerAdapter<HisAdapter>()!!.notifyItemChanged(opened)


            }
        }

        // A recycled holder still has the previous row's sub-rows, so they are cleared before one
        // sub-row is added per entry.
        lin.removeAllViews()
        for (list in data.list) {
            addView1(list)
        }
    }


    /**
     * item must hold at least three strings, shown in order in the three text views; a shorter
     * list throws IndexOutOfBoundsException.
     */
    private fun addView1(item: List<String>) {
        val v1 = LayoutInflater.from(context).inflate(R.layout.his_sub_item, null) as LinearLayout
        val text1 = v1.findViewById<TextView>(R.id.text1)
        val text2 = v1.findViewById<TextView>(R.id.text2)
        val text3 = v1.findViewById<TextView>(R.id.text3)
        text1.text = item.get(0)
        text2.text = item.get(1)
        text3.text = item.get(2)

        lin.addView(v1)
    }
}
