/*
 * Binds a contact row with name and phone and picks an activation label from isIsActivated; the
 * row has no click handling.
 */
package com.fenroren.xiaoniu.activity.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.NewShBean

class NewShHolder(parent: ViewGroup) : BaseViewHolder<NewShBean.DataBean>(parent, R.layout.xsh_item_layout) {

    override fun setData(data: NewShBean.DataBean) {
        super.setData(data)

        var name = itemView.findViewById(R.id.name_xsh) as TextView
        var phone = itemView.findViewById(R.id.phone_xsh) as TextView
        var stste = itemView.findViewById(R.id.jyl_xsh) as TextView

        name.text = data.name
        phone.text = data.phone
        // true selects the first label, false the second; the views are looked up again on every
        // bind.
        var s = data.isIsActivated
        if (s)
            stste.text = "已激活"
        else
            stste.text = "未激活"
    }

}
