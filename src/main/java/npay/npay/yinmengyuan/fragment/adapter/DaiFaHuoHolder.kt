package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R

/**
 * Row holder for one string item, shown as it is.
 */
class DaiFaHuoHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.dai_fa_huo_item) {

    override fun setData(data: String) {
        super.setData(data)
        // Set on every bind, so a recycled row shows its current item.
        itemView.findViewById<TextView>(R.id.dai_fa_huo_text).text = data
    }
}
