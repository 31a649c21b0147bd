/*
 * Binds one ally contact row and fills its views from the bean. The name is shortened, a
 * verification icon is chosen, and the total and yesterday trade amounts get a unit picked by the
 * length of their text. The growth figure is coloured and the avatar is loaded with Glide. Level
 * codes are turned into labels. A click logs a custom StatService event and opens
 * MengyouDetailActivity with the row's fields as extras.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.MengyouDetailActivity
import com.fenroren.xiaoniu.activity.bean.MengYouTxlBean
import com.fenroren.xiaoniu.utils.ConversionUtils
import com.fenroren.xiaoniu.utils.getNum
import com.tencent.stat.StatService

import java.util.Properties

class MengyouHolder(parent: ViewGroup) : BaseViewHolder<MengYouTxlBean.DataBean>(parent, R.layout.mengyou_fragment_item) {

    /**
     * These views are found once per holder and reused on every bind.
     */
    val mCiv: ImageView = itemView.findViewById(R.id.civ_txl_item)
    val mName: TextView = itemView.findViewById(R.id.name_mengyou_fragment)
    val mJyl: TextView = itemView.findViewById(R.id.jyl_mengyou_fragment)
    val mZf: TextView = itemView.findViewById(R.id.zf_mengyou_fragment)
    val mSmart: TextView = itemView.findViewById(R.id.smart_mengyou_fragment)
    val mTral: TextView = itemView.findViewById(R.id.tral_mengyou_fragment)
    /**
     * These reuse the ids of mSmart and mTral, so each pair names a single view.
     */
    val mSmartLevel: TextView = itemView.findViewById(R.id.smart_mengyou_fragment)
    val mTraditonLevel: TextView = itemView.findViewById(R.id.tral_mengyou_fragment)

    @SuppressLint("SetTextI18n")
    override fun setData(data: MengYouTxlBean.DataBean) {
        super.setData(data)
        // A non-empty remark wins over the name. Either one is cut to its first three characters
        // plus "..", so "abcdef" shows as "abc..".
        when {
            data.remark.isNullOrEmpty() -> {
                if (data.name.length <= 3) {
                    mName.text = data.name.toString()
                } else {
                    mName.text = "${data.name.toString().substring(0, 3)}.."
                }
            }
            data.remark.length <= 3 -> {
                mName.text = data.remark.toString()
            }
            else -> {
                mName.text = "${data.remark.toString().substring(0, 3)}.."
            }
        }
        // Any value other than the fixed label gets the second icon.
        if (data.isRealNamed != null) {
            if (data.isRealNamed == "已实名") {
                itemView.findViewById<ImageView>(R.id.sm).setBackgroundResource(R.mipmap.ysm)
            } else {
                itemView.findViewById<ImageView>(R.id.sm).setBackgroundResource(R.mipmap.wsm)
            }
        }
        // The unit depends on the character count of the amount's string form, not its size. More
        // than 13 characters divides by 100000000, 7 to 13 divides by 10000, and fewer goes
        // through getNum. For example, "1234567.0" has 9 characters, so it becomes 123.4567 before
        // it is passed to doubleCalculator with 2.
        if (data.allTradeAmount.toString().length > 13) {
            mJyl.text = "总交易: ${ConversionUtils.doubleCalculator(data.allTradeAmount / 100000000, 2)}亿"
        } else if (data.allTradeAmount.toString().length >= 7) {

            mJyl.text = "总交易: ${ConversionUtils.doubleCalculator(data.allTradeAmount / 10000, 2)}万"
        } else {
            mJyl.text = "总交易: ${getNum(data.allTradeAmount)}元"
        }

        // An empty value blanks the text and keeps the last colour. A value with "-" turns red,
        // and any other value gets dark grey.
        if (data.amplitude.isNullOrEmpty()) {
            mZf.text = ""
        } else if (data.amplitude.contains("-")) {
            mZf.text = "增幅:  ${data.amplitude}"
            mZf.setTextColor(Color.parseColor("#EA1717"))
        } else {
            mZf.text = "增幅:  ${data.amplitude}"
            mZf.setTextColor(Color.parseColor("#333333"))
        }

        // The cut-offs here are smaller than for the total, at more than 10 and at least 5
        // characters.
        if (data.yesterDayTradeAmount.toString().length > 10) {
            itemView.findViewById<TextView>(R.id.yes_jyl).text = "昨日交易:${ConversionUtils.doubleCalculator(data.yesterDayTradeAmount / 100000000, 2)}亿"
        } else if (data.yesterDayTradeAmount.toString().length >= 5) {
            itemView.findViewById<TextView>(R.id.yes_jyl).text = "昨日交易:${ConversionUtils.doubleCalculator(data.yesterDayTradeAmount / 10000, 2)}万"
        } else {
            itemView.findViewById<TextView>(R.id.yes_jyl).text = "昨日交易: ${getNum(data.yesterDayTradeAmount)}元"
        }

        // Without a head picture a null load clears the previous image from a recycled view.
        if (data.imageHeadPic != null) {
            // The stored path is appended to a fixed base address.
            Glide.with(context).load("http://oss-bucket.example/${data.imageHeadPic}").into(mCiv)
        } else {
            Glide.with(context).load(null as String?).into(mCiv)
        }

        // A null level leaves that label's text as it was.
        if (data.infoSmartLevel != null) {
            initSmart(data.infoSmartLevel.toString())
        }
        if (data.infoTraditionLevel != null) {
            initTradition(data.infoTraditionLevel.toString())
        }


        // The listener captures this bind's data, and each rebind replaces it.
        itemView.setOnClickListener(View.OnClickListener {
            val pro = Properties()
            pro.setProperty("name", "盟友通讯录点击")
            StatService.trackCustomKVEvent(context, "click_friend_contacts", pro)
            val intent = Intent(context, MengyouDetailActivity::class.java)
            // In Kotlin, toString on a null value gives the text "null", so a missing field
            // arrives in the extras as that word.
            intent.putExtra("id", data.id.toString())
            intent.putExtra("name", data.name.toString())

            intent.putExtra("phone", data.phone.toString())
            intent.putExtra("money", getNum(data.allTradeAmount))
            intent.putExtra("zduan", data.deviceNum.toString())
            // The "mark" extra is set only when a remark exists, so without one it is absent.
            if (!data.remark.isNullOrEmpty()) {
                intent.putExtra("mark", data.remark.toString())
            }

            intent.putExtra("sm", data.isRealNamed.toString())
            intent.putExtra("myou", data.companionNum.toString())
            intent.putExtra("shu", data.merchantNum.toString())
            intent.putExtra("head", data.imageHeadPic.toString())
            intent.putExtra("time", data.createAt.toString())
            // NEW_TASK lets startActivity work when the holder's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        })
    }


    /**
     * Only v1 to v9 are mapped, and any other code leaves the label unchanged.
     */
    private fun initTradition(tradition: String) {
        when (tradition) {
            "v1" -> mTraditonLevel.text = "万4"
            "v2" -> mTraditonLevel.text = "万5"
            "v3" -> mTraditonLevel.text = "万6"
            "v4" -> mTraditonLevel.text = "万6.5"
            "v5" -> mTraditonLevel.text = "万7"
            "v6" -> mTraditonLevel.text = "万7.5"
            "v7" -> mTraditonLevel.text = "万8"
            "v8" -> mTraditonLevel.text = "万8.5"
            "v9" -> mTraditonLevel.text = "万9"
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initSmart(smart: String) {
        // This uses m1 and m2 as well as v1 to v9. The same code, such as "v1", gives a different
        // label here than in initTradition.
        when (smart) {
            "m1" -> mSmartLevel.text = "万4"
            "m2" -> mSmartLevel.text = "万5"
            "v1" -> mSmartLevel.text = "万6"
            "v2" -> mSmartLevel.text = "万7"
            "v3" -> mSmartLevel.text = "万8"
            "v4" -> mSmartLevel.text = "万9"
            "v5" -> mSmartLevel.text = "万10"
            "v6" -> mSmartLevel.text = "万11"
            "v7" -> mSmartLevel.text = "万12"
            "v8" -> mSmartLevel.text = "万12.5"
            "v9" -> mSmartLevel.text = "万13"
        }
    }

}
