/*
 * Binds a headline row. The item image is loaded with Glide from a fixed host prefix joined to
 * imageAddr. A tap records a custom click event through StatService and then opens
 * ToutiaoDetailActivity with the item's url as an extra.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ToutiaoDetailActivity
import com.fenroren.xiaoniu.activity.bean.TouTiaoBean
import com.tencent.stat.StatService

import java.util.Properties

class HeadlineHolder(parent: ViewGroup) : BaseViewHolder<TouTiaoBean.DataBean>(parent, R.layout.headline_item) {
    override fun setData(data: TouTiaoBean.DataBean) {
        super.setData(data)
        // When imageAddr is null no load happens, so the ImageView keeps whatever it last showed.
        // The URL is plain concatenation, so imageAddr must be a path relative to the host prefix.
        if (data.imageAddr != null) {
            if(context!=null){
                Glide.with(context).load("http://media.example/"+data.imageAddr).into(itemView.findViewById<ImageView>(R.id.iv_headline))
            }
        }
                // The event is tracked before the activity starts. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work when context is not an Activity.
                itemView.setOnClickListener{
                    val properties =  Properties()
                    properties.setProperty("name", "头条点击")
                    StatService.trackCustomKVEvent(context, "click_headline", properties)
                    val intent : Intent= Intent(context, ToutiaoDetailActivity::class.java)
                    intent.putExtra("url",data.url)
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(intent)
                }
    }
}
