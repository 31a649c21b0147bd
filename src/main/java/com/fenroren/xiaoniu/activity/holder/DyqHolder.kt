/*
 * Binds one voucher row from a DyqBean.DataBean into the diyongquan_layout item view. The
 * constructor value kkk picks one of three display styles and stays fixed for the holder's
 * lifetime. Every bind fills the type and per-voucher labels. It then sets the count text colour,
 * backgrounds, status badge, "use" button and expiry line for that style. The "use" button opens
 * JijuShangchengActivity.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.JijuShangchengActivity
import com.fenroren.xiaoniu.activity.bean.DyqBean

/**
 * kkk is a constructor property, so every item bound through one holder instance takes the same
 * branch. Whoever creates the holder must pass the value for the list it serves. Values other than
 * 1, 2 or 3 match no branch and leave those views as they were.
 */
class DyqHolder(parent: ViewGroup, var kkk: Int) : BaseViewHolder<DyqBean.DataBean>(parent, R.layout.diyongquan_layout) {
    /**
     * Called on each bind. Each view is looked up again with findViewById instead of being cached
     * in fields.
     */
    @SuppressLint("SetTextI18n", "Range")
    override fun setData(data: DyqBean.DataBean) {
        super.setData(data)
        // These two labels are built by appending fixed text to typeAppName and are set for every
        // kkk value, before the style branches run.
        itemView.findViewById<TextView>(R.id.dyq_type).text = data!!.typeAppName.toString()+"兑换券"
        itemView.findViewById<TextView>(R.id.dyq_num2).text = "每张兑换券可兑换"+data!!.typeAppName.toString()+"1台"
               if (kkk==1) {
                   // The count is shown with a literal "X" prefix, so a count of 3 shows "X3".
                   itemView.findViewById<TextView>(R.id.dyq_num).text = "X"+data!!.count.toString()
                   itemView. findViewById<TextView>(R.id.dyq_num).setTextColor(Color.parseColor("#5CB2F4"))
                   // In style 1 the "use" button is shown and the status badge is hidden. Styles 2
                   // and 3 do the reverse.
                   itemView. findViewById<TextView>(R.id.use).visibility=View.VISIBLE
                   itemView. findViewById<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.mipmap.dyq)
                   itemView. findViewById<ImageView>(R.id.iv_dh).setBackgroundResource(R.mipmap.d_civ)
                   itemView.findViewById<ImageView>(R.id.status).visibility=View.GONE
                   // Visibility is set explicitly in both cases because recycled rows keep earlier
                   // state. With expiredCount 0 the line is hidden. With expiredCount 2 the text
                   // starts with "2", followed by fixed text and expiredTime.
                   if(data!!.expiredCount==0){
                       itemView. findViewById<TextView>(R.id.dyq_date).visibility=View.GONE
                   }else{
                       itemView. findViewById<TextView>(R.id.dyq_date).visibility=View.VISIBLE
                       itemView. findViewById<TextView>(R.id.dyq_date).text = data!!.expiredCount.toString()+"张兑换券将于"+data!!.expiredTime.toString()+"到期"
                   }
               }else if(kkk==2){
                   // Styles 2 and 3 share the grey count colour and the gray backgrounds, and they
                   // always hide the expiry line. They differ only in the status image (ysy versus
                   // ygq).
                   itemView.findViewById<TextView>(R.id.dyq_num).text = "X"+data!!.count.toString()
                   itemView. findViewById<TextView>(R.id.dyq_num).setTextColor(Color.parseColor("#B8B8B8"))
                   itemView. findViewById<TextView>(R.id.use).visibility=View.GONE
                   itemView. findViewById<TextView>(R.id.dyq_date).visibility=View.GONE
                   itemView. findViewById<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.mipmap.status_bg)
                   itemView. findViewById<ImageView>(R.id.iv_dh).setBackgroundResource(R.mipmap.gray_status)
                   itemView.findViewById<ImageView>(R.id.status).visibility=View.VISIBLE
                   itemView. findViewById<ImageView>(R.id.status).setBackgroundResource(R.mipmap.ysy)
               }else if(kkk==3){
                   itemView.findViewById<TextView>(R.id.dyq_num).text = "X"+data!!.count.toString()
                   itemView. findViewById<TextView>(R.id.dyq_num).setTextColor(Color.parseColor("#B8B8B8"))
                   itemView. findViewById<TextView>(R.id.use).visibility=View.GONE
                   itemView. findViewById<TextView>(R.id.dyq_date).visibility=View.GONE
                   itemView. findViewById<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.mipmap.status_bg)
                   itemView. findViewById<ImageView>(R.id.iv_dh).setBackgroundResource(R.mipmap.gray_status)
                   itemView.findViewById<ImageView>(R.id.status).visibility=View.VISIBLE
                   itemView. findViewById<ImageView>(R.id.status).setBackgroundResource(R.mipmap.ygq)
               }

            // The listener is set in every style, but the button is visible only in style 1.
            // Setting it again on each bind replaces the earlier listener. The Intent carries no
            // extras.
            itemView. findViewById<TextView>(R.id.use).setOnClickListener {
                val intent: Intent = Intent(context, JijuShangchengActivity::class.java)
                context.startActivity(intent)
             }

    }
}
