/*
 * Puts one feedback entry's content into its row text. A tap opens AskDetialActivity with that
 * content in the "content" extra.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.AskDetialActivity
import com.fenroren.xiaoniu.activity.bean.SuggestListBean

/**
 * One submitted feedback: its text; a tap shows the full text in AskDetialActivity.
 */
class AskListHolder(parent: ViewGroup) : BaseViewHolder<SuggestListBean.DataBean>(parent, R.layout.ask_list_item) {

    override fun setData(data: SuggestListBean.DataBean) {
        super.setData(data)
        itemView.findViewById<TextView>(R.id.ask_content).text = data.content
        // The listener is set again on every bind, so a reused row opens the entry it currently
        // shows.
        itemView.setOnClickListener {
            val i = Intent(context, AskDetialActivity::class.java)
            i.putExtra("content", data.content)
            context.startActivity(i)
        }
    }
}
