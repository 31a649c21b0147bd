/*
 * Lists search results, each showing an sn and an app type. Tapping a row posts an EventSnBean
 * with that row's values to the default EventBus, so any subscriber registered there receives the
 * choice. It then closes the search screen when that screen is the host.
 */
package com.fenroren.xiaoniu.activity.holder

import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.SnSearchActivity
import com.fenroren.xiaoniu.activity.bean.EventSnBean
import com.fenroren.xiaoniu.activity.bean.SnHuaBean

import org.greenrobot.eventbus.EventBus

class SnSearchHolder(parent: ViewGroup) : BaseViewHolder<SnHuaBean.DataBean>(parent, R.layout.sn_search_item) {

    /**
     * Both TextViews are looked up once at construction and reused on every bind.
     */
    val mTvSn: TextView = itemView.findViewById<TextView>(R.id.sn_search)
    val mTvApp: TextView = itemView.findViewById<TextView>(R.id.type_search)

    override fun setData(b: SnHuaBean.DataBean) {
        super.setData(b)
        if (b.sn != null) {
            mTvSn.text = b.sn.toString()
        }
        if (b.typeApp != null) {
            mTvApp.text = b.typeApp.toString()
        }

        itemView.setOnClickListener {
            // The event carries typePos even though this row never displays it.
            val bean = EventSnBean(b.sn.toString(),b.typePos.toString(),b.typeApp.toString())
            EventBus.getDefault().post(bean)
            // finish runs only when the holder's context is a SnSearchActivity; in any other host
            // the post still happens but no screen is closed.
            if (context is SnSearchActivity){
                (context as SnSearchActivity).finish()
            }

        }
    }
}
