/*
 * Binds one HuoDongBean content item into a hot_huodong row. The title goes into a TextView and
 * imageAddr, appended to a fixed host prefix, is loaded by a Fresco SimpleDraweeView. Tapping the
 * row opens ActivityDetailActivity with the item's fields as extras.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ActivityDetailActivity
import com.fenroren.xiaoniu.activity.bean.HuoDongBean

class HotHuoDongHolder(parent: ViewGroup) : BaseViewHolder<HuoDongBean.DataBean.ContentBean>(parent, R.layout.hot_huodong) {
    override fun setData(data: HuoDongBean.DataBean.ContentBean) {
        super.setData(data)
         val image=itemView.findViewById<SimpleDraweeView>(R.id.image)
         val title=itemView.findViewById<TextView>(R.id.huodong_title)
        title.text=data.title
        image.setImageURI("http://cdn.example/"+data.imageAddr)
        itemView.setOnClickListener {
            // Throws NullPointerException when the holder has no context, before any Intent is
            // built.
            context?: throw NullPointerException()
            val intent = Intent(context,ActivityDetailActivity::class.java)
            // The extras are read from the data bound at this moment, so rebinding the holder
            // installs a new listener that carries the new item's values.
            intent.putExtra("title",data.title)
            intent.putExtra("time",data.createAt)
            intent.putExtra("url",data.url)
            intent.putExtra("title2",data.subhead)
            intent.putExtra("small",data.smallImageAddr)
            context.startActivity(intent)
        }
    }
}
