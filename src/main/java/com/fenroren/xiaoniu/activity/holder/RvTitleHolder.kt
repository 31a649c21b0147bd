/*
 * Renders one category tab: its name, a marker shown only at the first position, and selected or
 * unselected colours driven by isSelect.
 */
package com.fenroren.xiaoniu.activity.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.GoodCateBean
import kotlinx.android.synthetic.main.rv_title_item.view.*

class RvTitleHolder(parent: ViewGroup) : BaseViewHolder<GoodCateBean.DataBean>(parent, R.layout.rv_title_item) {
    override fun setData(data: GoodCateBean.DataBean) {
        super.setData(data)
        // A null or empty name leaves the previous text; names over 5 characters drop to 10sp, so
        // a 6-character name is shown at 10sp.
        if (null != data.showName && data.showName.isNotEmpty()) {
            itemView.tv_title.text = data.showName.toString()
            if (data.showName.length > 5)
                itemView.tv_title.textSize = 10f

        }

        if (position == 0) {
            itemView.ivs_title.visibility = View.VISIBLE

        } else
            itemView.ivs_title.visibility = View.GONE

        // Selected tabs get white text on title_shape2, others grey text on title_shape.
        if (data.isSelect) {
            itemView.tv_title.setTextColor(Color.parseColor("#FFFFFF"))
            itemView.tv_title.setBackgroundResource(R.drawable.title_shape2)
        } else {
            itemView.tv_title.setTextColor(Color.parseColor("#818aa5"))
            itemView.tv_title.setBackgroundResource(R.drawable.title_shape)
        }
    }
}
