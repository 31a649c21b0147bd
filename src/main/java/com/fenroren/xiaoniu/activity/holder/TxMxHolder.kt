/*
 * Shows one account-change record as a list row with its type, balance, time and signed change
 * amount, and opens a detail screen with the same record's values when the row is tapped. The four
 * text views are looked up when the holder is built and again on every bind. The click listener is
 * replaced on each bind, so it always carries the record currently shown.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.MoneyDetailActivity
import com.fenroren.xiaoniu.activity.bean.TxMxBean
import com.fenroren.xiaoniu.utils.getNum

class TxMxHolder(parent: ViewGroup) : BaseViewHolder<TxMxBean.DataBean>(parent, R.layout.txmx_item) {
    var mType_tx: TextView = itemView.findViewById(R.id.type_txmx) as TextView
    var mYue_tx: TextView = itemView.findViewById(R.id.yue_txmx) as TextView
    var mTime_tx: TextView = itemView.findViewById(R.id.time_txmx) as TextView
    var mJiaJian_tx: TextView = itemView.findViewById(R.id.jiajian_txmx) as TextView

    @SuppressLint("SetTextI18n")
    override fun setData(data: TxMxBean.DataBean) {
        super.setData(data)
        mType_tx = itemView.findViewById(R.id.type_txmx) as TextView
        mYue_tx = itemView.findViewById(R.id.yue_txmx) as TextView
        mTime_tx = itemView.findViewById(R.id.time_txmx) as TextView
        mJiaJian_tx = itemView.findViewById(R.id.jiajian_txmx) as TextView

        // Rows are reused, so a null type or time leaves whatever text an earlier record put in
        // that view.
        if (data.accountChangeTypeName != null) {
            mType_tx.text = data.accountChangeTypeName.toString()
        }
        mYue_tx.text = "余额 :  " + getNum(data.amount)
        if (data.recordCaseTime != null) {
            mTime_tx.text = data.recordCaseTime.toString()
        }
        if (data.changeType != null) {
            // Only "less" and "add" set the signed amount; a null or any other change type leaves
            // the view's previous text.
            if (data.changeType.equals("less")) {
                mJiaJian_tx.text = "-" + getNum(data.changeAmount)
            } else if (data.changeType.equals("add")) {
                mJiaJian_tx.text = "+" + getNum(data.changeAmount)
            }

        }
        itemView.setOnClickListener {
            val it4 = Intent(context, MoneyDetailActivity::class.java)
            it4.putExtra("type", data.changeType)
            it4.putExtra("money", getNum(data.amount))
            it4.putExtra("sm", data.descript.toString())
            it4.putExtra("bd", getNum(data.changeAmount))
            it4.putExtra("time", data.recordCaseTime.toString())
            it4.putExtra("type2", data.accountChangeTypeName.toString())
            it4.putExtra("time2", data.createAt.toString())
            // The new-task flag lets startActivity succeed even when the holder's context is not
            // an Activity.
            it4.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it4)
        }
    }
}
