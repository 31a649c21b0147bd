package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R

/**
 * Row holder for one string item, shown as it is.
 */
class DaiFuKuanHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.dai_fu_kuan_item) {

    override fun setData(data: String) {
        super.setData(data)
        // Set on every bind, so a recycled row shows its current item.
        itemView.findViewById<TextView>(R.id.dai_fu_kuan_text).text = data
    }
}
