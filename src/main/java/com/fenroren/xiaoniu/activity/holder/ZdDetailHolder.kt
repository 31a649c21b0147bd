/*
 * Binds one device-summary row with a time label and the total, activated and not-activated
 * counts, plus a header that expands or collapses a detail section. The expanded state lives in
 * the holder's own mStr field, with "aa" meaning collapsed and "bb" expanded. Each tap flips that
 * state together with the arrow image and the section's visibility.
 */
package com.fenroren.xiaoniu.activity.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ZdNumBean

/**
 * 设备详情条目
 */
class ZdDetailHolder(parent: ViewGroup) : BaseViewHolder<ZdNumBean.DataBean>(parent, R.layout.zd_detail_item) {
    /**
     * Starts as "aa", so the first tap on the header expands the section.
     */
    var mStr = "aa"
    val mTime: TextView
    val mAll: TextView
    val mJh: TextView
    val mWjh: TextView
    val mRl_Fold: RelativeLayout
    var mll_Fold: LinearLayout
    var mIv: ImageView

    init {
        //时间
        mTime = itemView!!.findViewById(R.id.time_zdxq)
        //全部
        mAll = itemView!!.findViewById(R.id.all_zdxq)
        //激活
        mJh = itemView!!.findViewById(R.id.jh_zdxq)
        //未激活
        mWjh = itemView!!.findViewById(R.id.wjh_zdxq)
        //点击布局
        mRl_Fold = itemView!!.findViewById(R.id.rl_fold)
        //收缩布局
        mll_Fold = itemView!!.findViewById(R.id.ll_fold)
        //图片
        mIv = itemView!!.findViewById(R.id.img_zdxq)

    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: ZdNumBean.DataBean) {
        super.setData(data)
        // A null flag leaves the time view showing its previous text.
        if (data!!.flag != null) {
            mTime.text = data!!.flag.toString()
        }
        // Each count gets the 台 suffix; countNum 12 shows as "12台" and activateNum 5 as "已激活: 5台".
        mAll.text = "" + data!!.countNum.toString() + "台"
        mJh.text = "已激活: " + data!!.activateNum.toString() + "台"
        mWjh.text = "未激活: " + data!!.noActivateNum.toString() + "台"

        mRl_Fold.setOnClickListener(View.OnClickListener {
            if (mStr.equals("aa")) {
                mStr = "bb"
                mIv.setBackgroundResource(R.mipmap.up)
                mll_Fold.visibility = View.VISIBLE
            } else {
                mStr = "aa"
                mIv.setBackgroundResource(R.mipmap.down)
                mll_Fold.visibility = View.GONE
            }
        })

    }
}
