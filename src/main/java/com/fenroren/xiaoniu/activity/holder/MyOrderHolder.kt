/*
 * Binds one message row with a shortened alert, title, time and an unread dot, and makes the read
 * button mark the message as read on the server. The button posts the message id with the session
 * cookie. On success it flips the item's status locally, refreshes the owning adapter and opens
 * MsgDetail with the full title and alert. A loading indicator covers the request on both
 * outcomes.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.MsgDetail
import com.fenroren.xiaoniu.activity.adapter.OrderAdapter
import com.fenroren.xiaoniu.activity.bean.MyOrderBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.Loads

class MyOrderHolder(parent: ViewGroup) : BaseViewHolder<MyOrderBean.DataBean>(parent, R.layout.order_msg) {

    val mTvMsg: TextView
    val mIvMsg: ImageView
    val mTvRead: TextView
    val mTvTime: TextView
    val mTvTitle: TextView
    val mLoads: Loads

    init {
        // Views are looked up once per holder and reused on every bind.
        mLoads = Loads(context)
        mTvMsg = itemView.findViewById(R.id.msg_order)
        mIvMsg = itemView.findViewById(R.id.dot_order)
        mTvRead = itemView.findViewById(R.id.tv_read)
        mTvTime = itemView.findViewById(R.id.tv_time)
        mTvTitle = itemView.findViewById(R.id.title_order)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: MyOrderBean.DataBean) {
        // Null fields are skipped, so the view keeps whatever text a previous item left there.
        if (data.alert != null) {
            // Alerts over 12 characters are cut: a 20-character alert shows its first 12
            // characters plus "...", 15 characters in all.
            if (data.alert.toString().length <= 12) {
                mTvMsg.text = data.alert.toString()
            } else {
                mTvMsg.text = data.alert.toString().substring(0, 12) + "..."
            }
        }

        if (data.title != null) {
            mTvTitle.text = data.title
        }

        if (data.createAt != null) {
            mTvTime.text = data.createAt

        }
        if (data.msgStatus != null) {
            // The dot is hidden only for this exact status literal; any other non-null status
            // shows it.
            if (data.msgStatus.toString() == "已读") {
                mIvMsg.visibility = View.GONE
            } else {
                mIvMsg.visibility = View.VISIBLE
            }

        }

        // The listener is replaced on each bind, so a click always acts on the item currently
        // bound.
        mTvRead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                mLoads.show()
                OkGo.post<String>("https://api.service.example/api/message/readByMsgId")
                        .tag(this@MyOrderHolder)
                        .headers("Is-Yqf-App", "true")
                        .headers("Cookie", BaseApplication.getCookie(context))
                        .headers("version", "1")
                        .params("msgId", data.id)
                        .execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>?) {
                                mLoads.dismiss()
                                // Setting the bean to the same literal that hides the dot, before
                                // notifyDataSetChanged, is what removes the dot on the next bind;
                                // the !! throws if the holder has no owner adapter.
                                data.msgStatus = "已读"
                                getOwnerAdapter<OrderAdapter>()!!.notifyDataSetChanged()
                                val intent = Intent(context, MsgDetail::class.java)
                                intent.putExtra("tit", data.title)
                                intent.putExtra("msg", data.alert)
                                context.startActivity(intent)
                            }

                            override fun onError(response: Response<String>?) {
                                mLoads.dismiss()
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show()
                            }
                        })
            }

        })


    }

}
