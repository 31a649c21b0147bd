/*
 * Fills a jiangtang_jichu row from a JiangTangBean.DataBean with its title, an image loaded from
 * imageAddr under a fixed host prefix, and createAt formatted as a date. A tap opens
 * JiangTangActivity carrying title, url, subtitle and smallImg extras.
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

class JiangTangJiChuHolder(parent: ViewGroup) : BaseViewHolder<JiangTangBean.DataBean>(parent, R.layout.jiangtang_jichu) {
    override fun setData(data: JiangTangBean.DataBean) {
        super.setData(data)
        val image=itemView.findViewById<SimpleDraweeView>(R.id.image)
        val title=itemView.findViewById<TextView>(R.id.huodong_title)
        val time=itemView.findViewById<TextView>(R.id.time)
        title.text=data.title
        image.setImageURI("http://cdn.example/"+data.imageAddr)
        // createAt is turned into a string before DateUtils.getDate formats it, and the pattern
        // gives year/month/day followed by 24-hour hours and minutes.
        time.text=DateUtils.getDate(data.createAt.toString(),"yyyy/MM/dd HH:mm")
        itemView.setOnClickListener {
            // Throws NullPointerException if the holder has no context, so no Intent is sent in
            // that case.
            context?: throw NullPointerException()
            val intent = Intent(context, JiangTangActivity::class.java)
            intent.putExtra("title",data.title)
            intent.putExtra("url",data.url)
            intent.putExtra("subtitle",data.subTitle)
            // The smailImage field is sent under the key smallImg.
            intent.putExtra("smallImg",data.smailImage)
            context.startActivity(intent)
        }

    }
}
