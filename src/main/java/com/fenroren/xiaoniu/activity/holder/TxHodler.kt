/*
 * Binds one withdrawal record: the amount with a minus sign and 元 suffix, the creation time and
 * the optional cash type. It then picks a status label by comparing the status's string form
 * against four fixed values. The failure-message view is shown or hidden per status, and any other
 * status string leaves both the status text and the message view as they were.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.TxBean

/*
 * 提现记录
 */
class TxHodler(parent: ViewGroup) :
    BaseViewHolder<TxBean.DataBean>(parent, R.layout.txjl_item2) {

    /**
     * Views are looked up once when the holder is created and reused on every setData call.
     */
    val mMoney: TextView = itemView.findViewById(R.id.money)
    val mTvTime: TextView = itemView.findViewById(R.id.tv_txtime)
    val mStatus: TextView = itemView.findViewById(R.id.status_tx)
    val mStatusMsg: TextView = itemView.findViewById(R.id.tv_failMsg)
    val mType: TextView = itemView.findViewById(R.id.type_txjl)
    @SuppressLint("SetTextI18n")
    override fun setData(data: TxBean.DataBean) {
        super.setData(data)
        // The amount is joined as it stands, so 50 becomes "-50元" with no decimal formatting.
        mMoney.text = "-" + data!!.amount + "元"
        mTvTime.text = data!!.createAt.toString()
        // With a null cashType the type view keeps whatever text it already had.
        if (data!!.cashType!=null){
            mType.text = data!!.cashType.toString()
        }
        if (data!!.status.toString() == "Success") {
            mStatus.text = "提现成功"
            mStatusMsg.visibility = View.GONE

        } else if (data!!.status.toString() == "Failed") {
            mStatus.text = "提现失败"
            // The failure message view is only shown when a message exists, and is hidden in the
            // Success and Processing branches.
            if (data!!.resultMsg != null) {
                mStatusMsg.visibility = View.VISIBLE
                mStatusMsg.text = data!!.resultMsg.toString()
            }
        } else if (data!!.status.toString() == "Processing") {
            mStatus.text = "提现处理中"
            mStatusMsg.visibility = View.GONE
        } else if (data!!.status.toString() == "Error") {
            // Unlike Failed, Error writes the message without making it visible; with no message
            // the view is hidden.
            mStatus.text = "提现错误"
            if (data!!.resultMsg != null) {
                mStatusMsg.text = data!!.resultMsg.toString()
            } else {
                mStatusMsg.visibility = View.GONE
            }
        }
    }

}
