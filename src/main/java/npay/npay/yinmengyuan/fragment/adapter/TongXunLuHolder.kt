/*
 * Shows one TongxunluBean.DataBean entry in the tongxunlu_list row layout, with its name, phone
 * and this month's trade amount. Tapping the row opens a TxlDialog built from that entry's fields.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.TongxunluBean
import com.fenroren.xiaoniu.utils.TxlDialog

class TongXunLuHolder(parent: ViewGroup) :
    BaseViewHolder<TongxunluBean.DataBean>(parent, R.layout.tongxunlu_list) {

    /**
     * Each bind looks up the TextViews again and replaces the row's click listener, so a recycled
     * row always opens the dialog for the item bound last.
     */
    override fun setData(data: TongxunluBean.DataBean) {
        super.setData(data)
        val name1: TextView = itemView.findViewById(R.id.name1)
        val phone1: TextView = itemView.findViewById(R.id.phone1)
        val value1: TextView = itemView.findViewById(R.id.value1)
        name1.text = data.name
        phone1.text = data.phone
        itemView.setOnClickListener {
            // Image, count, amount and level fields reach TxlDialog as strings through toString(),
            // while hasDevice and infoTraditionLevel are passed unchanged.
            TxlDialog(
                context,
                data.imageHeadPic.toString(),
                data.name,
                data.phone,
                data.infoCountCompanions.toString(),
                data.hasDevice,
                data.infoTradeAmountThisMonth.toString(),
                data.infoSmartLevel.toString(),
                data.infoTraditionLevel
            ).show()
        }
        // The amount is shown in its raw toString() form, with no formatting.
        value1.text = data.infoTradeAmountThisMonth.toString()
    }
}
