/*
 * Binds one device-type row showing the type name and the activated and not-activated counts. It
 * loads a per-type PNG icon with Glide and opens ZhongDuanDetailActivity on tap. The mId given at
 * construction is passed to the detail screen together with the row's type.
 */
package com.fenroren.xiaoniu.activity.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ZhongDuanDetailActivity
import com.fenroren.xiaoniu.activity.bean.ZdBean

/*
 * 设备类型条目
 */
class ZdNum2Hodler(parent: ViewGroup, mId: String) : BaseViewHolder<ZdBean.DataBean>(parent, R.layout.zd_item) {
    var mId = mId

    override fun setData(data: ZdBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.type_zdName).text = data!!.typeAppName.toString()
        itemView.findViewById<TextView>(R.id.jh_zd).text = data!!.activateNum.toString()
        itemView.findViewById<TextView>(R.id.wjh_zd).text = data!!.noActivateNum.toString()
        if (context != null) {
            // The icon path is built from typeApp, so each device type needs an image named after
            // its typeApp value plus ".png".
            Glide.with(context).load("http://images.example/image/deviceType/" + data!!.typeApp.toString() + ".png").into(itemView.findViewById<ImageView>(R.id.iv_type))
        }
        itemView!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, ZhongDuanDetailActivity::class.java)
            intent.putExtra("id", mId)
            intent.putExtra("type", data!!.typeApp.toString())
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        })


    }
}
