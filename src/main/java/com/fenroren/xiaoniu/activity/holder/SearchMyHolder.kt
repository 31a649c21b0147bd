/*
 * Binds one MengYouTxlBean.DataBean record to a search-result row and opens MengyouDetailActivity
 * when the row is tapped. setData fills the row's text, colours and avatar from the record, then
 * passes the two level codes to initSmart and initTradition. Each of those maps a code to a fixed
 * label. The click listener set during binding captures that record, logs a custom StatService
 * event and sends the record's fields as string extras. Views are looked up by id on every bind
 * rather than cached.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.MengyouDetailActivity
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.utils.getNum
import com.tencent.stat.StatService

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Properties

class SearchMyHolder(parent: ViewGroup) : BaseViewHolder<MengYouTxlBean.DataBean>(parent, R.layout.mengyou_fragment_item2) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: MengYouTxlBean.DataBean) {
        super.setData(data)
        // All the binding below sits inside this check, so for a record with a null name nothing
        // is rebound. A recycled row then keeps the text, image and click listener of the record
        // it showed before.
        if (data.name != null) {
            // Names of up to three characters are shown whole; longer ones are cut to the first
            // three plus "..", so "abcdef" becomes "abc..".
            if (data.name!!.length <= 3) {
                val trueName = itemView.findViewById<TextView>(R.id.name_mengyou_fragment5)
                trueName.text = data.name.toString()
            } else {
                val name = itemView.findViewById<TextView>(R.id.name_mengyou_fragment5)
                name.text = "" + data.name.toString().substring(0, 3) + ".."

            }
            if (data.phone != null) {
                val phone = itemView.findViewById<TextView>(R.id.phone_mengyou_fragment5)
                phone.text = data.phone.toString()
            }
            if (data.isRealNamed != null) {
                // Only the exact value "已实名" gives that label in #333333. Any other non-null value
                // shows "未实名" in #EA1717, and a null value leaves the label as it was.
                if (data.isRealNamed == "已实名") {
                    val isrealname = itemView.findViewById<TextView>(R.id.trueName_mengyou_fragment5)
                    isrealname.text = "已实名"
                    itemView.findViewById<TextView>(R.id.trueName_mengyou_fragment5).setTextColor(Color.parseColor("#333333"))
                } else {
                    val isrealname = itemView.findViewById<TextView>(R.id.trueName_mengyou_fragment5)
                    isrealname.text = "未实名"
                    itemView.findViewById<TextView>(R.id.trueName_mengyou_fragment5).setTextColor(Color.parseColor("#EA1717"))
                }
            }
            if (data.allTradeAmount != null) {

            }
            val money = itemView.findViewById<TextView>(R.id.jyl_mengyou_fragment5)
            // This is set whether or not allTradeAmount is null, so getNum decides what a missing
            // amount shows. The same result is passed as the "money" extra on click.
            money.text = getNum(data.allTradeAmount)
            if (data.amplitude != null) {
                // A "-" anywhere in the amplitude colours it #EA1717, as with "-2.5%"; any other
                // value, such as "3.1%", is #333333. The text itself is shown unchanged.
                if (data.amplitude!!.contains("-")) {
                    val change = itemView.findViewById<TextView>(R.id.zf_mengyou_fragment5)
                    change.text = data.amplitude.toString()
                    itemView.findViewById<TextView>(R.id.zf_mengyou_fragment5).setTextColor(Color.parseColor("#EA1717"))
                } else {
                    val change = itemView.findViewById<TextView>(R.id.zf_mengyou_fragment5)
                    change.text = data.amplitude.toString()
                    itemView.findViewById<TextView>(R.id.zf_mengyou_fragment5).setTextColor(Color.parseColor("#333333"))
                }
            }
            if (data.imageHeadPic != null) {
                // The avatar loads from imageHeadPic appended to a fixed base URL. When
                // imageHeadPic is null no load starts, and the image view keeps its previous
                // content.
                Glide.with(getContext<Context>()).load("http://media-bucket.example/" + data.imageHeadPic).into(itemView.findViewById<CircleImageView>(R.id.civ_txl_item5))
            }

            if (data.infoSmartLevel != null) {
                initSmart(data.infoSmartLevel.toString())
            }
            if (data.infoTraditionLevel != null) {
                initTradition(data.infoTraditionLevel.toString())
            }
            // Each bind replaces the previous listener, so the lambda always reads the record
            // passed to this call.
            itemView.setOnClickListener {
                // Reports the tap as the custom key-value event "click.friend.contacts" before
                // navigating.
                var properties =  Properties()
                properties.setProperty("name", "盟友通讯录点击")
                StatService.trackCustomKVEvent(getContext<Context>(), "click.friend.contacts",properties)
                val intent = Intent(getContext<Context>(), MengyouDetailActivity::class.java)
                // toString() on a null field yields the text "null", so the detail screen can
                // receive that string instead of a missing extra.
                intent.putExtra("id", data.id.toString())
                intent.putExtra("name", data.name.toString())
                intent.putExtra("phone", data.phone.toString())
                intent.putExtra("money", getNum(data.allTradeAmount))
                intent.putExtra("zduan", data.deviceNum.toString())
                intent.putExtra("myou", data.companionNum.toString())
                intent.putExtra("shu", data.merchantNum.toString())
                intent.putExtra("head", data.imageHeadPic.toString())
                // Needed because getContext() may not be an Activity, and starting an activity
                // from a non-Activity context requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                getContext<Context>().startActivity(intent)
            }
        }
    }

    /**
     * Maps a tradition level code from "v1" to "v9" to its label in tral_mengyou_fragment5. Any
     * other code matches no branch and leaves the label untouched.
     */
    private fun initTradition(tradition: String) {
        when (tradition) {
            "v1" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万4"
            }
            "v2" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万5"
            }
            "v3" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万6"
            }
            "v4" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万6.5"
            }
            "v5" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万7"
            }
            "v6" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万7.5"
            }
            "v7" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万8"
            }
            "v8" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万8.5"
            }
            "v9" -> {
                val tradition = itemView.findViewById<TextView>(R.id.tral_mengyou_fragment5)
                tradition.text = "万9"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSmart(smart: String) {
        when (smart) {
            "m1" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万4"
            }
            "m2" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万5"
            }
            "v1" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万6"
            }
            "v2" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万7"
            }
            "v3" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万8"
            }
            "v4" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万9"
            }
            "v5" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万10"
            }
            "v6" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万11"
            }
            "v7" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万12"
            }
            "v8" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万12.5"
            }
            "v9" -> {
                val tradition = itemView.findViewById<TextView>(R.id.smart_mengyou_fragment5)
                tradition.text = "万13"
            }
        }
    }
}
