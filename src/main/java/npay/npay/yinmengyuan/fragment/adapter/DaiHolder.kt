/*
 * Fills a coupon row from one entry: price and minimum spend through fnum, the validity range, and
 * a state label chosen by kind.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.DaiBean
import com.fenroren.xiaoniu.utils.DateUtils
import com.fenroren.xiaoniu.utils.fnum

/**
 * One coupon: amount, name, minimum spend, validity and state; used and expired coupons are
 * grey.
 */
class DaiHolder(parent: ViewGroup, var kind: Int) : BaseViewHolder<DaiBean.DataBean>(parent, R.layout.dai_item) {

    override fun setData(data: DaiBean.DataBean) {
        super.setData(data)
        val price = itemView.findViewById<TextView>(R.id.dai_price)
        price.text = "¥" + fnum.format(data.price)
        itemView.findViewById<TextView>(R.id.dai_name).text = data.name
        itemView.findViewById<TextView>(R.id.dai_limit).text =
                if (data.limitPrice == 0.0) "无门槛" else "满" + fnum.format(data.limitPrice) + "可用"
        // Both ends are passed to DateUtils.getDate as strings with the pattern yyyy.MM.dd and
        // joined by a tilde.
        itemView.findViewById<TextView>(R.id.dai_date).text = (DateUtils.getDate(data.validT0.toString(), "yyyy.MM.dd")
                + "～" + DateUtils.getDate(data.validT1.toString(), "yyyy.MM.dd"))
        // Only 2 and 3 have their own labels; 1 and any unknown kind show 未使用.
        itemView.findViewById<TextView>(R.id.dai_status).text = when (kind) {
            2 -> "已使用"
            3 -> "已过期"
            else -> "未使用"
        }
        // Only kind 1 gets the orange price. Every other kind is grey, including unknown ones that
        // are labelled 未使用.
        price.setTextColor(Color.parseColor(if (kind == 1) "#FF7F2A" else "#B8B8B8"))
    }
}
