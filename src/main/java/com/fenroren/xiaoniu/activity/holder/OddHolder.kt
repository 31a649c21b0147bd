/*
 * Fills one odd_item row from an OddBean, copying its time, title and content into text views that
 * are looked up again on each bind.
 */
package com.fenroren.xiaoniu.activity.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.OddBean

class OddHolder(parent: ViewGroup) : BaseViewHolder<OddBean>(parent, R.layout.odd_item) {
    override fun setData(data: OddBean) {
        super.setData(data)
        var tv_date = itemView.findViewById(R.id.tv_date) as TextView
        var tv_time = itemView.findViewById(R.id.tv_time) as TextView
        var iv_state = itemView.findViewById(R.id.iv_state) as ImageView
        var tv_title = itemView.findViewById(R.id.tv_title) as TextView
        var tv_con = itemView.findViewById(R.id.tv_content) as TextView

        // Each field is copied as is, with no null checks, trimming or formatting.
        tv_time.text = data.time
        tv_title.text = data.title
        tv_con.text = data.content
    }


}
