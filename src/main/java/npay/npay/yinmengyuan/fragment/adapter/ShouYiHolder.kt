/*
 * Shows one earnings entry per string row, with a title, a device-type icon and a tap that opens
 * the detail screen. The string is split once in setData, and both its parts feed the label, the
 * image URL and the extras of the launched activity.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ShouYiXiangQingActivity

class ShouYiHolder : BaseViewHolder<String> {
    constructor(parent: ViewGroup) : super(parent, R.layout.shouyi_list) {
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: String) {
        super.setData(data)
        var tv = this@ShouYiHolder.itemView.findViewById(R.id.list_title) as TextView
        // data has the form "<title>#*<device type>"
        var b = data.split("#*")
        tv.text = b[0] + "收益"
        if (context != null) {
            Glide.with(context)
                    .load("http://images.example/image/deviceType/" + b[1] + ".png")
                    .into(this@ShouYiHolder.itemView.findViewById<ImageView>(R.id.iv_type))
        }

        // The listener captures this bind's b, so a recycled row opens the detail screen for the
        // item it holds now.
        this@ShouYiHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var intent = Intent(context!!, ShouYiXiangQingActivity::class.java)
                // The title goes under "tp" and the device type under "type".
                intent.putExtra("tp", b[0])
                intent.putExtra("type", b[1])
                context.startActivity(intent)
            }
        })
    }
}
