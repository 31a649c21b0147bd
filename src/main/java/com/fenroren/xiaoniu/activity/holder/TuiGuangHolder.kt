/*
 * Binds one invitation-reward row: the invitee's name and phone, the reward amount, a status label
 * and a time. The rewardStatus value picks between two fixed looks. "available" shows the 成功到账
 * label with highlight colors and a shortened time, and "unavailable" shows the 未到账 label with
 * every text in one grey and the full time.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.TuiGuangBean2

class TuiGuangHolder(parent: ViewGroup) : BaseViewHolder<TuiGuangBean2.DataBean>(parent, R.layout.tuiguang_item_layout) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: TuiGuangBean2.DataBean) {
        super.setData(data)
        // All five views are looked up again on every bind instead of being cached in fields.
        val mName = itemView.findViewById<TextView>(R.id.name_tuiguang)
        val mPone = itemView.findViewById<TextView>(R.id.phone_tuiguang)
        val mEarn = itemView.findViewById<TextView>(R.id.earn_tuiguang)
        val mState = itemView.findViewById<TextView>(R.id.state_tuiguang)
        val mTime = itemView.findViewById<TextView>(R.id.time_tuiguang)

        // Any status other than the two matched strings skips both branches, leaving every view as
        // it was.
        if (data.rewardStatus.equals("available")){
            mState.text = "成功到账"
            mState.setTextColor(Color.parseColor("#EA6102"))
            mName.text = data.inviteeName
            mName.setTextColor(Color.parseColor("#000000"))
            mPone.text = data.inviteePhone
            mPone.setTextColor(Color.parseColor("#000000"))
            // The amount is shown as-is after a plus sign, without getNum formatting.
            mEarn.text = "+${data.amount}"
            mEarn.setTextColor(Color.parseColor("#EA6102"))
            // The time is set only when its string form is longer than 11 characters. A
            // 19-character value keeps characters 0 to 9, and a value of 11 or fewer characters
            // leaves the time view unchanged.
            if (data.activiteTime.toString().length>11){
                val time = data.activiteTime.substring(0,10)
                mTime.text = time
                mTime.setTextColor(Color.parseColor("#000000"))
            }
        }else if(data.rewardStatus.equals("unavailable")){
            mState.text = "未到账"
            mState.setTextColor(Color.parseColor("#969DB3"))
            mName.text = data.inviteeName
            mName.setTextColor(Color.parseColor("#969DB3"))
            mPone.text = data.inviteePhone
            mPone.setTextColor(Color.parseColor("#969DB3"))
            mEarn.text = "+${data.amount}"
            mEarn.setTextColor(Color.parseColor("#969DB3"))
            // Unlike the available branch, this branch writes the time whole and without any
            // length check.
            mTime.text = data.activiteTime
            mTime.setTextColor(Color.parseColor("#969DB3"))
        }
    }
}
