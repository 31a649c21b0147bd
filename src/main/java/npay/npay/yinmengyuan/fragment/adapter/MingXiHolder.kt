/*
 * Binds a MingXiBean.DataBean into a mingxi_list row, showing its name, phone and sn in three
 * TextViews.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MingXiBean

class MingXiHolder(parent: ViewGroup) : BaseViewHolder<MingXiBean.DataBean>(parent, R.layout.mingxi_list) {
    override fun setData(data: MingXiBean.DataBean) {
        super.setData(data)
        // If a view of another type sits under one of these ids, the cast throws
        // ClassCastException.
        val name1=itemView.findViewById(R.id.name1) as TextView
        val phone1=itemView.findViewById(R.id.phone1) as TextView
        val value1=itemView.findViewById(R.id.value1) as TextView
        name1.text=data.name
        phone1.text=data.phone
        value1.text=data.sn
    }
}
