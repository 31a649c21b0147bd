/*
 * Shows one merchant in a list: its name, activation icon, phone, total trade amount and change
 * value, and opens SHuDetailActivity for that merchant on tap. The three TextViews below are
 * looked up once, when the holder is built, and are reused on every bind. The icon and phone views
 * are looked up on each bind.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.SHuDetailActivity
import com.fenroren.xiaoniu.activity.bean.ShuTxlBean
import com.fenroren.xiaoniu.utils.ConversionUtils
import com.fenroren.xiaoniu.utils.getNum

class ShanghuHolder(parent: ViewGroup) : BaseViewHolder<ShuTxlBean.DataBean>(parent, R.layout.shanghu_fragment_item) {

    val mName: TextView = itemView.findViewById<TextView>(R.id.name_shu_frament)
    val mJyl: TextView = itemView.findViewById<TextView>(R.id.jyl_shu_fragment)
    val mZf: TextView = itemView.findViewById<TextView>(R.id.zf_shu_fragment)

    @SuppressLint("SetTextI18n")
    override fun setData(b: ShuTxlBean.DataBean) {
        super.setData(b)
        if (b.name != null) {

            // A name of up to five characters is shown whole; a seven-character name is cut to its
            // first five characters and followed by "..".
            if (b.name.length<=5){
                mName.text = "商户名称: ${b.name.toString()}"
            }else{
                mName.text = "商户名称: ${b.name.toString().substring(0, 5)}.."
            }

        }
        if (b.isIsActivated) {
            itemView.findViewById<ImageView>(R.id.iv_jh).setBackgroundResource(R.mipmap.yjh)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_jh).setBackgroundResource(R.mipmap.wjh)
        }
        if (b.phone != null) {
            itemView.findViewById<TextView>(R.id.phones).text = b.phone.toString()
        }

        // The unit depends on how many characters the amount's string form has. More than 13
        // characters divides the amount by 100000000 and appends 亿. From 10 to 13 characters
        // divides it by 10000 and appends 万. Anything shorter goes through getNum and appends 元.
        // For example, a ten-character value such as 1234567890 takes the middle branch.
        if (b.infoTradeAmountAll.toString().length > 13) {
            mJyl.text = "总交易: ${ConversionUtils.doubleCalculator((b.infoTradeAmountAll / 100000000).toDouble(), 2)}亿"
        } else if (b.infoTradeAmountAll.toString().length > 9) {
            mJyl.text = "总交易: ${ConversionUtils.doubleCalculator((b.infoTradeAmountAll / 10000).toDouble(), 2)}万"
        } else {
            mJyl.text = "总交易: ${getNum(b.infoTradeAmountAll).toString()}元"
        }
        // A value containing a minus sign gets the first color and any other value gets the
        // second. A null or empty value clears the text, so a reused item shows no value left over
        // from an earlier row.
        if (b.amplitude != null && b.amplitude.isNotEmpty()) {
            if (b.amplitude.contains("-")) {
                mZf.text = "增幅: ${b.amplitude.toString()}"
                mZf.setTextColor(Color.parseColor("#EA1717"))
            } else {
                mZf.text = "增幅: ${b.amplitude.toString()}"
                mZf.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            mZf.text = ""
        }

        // The detail screen receives the row's id, phone, name, activation flag and the
        // getNum-formatted total as string and boolean extras.
        itemView.setOnClickListener {
            val intent = Intent(context, SHuDetailActivity::class.java)
            intent.putExtra("id",b.id.toString())
            intent.putExtra("phone",b.phone.toString())
            intent.putExtra("name",b.name.toString())
            intent.putExtra("jh",b.isIsActivated)
            intent.putExtra("money",getNum(b.infoTradeAmountAll).toString())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
