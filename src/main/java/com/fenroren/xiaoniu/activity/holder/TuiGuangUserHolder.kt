/*
 * Binds one invitee row from the promotion list: it fills in name and phone, then derives three
 * status labels from the two booleans isIsRealNamed and isHasActivite. Each flag sets its own
 * label in the highlight colour when true and in black when false. The combined label depends on
 * both flags together.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.TuiGuangUserBean

class TuiGuangUserHolder(parent: ViewGroup) : BaseViewHolder<TuiGuangUserBean.DataBean.PromotionDetailVOSBean>(parent, R.layout.tuiguanguser_item_layout) {

    override fun setData(data: TuiGuangUserBean.DataBean.PromotionDetailVOSBean) {
        super.setData(data)
        val name = itemView.findViewById<TextView>(R.id.name_tuiguangUser)
        val phone = itemView.findViewById<TextView>(R.id.phone_tuiguangUser)
        val rzState = itemView.findViewById<TextView>(R.id.rzstate_tuiguangUser)
        val jhState = itemView.findViewById<TextView>(R.id.jhstate_tuiguangUser)
        val state = itemView.findViewById<TextView>(R.id.txstate_tuiguangUser)
        val rlState = itemView.findViewById<RelativeLayout>(R.id.rl_state)
        name.text = data!!.inviteeName
        phone.text = data!!.inviteePhone
        if (data!!.isIsRealNamed()) {
            rzState.text = "已认证"
            rzState.setTextColor(Color.parseColor("#EA6102"))
        } else {
            rzState.text = "未认证"
            rzState.setTextColor(Color.parseColor("#000000"))
        }


        if (data!!.isHasActivite()) {
            jhState.text = "已激活"
            jhState.setTextColor(Color.parseColor("#EA6102"))
        } else {
            jhState.text = "未激活"
            jhState.setTextColor(Color.parseColor("#000000"))
        }
        // The completed badge needs both flags; for example, real-named but not activated falls
        // through to the reminder branch with the state_shape2 background.
        if (data!!.isIsRealNamed() && data!!.isHasActivite()) {
            state.setBackgroundResource(R.drawable.state_shape)
            state.text = "  已激活/认证  "
        } else {
            state.text = "提醒激活/认证"
            state.setBackgroundResource(R.drawable.state_shape2)
            // In the reminder case, tapping the state area opens the dialer with the invitee's
            // phone filled in; ACTION_DIAL shows the number but does not place the call.
            rlState.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + data!!.inviteePhone)
                context.startActivity(intent)
            }
        }
    }
}
