/*
 * Fills one channel_item row from a MoneyBean2.DataBean with a name, a Glide icon and two amounts,
 * and makes the row open JiaoYiDetailActivity with the item's values and the holder's mId.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.JiaoYiDetailActivity
import com.fenroren.xiaoniu.activity.bean.MoneyBean2
import com.fenroren.xiaoniu.utils.getNum

public class ChannelHolder(parent: ViewGroup,var mId:String) :
    BaseViewHolder<MoneyBean2.DataBean>(parent, R.layout.channel_item) {
    override fun setData(data: MoneyBean2.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.type_channel).text = data.typeAppName.toString()
        // The image file name is built from typeApp, so a typeApp of 3 loads 3.png, and nothing
        // loads when context is null.
        if (context != null) {
            Glide.with(context).load(
                "http://cdn-bucket.example/image/deviceType/" +
                    data.typeApp.toString() + ".png"
            ).into(itemView.findViewById<ImageView>(R.id.iv_channel))
        }
        // Both shown amounts pass through getNum, while allCreditTradeAmount goes into the Intent
        // unchanged.
        itemView.findViewById<TextView>(R.id.zy_money).text = getNum(data.directCreditTradeAmount)
        itemView.findViewById<TextView>(R.id.mengyou_Money).text =
            getNum(data.companionCreditTradeAmount)

        itemView.setOnClickListener {
            context.startActivity(Intent(context, JiaoYiDetailActivity::class.java).apply {
                putExtra("id", mId)
                putExtra("type", data.typeApp.toString())
                putExtra("money", data.allCreditTradeAmount)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
}
