/*
 * Shows this month's performance figures and links to four detail screens. startAction wires the
 * navigation rows once, while onResume sends both figure requests every time, so coming back from
 * a detail screen refreshes the numbers. The two requests are independent and each success
 * callback writes only its own TextViews, so the order in which they arrive does not matter.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.BenYueYeJiBean
import com.fenroren.xiaoniu.activity.bean.VolumeBean
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class YeJiActivity : BaseActivity() {
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("业绩")
        initPrePare()
    }

    private fun initPrePare() {
        // Each row opens its screen with a plain intent that carries no extras.
        findViewById<LinearLayout>(R.id.ll_fws).setOnClickListener {
            var intent = Intent(this@YeJiActivity, FwsActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_sh).setOnClickListener {
            var intent = Intent(this@YeJiActivity, ShuActivity::class.java)
            startActivity(intent)
        }
        // 新增盟友列表
        findViewById<LinearLayout>(R.id.newMyou).setOnClickListener {
            var intent = Intent(this@YeJiActivity, NewMengYouActivity::class.java)
            startActivity(intent)
        }
        // 新增商户列表
        findViewById<LinearLayout>(R.id.newSh).setOnClickListener {
            var intent = Intent(this@YeJiActivity, NewShActivity::class.java)
            startActivity(intent)
        }
    }

    // 网络请求

    override fun onResume() {
        super.onResume()

        getMydetail()
    }

    fun getMydetail() {

        // 本月业绩管理详情
        UserMapper.volumeThisMonth(object : OkGoStringCallBack<BenYueYeJiBean>(this, BenYueYeJiBean::class.java, false) {

            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: BenYueYeJiBean) {
                // Money amounts go through getNum; counts are shown as plain integers with
                // toString.
                findViewById<TextView>(R.id.shouyi_zongliang).text = getNum(bean.data.amount)
                findViewById<TextView>(R.id.new_mengyou).text = bean.data.newCompanions.toString()
                findViewById<TextView>(R.id.new_shanghu).text = bean.data.newMerchants.toString()
            }
        })

        // Second request fills the expansion and direct-merchant sections, separately from the
        // first.
        UserMapper.volume(object : OkGoStringCallBack<VolumeBean>(this, VolumeBean::class.java, false) {
            override fun onSuccess2Bean(bean: VolumeBean) {
                val intoMoney = bean.data.tradeAmountByCompanionThisMonth // 拓展总收益
                findViewById<TextView>(R.id.kuozhan_shanghumoney).text = getNum(bean.data.tradeAmountByCompanionThisMonth)
                // The fields cover different periods: amounts are for this month, activation
                // counts are for yesterday, and the companion count is for today, as the response
                // names them.
                findViewById<TextView>(R.id.mengyoujihuo_shanghu).text = bean.data.countExpandMerchantActivateYesterday.toString() //拓展激活商户
                findViewById<TextView>(R.id.jinrimengyou).text = bean.data.countCompanionsToday.toString()

                findViewById<TextView>(R.id.zhiyingshanghu_money).text = getNum(bean.data.tradeAmountDirectMerchantThisMonth)
                findViewById<TextView>(R.id.zhiying_jihuoshanghu).text = bean.data.countDirectMerchantActivateYesterday.toString()
                // countDirectMerchantActivateAll is a running total and is not tied to any period.
                findViewById<TextView>(R.id.zhiying_leijishanghu).text = bean.data.countDirectMerchantActivateAll.toString()
            }

        })
    }

    /**
     * The layout must contain every view id looked up in this class.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_ye_ji
    }
}
