/*
 * Binds a contact row with name, phone and a purchase label chosen by hasDevice, and makes tapping
 * the row open the dialer for that phone.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.NewMyBean

class NewMyHolder(parent: ViewGroup) : BaseViewHolder<NewMyBean.DataBean>(parent, R.layout.xmy_item_layout) {

    override fun setData(data: NewMyBean.DataBean) {
        super.setData(data)
        var name = itemView.findViewById(R.id.name_xmy) as TextView
        var phone = itemView.findViewById(R.id.phone_xmy) as TextView
        var stste = itemView.findViewById(R.id.jyl_xmy) as TextView

        name.text = data.name
        phone.text = data.phone
        var has = data.hasDevice
        // hasDevice true selects the first of the two status labels, false the second.
        if (has)
            stste.text = "已购买"
        else
            stste.text = "未购买"


        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var inte = Intent()
                // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the user,
                // so no call permission is needed here.
                inte.action = Intent.ACTION_DIAL
                inte.data = Uri.parse("tel:" + data.phone.toString())
                context.startActivity(inte)

            }

        })

    }

}
