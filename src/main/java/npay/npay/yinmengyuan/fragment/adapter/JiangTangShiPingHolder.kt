/*
 * Binds a JiangTangBean.DataBean into a jiangtang_shiping row: the title, an image from imageAddr
 * under a fixed host prefix, and createAt as a formatted date. Tapping the row opens
 * JiangTangActivity with the title, url, subtitle and small image as extras.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.JiangTangActivity
import com.fenroren.xiaoniu.activity.bean.JiangTangBean
import com.fenroren.xiaoniu.utils.DateUtils

class JiangTangShiPingHolder(parent: ViewGroup) : BaseViewHolder<JiangTangBean.DataBean>(parent, R.layout.jiangtang_shiping) {
    override fun setData(data: JiangTangBean.DataBean) {
        super.setData(data)
        val image=itemView.findViewById<SimpleDraweeView>(R.id.image)
        val title=itemView.findViewById<TextView>(R.id.huodong_title)
        val time=itemView.findViewById<TextView>(R.id.time)
        title.text=data.title
        image.setImageURI("http://cdn.example/"+data.imageAddr)
        // The pattern shows year/month/day and then 24-hour hours and minutes, and how the
        // createAt string is parsed is left to DateUtils.getDate.
        time.text=DateUtils.getDate(data.createAt.toString(),"yyyy/MM/dd HH:mm")
        itemView.setOnClickListener {
            // Throws NullPointerException when the holder has no context, before the Intent is
            // created.
            context?: throw NullPointerException()
            val intent = Intent(context, JiangTangActivity::class.java)
            intent.putExtra("title",data.title)
            intent.putExtra("url",data.url)
            intent.putExtra("subtitle",data.subTitle)
            intent.putExtra("smallImg",data.smailImage)
            context.startActivity(intent)
        }
    }
}
