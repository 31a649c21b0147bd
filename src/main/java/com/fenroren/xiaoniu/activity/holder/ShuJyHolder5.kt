/*
 * Binds one trade record into its list item: the trade day, the amount and profit formatted by
 * getNum, and a card-type label with a matching icon. The label text is written first and then
 * read back from the view to pick the icon.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ShuJyBean5
import com.fenroren.xiaoniu.utils.getNum

class ShuJyHolder5(parent: ViewGroup) : BaseViewHolder<ShuJyBean5.DataBean>(parent, R.layout.shu_jy_item5) {


    @SuppressLint("SetTextI18n")
    override fun setData(data: ShuJyBean5.DataBean) {
        super.setData(data)
        if (data.tradeDay != null) {
            itemView.findViewById<TextView>(R.id.time_sh).text = data.tradeDay.toString()
        }
        itemView.findViewById<TextView>(R.id.trade_sh).text = "交易额: ${getNum(data.amount)}"
        itemView.findViewById<TextView>(R.id.incomes_sh).text = "收益: ${getNum(data.profit)}"

        // When typeBankCard is null, both the label and the icon are left as they were.
        if (data.typeBankCard != null) {
            itemView.findViewById<TextView>(R.id.tv_type).text = data.typeBankCard.toString()
            // The icon is chosen by comparing the label just shown with four fixed type names,
            // each with its own mipmap icon. Any other value, including a new type name, falls
            // through to the jhsy icon in the last branch.
            if (itemView.findViewById<TextView>(R.id.tv_type).text == "贷记卡"){
                itemView.findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.djk)
            }else if(itemView.findViewById<TextView>(R.id.tv_type).text == "云闪付"){
                itemView.findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.ysf)
            }else if(itemView.findViewById<TextView>(R.id.tv_type).text == "借记卡"){
                itemView.findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.jjk)
            }else if(itemView.findViewById<TextView>(R.id.tv_type).text == "服务商贷记卡"){
                itemView.findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.fwsdjk)
            }else{
                itemView.findViewById<ImageView>(R.id.iv_type).setBackgroundResource(R.mipmap.jhsy)
            }

        }
    }
}
