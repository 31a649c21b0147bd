/*
 * Binds one order row: the order number, a status label mapped from the status string, the first
 * line item's image, name and price times quantity, and the paid amount. Tapping the row opens
 * OrderDetailActivity with the order's id and outTradeNo as extras.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.OrderDetailActivity
import com.fenroren.xiaoniu.activity.bean.WoDeDingDanBean

class WoDeDingDanHolder(parent: ViewGroup) : BaseViewHolder<WoDeDingDanBean.DataBean>(parent, R.layout.activity_wodedingdan_item) {
    val tv1: TextView = itemView.findViewById<TextView>(R.id.tv1)
    val tv2: TextView = itemView.findViewById<TextView>(R.id.tv2)
    val tv3: TextView = itemView.findViewById<TextView>(R.id.tv3)
    val tv4: TextView = itemView.findViewById<TextView>(R.id.tv4)
    val tv5: TextView = itemView.findViewById<TextView>(R.id.tv5)
    val img: SimpleDraweeView = itemView.findViewById(R.id.img)

    override fun setData(data: WoDeDingDanBean.DataBean) {

        tv1.text = "订单编号 "+data!!.no
        // 订单状态.
        when(data.status){
            "Created" -> {tv2.text = "待付款"}
            "Received" -> {tv2.text = "已收货"}
            "Canceled" -> {tv2.text = "已失效"}
            "Sent" -> {tv2.text = "已发货"}
            "Payed" -> {tv2.text = "待发货"}
            "Abolish" -> {tv2.text = "已取消"}
        }
        itemView.setOnClickListener {
            // 点击当前条目.
            val intent = Intent(context, OrderDetailActivity::class.java)
            // The id is sent as a string under "oid", so the detail screen must read it as a
            // String extra, not a number.
            intent.putExtra("oid",data.id.toString())
            intent.putExtra("outId",data.outTradeNo)
            context.startActivity(intent)
        }

        // Only the first entry of infos is shown; an empty or null list leaves these fields blank.
        val first = data.infos?.firstOrNull()
        img.setImageURI(if (first != null) "http://images.example/"+first.good.imageAddr else null)
        tv3.text = first?.good?.name
        // Price 9.9 with number 2 shows as "9.9*2"; the total is not multiplied out.
        tv4.text = if (first != null) "${first.good.price}*${first.number}" else ""
        tv5.text = "¥"+data!!.payAmount
    }
}
