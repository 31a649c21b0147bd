package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.GonggaoDetilActivity
import com.fenroren.xiaoniu.activity.bean.GonggaoBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.DateUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.mapper.UserMapper

class GonggaoHolder(parent: ViewGroup) : BaseViewHolder<GonggaoBean.DataBean.ContentBean>(parent, R.layout.gonggao_item_layout) {

    /**
     * Binds one announcement: title, optional subtitle, date, and the unread red dot.
     */
    override fun setData(b: GonggaoBean.DataBean.ContentBean) {
        super.setData(b)
        val c = itemView.findViewById<ImageView>(R.id.red_point)
        val title = itemView.findViewById<TextView>(R.id.title)
        val content = itemView.findViewById<TextView>(R.id.content)
        val time = itemView.findViewById<TextView>(R.id.time)


        title.text = b.title
        // toString() on a null subtitle yields the text "null", which is not empty, so that row
        // still shows the subtitle view.
        val s = b.subTitle.toString() + ""
        if (s.isNotEmpty()) {
            content.text = b.subTitle.toString()
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
        // createAt is passed as a string and formatted as a date only, for example 2020-03-05.
        time.text = DateUtils.getDate(b.createAt.toString(), "yyyy-MM-dd")

        if (b.isIsRead) {
            // INVISIBLE rather than GONE keeps the dot's space, so titles stay aligned whether
            // read or not.
            c.visibility = View.INVISIBLE
        } else {
            c.visibility = View.VISIBLE
        }

        itemView.setOnClickListener {
            UserMapper.setRead(b.id.toString(), object : OkGoStringCallBack<BaseBean>(context, BaseBean::class.java) {
                override fun onSuccess2Bean(bean: BaseBean) {
                }

            })
            // The dot is hidden at once without waiting for the mark-read response, and the
            // success callback does nothing.
            c.visibility = View.INVISIBLE
            val i = Intent(context, GonggaoDetilActivity::class.java)
            i.putExtra("url", b.url)
            context.startActivity(i)
        }


    }
}
