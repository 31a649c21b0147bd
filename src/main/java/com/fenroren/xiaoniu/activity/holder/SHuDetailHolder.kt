/*
 * Binds one summary row whose flag field serves as a month key into its list item and, on tap,
 * opens ShuJyjlActivity for that month.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.SHuDetailActivity
import com.fenroren.xiaoniu.activity.activity.ShuJyjlActivity
import com.fenroren.xiaoniu.activity.bean.ShJyBean
import com.fenroren.xiaoniu.utils.getNum

class SHuDetailHolder(parent: ViewGroup) : BaseViewHolder<ShJyBean.DataBean>(parent, R.layout.jiaoyi_detail_item2) {

    override fun setData(b: ShJyBean.DataBean) {
        super.setData(b)
        // With a null flag nothing below runs, so the item keeps whatever texts and click listener
        // it already had from an earlier bind.
        if (b.flag == null) {
            return
        }
        itemView.findViewById<TextView>(R.id.time_jiyi22).text=b.flag.toString()
        itemView.findViewById<TextView>(R.id.jy_jy22).text= getNum(b.tradeAmount)
        itemView.findViewById<TextView>(R.id.sy_sy22).text=getNum(b.income)

        itemView.setOnClickListener {
            val intent = Intent(context, ShuJyjlActivity::class.java)
            // The id is not taken from the row but read from the shared SHuDetailActivity.mId2 at
            // tap time, so that field must already hold the id when the user taps.
            intent.putExtra("id",SHuDetailActivity.mId2)
            intent.putExtra("month",b.flag.toString())
            // Needed so that startActivity works when the holder's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

}
