/*
 * Binds a notification row. Four TextViews are looked up once at construction and filled from
 * NotifyBean.DataBean on each bind. A tap passes the StringUtils.isFastClick gate and then
 * branches on personMsgType. Messages whose type equals the fixed cash type open TiXianMsgActivity
 * directly, with their fields as extras. All other messages first POST their id through OkGo to
 * the read endpoint. MsgDetail opens only when that request succeeds, and a toast is shown on
 * error.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.MsgDetail
import com.fenroren.xiaoniu.activity.activity.TiXianMsgActivity
import com.fenroren.xiaoniu.activity.bean.NotifyBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.StringUtils

class InformHolder(parent: ViewGroup) : BaseViewHolder<NotifyBean.DataBean>(parent, R.layout.inform_item)  {
    var mTitle_inform : TextView
    var mType_inform : TextView
    var mContent_inform : TextView
    var mTime_Inform : TextView
    /**
     * The views are resolved once here, so setData only assigns text and does not search the view
     * tree on every bind.
     */
    init {


        mTime_Inform = itemView.findViewById<TextView>(R.id.time_inform) as TextView
        mType_inform = itemView.findViewById<TextView>(R.id.type_inform) as TextView
        mTitle_inform = itemView.findViewById<TextView>(R.id.title_inform) as TextView
        mContent_inform = itemView.findViewById<TextView>(R.id.content_inform) as TextView
    }
    @SuppressLint("SetTextI18n")
    override fun setData(data: NotifyBean.DataBean) {
        super.setData(data)
        // Each field is written only when non-null. A null value leaves the text from the row's
        // previous binding in place.
        if(data.showTime!=null){
            mTime_Inform.text=data.showTime.toString()
        }
        if(data.showTitle!=null){
            mType_inform.text=data.showTitle.toString()
        }
        // For the cash type, the title shows cashAmount with a unit suffix, so 50 shows as "50"
        // plus the suffix. Other types use showSubTitle instead.
        if(data.personMsgType.equals("提现")){
            if(data.cashAmount!=null){
                mTitle_inform.text=data.cashAmount.toString()+"元"
            }
        }else{
            if(data.showSubTitle!=null){
                mTitle_inform.text=data.showSubTitle.toString()
            }
        }
        if(data.showMsg!=null){
            mContent_inform.text=data.showMsg.toString()
        }
        itemView.setOnClickListener {
            // The tap does anything only when isFastClick() returns true. Otherwise it is ignored.
            if(StringUtils.isFastClick()){
                if(data.personMsgType.equals("提现")){
                    val intent: Intent = Intent(context, TiXianMsgActivity::class.java)
                    intent.putExtra("time",data.showTime)
                    // These extras go through toString(), so a null field reaches
                    // TiXianMsgActivity as the text "null". showTime is passed unconverted.
                    intent.putExtra("time2",data.createAt.toString())
                    intent.putExtra("money",data.cashAmount.toString())
                    intent.putExtra("status",data.status.toString())
                    intent.putExtra("where",data.cashToWhere.toString())
                    intent.putExtra("fail",data.errorMsg.toString())
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }else{
                    // tag(this) ties the request to this holder for OkGo cancellation by tag. The
                    // cookie header is read from BaseApplication at click time.
                    OkGo.post<String>("https://api.example/api/message/readByMsgId")
                        .tag(this)
                        .headers("Is-Yqf-App", "true")
                        .headers("Cookie", BaseApplication.getCookie(context))
                        .headers("version", "1")
                        .params("msgId", data.getId())
                        .execute(object : StringCallback() {
                            // The response body is never inspected, so any successful response
                            // opens the detail screen with the subtitle and message captured from
                            // this binding.
                            override fun onSuccess(response: Response<String>?) {
                                val intent: Intent = Intent(context, MsgDetail::class.java)
                                intent.putExtra("tit", data.showSubTitle.toString())
                                intent.putExtra("msg", data.showMsg.toString())
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }

                            // On failure the detail screen is not opened, and the user sees only a
                            // short toast.
                            override fun onError(response: Response<String>?) {
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        })
                }
        }
        }
    }
}
