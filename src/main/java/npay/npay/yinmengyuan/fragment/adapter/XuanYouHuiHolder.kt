/*
 * Shows one XuanYouHuiBean.DataBean entry: its validity range, price, minimum amount and a
 * selected or unselected mark. Tapping the tvs view compares the entry's limitPrice with
 * XuanYouHuiActivity.mMoney. If the entry is allowed, the tap posts the row position to mHandler.
 * mHandler marks only that index as selected in the shared XuanYouHuiActivity.list and then makes
 * the owning XuanYouHuiAdapter redraw, so every row's mark is bound again from isSelect.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.XuanYouHuiActivity
import com.fenroren.xiaoniu.activity.bean.XuanYouHuiBean
import com.fenroren.xiaoniu.utils.DateUtils

class XuanYouHuiHolder(parent: ViewGroup) : BaseViewHolder<XuanYouHuiBean.DataBean>(parent, R.layout.xuanyouhuiquan_layout) {

    private lateinit var mDialog: Dialog

    @SuppressLint("SetTextI18n")
    override fun setData(data: XuanYouHuiBean.DataBean) {
        super.setData(data)

        val numView = itemView.findViewById<TextView>(R.id.tvnum)
        val tvsView = itemView.findViewById<TextView>(R.id.tvs)
        val shuerView = itemView.findViewById<TextView>(R.id.shuer)
        val validView = itemView.findViewById<TextView>(R.id.youxiaoqi)
        val colorSpaceLayout = itemView.findViewById<RelativeLayout>(R.id.color_space)
        val checkView = itemView.findViewById<ImageView>(R.id.q_check)
        val llsLayout = itemView.findViewById<LinearLayout>(R.id.lls)

        // Both timestamps are formatted by DateUtils.getDate with the yyyy.MM.dd pattern and
        // joined by a separator character into one range string.
        validView.text = (DateUtils.getDate(data.validT0.toString(), "yyyy.MM.dd")
                + "\uff5e"
                + DateUtils.getDate(data.validT1.toString(), "yyyy.MM.dd") )

        shuerView.text = data.price.toString()

        // The mark depends only on isSelect, which mHandler rewrites for every item, so binding
        // again after a tap leaves at most one row marked.
        if (data.isSelect) {
            checkView.setBackgroundResource(R.mipmap.selected)
        } else {
            checkView.setBackgroundResource(R.mipmap.unselected)
        }

        // The minimum-amount label is hidden only when the limit's string form is exactly 0.0.
        if (data.limitPrice.toString().equals("0.0")){
            numView.visibility=View.GONE
        }else{
            numView.visibility=View.VISIBLE
            // only the integer part of the minimum amount is shown
            val s = data.limitPrice.toString()
            // Example: a limit of 100.0 gives s = "100.0", indexOf(".") = 3 and s1 = "100", which
            // is placed between the fixed prefix and suffix.
            val parseInt = s.indexOf(".")
            val s1 = s.substring(0, parseInt)
            numView.text = "\u6ee1"+s1+"\u53ef\u4f7f\u7528"
        }

        tvsView.setOnClickListener {
            // The test is strictly greater-than. With mMoney at 80, a limit of 100.0 is refused
            // with a toast; with mMoney at 100, the same limit is accepted.
            if (data.limitPrice > XuanYouHuiActivity.mMoney!!.toDouble()){
                Toast.makeText(context, "\u4f18\u60e0\u5238\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show()
            }else{
                // Selection goes through a Handler message instead of editing the list here. what
                // = 0 is the only code handleMessage acts on, and arg1 carries this row's adapter
                // position.
                val message = Message.obtain()
                message.what = 0
                message.arg1 = position
                mHandler.sendMessage(message)
            }
        }

        // Every bind gives the colour block the same fixed colour.
        colorSpaceLayout.setBackgroundColor(Color.parseColor("#45a2ea"))

    }

    // makes the coupon at arg1 the only selected one and refreshes the list
    private var mHandler: Handler = object : Handler(){
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Messages with any other what value are ignored.
            if (msg?.what == 0) {
                var position: Int = msg!!.arg1
                // Every other item has isSelect cleared, so the selection is exclusive. A position
                // outside the list leaves nothing selected.
                for (i in 0 until XuanYouHuiActivity.list.size) {
                    if (i == position) {
                        XuanYouHuiActivity.list[i].isSelect = true
                    } else {
                        XuanYouHuiActivity.list[i].isSelect = false
                    }
                }
                // A full refresh runs setData again on the visible rows, so their marks match the
                // updated list.
                getOwnerAdapter<XuanYouHuiAdapter>()!!.notifyDataSetChanged()
            }
        }
    }

}
