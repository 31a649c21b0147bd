/*
 * Shows a checkout screen for an order passed in through intent extras, then pays it with WeChat
 * or Alipay. startAction reads and displays the order number and amount, then wires the clicks.
 * The pay button picks a path from fangshi. Either path first posts the order number to the server
 * through ImageMapper and gets back signed payment data. WeChat's data is sent as a PayReq.
 * Alipay's order string goes to PayTask on a worker thread, and the result map returns to the main
 * thread through mHandler.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.CheckBox
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.AliBean
import com.fenroren.xiaoniu.activity.bean.PayResult
import com.fenroren.xiaoniu.activity.bean.WxBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_shouyingtai.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.ImageMapper

class ShouYinTaiActivity : BaseActivity() {
    lateinit var api: IWXAPI
    var outTradeNo = ""
    /**
     * Payment choice read by the pay button: "1" means WeChat and any other value means Alipay; it
     * starts at "2".
     */
    var fangshi="2"
    var moneyNum=""
    /**
     * Message code that links Alipay results posted from the worker thread to the matching branch
     * in mHandler.
     */
    val SDK_PAY_FLAG = 1001

    override fun setLayoutId(): Int {
        return R.layout.activity_shouyingtai
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("收银台")
        setClick()
        // Result code 5 is set up front, so the calling screen gets it however this screen closes.
        setResult(5, Intent())
        outTradeNo=intent.getStringExtra("outTradeNo")
        moneyNum=intent.getStringExtra("money")
        dingdan_tv.text="订单编号 "+outTradeNo
        money.text="¥ "+moneyNum
    }

    private fun toWXPay() {
        // The API is created and registered on each tap, before the server call, so api is ready
        // when onSuccess2Bean uses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")

        // outTradeNo is placed into the JSON text as is, with no escaping.
        val json = """{"out_trade_no":"$outTradeNo"}"""
        ImageMapper.wxpay(json, object : OkGoStringCallBack<WxBean>(this, WxBean::class.java, false) {
            override fun onSuccess2Bean(bean: WxBean) {
                val req = PayReq()
                req.appId = bean.data.appid
                req.partnerId = bean.data.mch_id
                req.prepayId = bean.data.prepay_id
                // WeChat app payments expect this fixed package value.
                req.packageValue = "Sign=WXPay"
                req.nonceStr = bean.data.noncestr
                req.timeStamp = bean.data.timestamp
                req.sign = bean.data.sign
                // Hands the request to the WeChat app; this screen handles no reply from it.
                api.sendReq(req)
            }
        })
    }

    private fun setClick(){
        ali.setOnClickListener {
            val   aliCheck=findViewById<CheckBox>(R.id.ali_check) as CheckBox
           aliCheck.isChecked=true
            fangshi="2"
        }
        pay_btn.setOnClickListener {
            if(fangshi=="1"){
                toWXPay()
            }else{
                toAli()
            }
        }


    }

    private fun toAli() {
        val json = """{"out_trade_no":"$outTradeNo","subject":"示例商户"}"""
        ImageMapper.alipay(json, object : OkGoStringCallBack<AliBean>(this, AliBean::class.java, false) {
            override fun onSuccess2Bean(bean: AliBean) {
                    // payV2 blocks until the user finishes paying, so it must not run on the main
                    // thread.
                    val runnable = Runnable {
                        val alipay = PayTask(this@ShouYinTaiActivity)
                        val result = alipay.payV2(bean.data.orderString, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        // The handler was created with the activity on the main thread, so the
                        // toast and startActivity calls run on the UI thread.
                        mHandler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(runnable)
                    payThread.start()
            }
        })
    }

    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result
                    Log.i("Pay", "Pay:" + resultInfo)

                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(this@ShouYinTaiActivity, "支付成功", Toast.LENGTH_SHORT).show()
                        // Only status 9000 opens JijuShangchengActivity, with the "go" extra set
                        // to true.
                        val intent = Intent(this@ShouYinTaiActivity, JijuShangchengActivity::class.java)
                        intent.putExtra("go", true)
                        startActivity(intent)

                    } else {
                        // 其他值均视为支付失败
                        Toast.makeText(this@ShouYinTaiActivity, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


}
