/*
 * Binds one ShuTxlBean.DataBean record to a row and opens SHuDetailActivity on tap. The four text
 * views are looked up once, when the holder is built, and reused on every setData call. Name and
 * phone are skipped when null, but the volume line and click listener are set on every bind.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.SHuDetailActivity
import com.fenroren.xiaoniu.activity.bean.ShuTxlBean
import com.fenroren.xiaoniu.utils.getNum

class SearchShuHoder(parent: ViewGroup) : BaseViewHolder<ShuTxlBean.DataBean>(parent, R.layout.shanghu_fragment_item2) {
    //商户姓名
    val mName: TextView = itemView.findViewById(R.id.name_shu_frament)
    //商户电话
    val mPhone: TextView = itemView.findViewById(R.id.phone_shu_fragment)
    //商户交易量
    val mJyl: TextView = itemView.findViewById(R.id.jyl_shu_fragment)
    //环比涨幅
    val mZf: TextView = itemView.findViewById(R.id.zf_shu_fragment)

    @SuppressLint("SetTextI18n")
    override fun setData(data: ShuTxlBean.DataBean) {
        super.setData(data)
        if (data.name != null) {
            mName.text = data.name.toString()
        }
        if (data.phone != null) {
            mPhone.text = data.phone.toString()
        }

        // Always rewritten, with getNum's result placed between the "交易量:  " prefix and the "元"
        // suffix.
        mJyl.text = "交易量:  " + getNum(data.infoTradeAmountAll) + "元"

        if (data.amplitude != null) {
            // A "-" anywhere in the amplitude shows it in #EA1717; other values use #333333. A
            // null amplitude leaves the view unchanged.
            if (data.amplitude!!.contains("-")) {
                mZf.text = data.amplitude.toString()
                mZf.setTextColor(Color.parseColor("#EA1717"))
            } else {
                mZf.text = data.amplitude.toString()
                mZf.setTextColor(Color.parseColor("#333333"))
            }
        }
        itemView.setOnClickListener {
            val intent = Intent(getContext<Context>(), SHuDetailActivity::class.java)
            intent.putExtra("id", data.id.toString())
            intent.putExtra("phone", data.phone.toString())
            intent.putExtra("name", data.name.toString())
            intent.putExtra("money", getNum(data.infoTradeAmountAll))
            // Lets startActivity run from a context that may not be an Activity. Null fields reach
            // the extras as the text "null".
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            getContext<Context>().startActivity(intent)
        }
    }
}
