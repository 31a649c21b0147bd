/*
 * Shows the details of one order. The order id and trade number come from the launching Intent. A
 * loading dialog is shown while UserMapper.orderDetail fetches the order, and the returned
 * OrderDetailBean fills the layout. The status string picks the state icon, the label and which
 * sections are visible. The success callback also stores the pay amount and tracking number in
 * fields that the click listeners read later, so the pay and copy actions carry data only after
 * the response has arrived. The cancel button sends a second request and closes the screen when it
 * succeeds.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.OrderDetailBean
import com.fenroren.xiaoniu.activity.bean.UniversalBean
import com.fenroren.xiaoniu.utils.Loads
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class OrderDetailActivity : BaseActivity() {
    /**
     * Created in startAction before initPrepare runs, so the show call there and the dismiss in
     * onFinish find it set.
     */
    var mLoads: Loads? = null
    /**
     * Taken from the "oid" extra; both the detail and cancel requests force-unwrap it, so this
     * screen must be launched with that extra.
     */
    var mOrderId: String? = null
    /**
     * Read only when "oid" is present, then forwarded to ShouYinTaiActivity as "outTradeNo".
     */
    var mOutTradeNo: String? = null
    /**
     * Filled from payAmount in the detail callback; it is still null if the pay button is tapped
     * before the response arrives.
     */
    var mMoney: String? = null
    /**
     * Tracking number used by the copy icon; it is set only when the response carries a trackNum.
     */
    var mCopyOrder: String? = null

    override fun setLayoutId(): Int = R.layout.activity_order_detail

    /**
     * Sets up the title bar and creates the loader, then starts loading; mLoads has to exist
     * before initPrepare calls show.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("订单详情")
        mLoads = Loads(this)

        initPrepare()
    }

    /**
     * Starts the detail request, which answers later, then registers the three click listeners
     * right away. The listeners can therefore fire before the response, and they read the fields
     * at click time instead of capturing values.
     */
    private fun initPrepare() {
        mLoads?.show()


        val intent: Intent = getIntent()
        // outId is read only inside this check, so both ids come from the same launch.
        if (intent.getStringExtra("oid")!=null){
            mOrderId =  intent.getStringExtra("oid")
            mOutTradeNo = intent.getStringExtra("outId")
        }

        // The callback body runs after initPrepare has already returned and the listeners below
        // are in place.
        UserMapper.orderDetail(mOrderId!!,object : OkGoStringCallBack<OrderDetailBean>(this@OrderDetailActivity, OrderDetailBean::class.java,false) {
            @SuppressLint("SetTextI18n")
            public override fun onSuccess2Bean(bean: OrderDetailBean) {
                    // Each known status (Payed, Created, Sent, Received, Abolish, Canceled) sets
                    // the state icon and label and hides or shows sections; any other value leaves
                    // the layout's defaults. The pay and cancel buttons are made visible only in
                    // the Created branch.
                    if(bean!!.data.status.toString()=="Payed"){//已支付
                        val viewView: View = findViewById(R.id.view)
                        viewView!!.visibility = View.GONE

                        val rlOrderRelativeLayout: RelativeLayout = findViewById(R.id.rl_order)
                        rlOrderRelativeLayout!!.visibility = View.GONE

                        val arrrow: ImageView = findViewById(R.id.order_iv_state)
                        arrrow!!.setBackgroundResource(R.mipmap.dfh)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单待发货"

                        val orderFahuo: TextView = findViewById(R.id.order_fahuo_time)
                        orderFahuo!!.visibility = View.GONE


                        //代付款
                    }else if(bean!!.data.status.toString()=="Created"){
                        val tvPay: TextView = findViewById(R.id.order_pay)
                        tvPay.visibility = View.VISIBLE

                        val tvCancelorder: TextView = findViewById(R.id.order_cancel_pay)
                        tvCancelorder.visibility = View.VISIBLE

                        val orderFahuo: TextView = findViewById(R.id.order_fahuo_time)
                        orderFahuo!!.visibility = View.GONE

                        val dfk: ImageView = findViewById(R.id.order_iv_state)
                        dfk!!.setBackgroundResource(R.mipmap.dfk)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单待支付"
                        //已发货
                    }else if (bean!!.data.status.toString()=="Sent"){
                        // Sent and Received both hide the logistics entry and reveal ll_danhao,
                        // the row with the tracking number and the copy icon.
                        val tvLogistic: TextView = findViewById(R.id.order_logistics)
                        tvLogistic.visibility = View.GONE

                        val yfh: ImageView = findViewById(R.id.order_iv_state)
                        yfh!!.setBackgroundResource(R.mipmap.yfh)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单已发货"

                        val llDanhao: LinearLayout = findViewById(R.id.ll_danhao)
                        llDanhao.visibility = View.VISIBLE

                        val rlOrderRelativeLayout: RelativeLayout = findViewById(R.id.rl_order)
                        rlOrderRelativeLayout!!.visibility = View.GONE

                        val viewView: View = findViewById(R.id.view)
                        viewView!!.visibility = View.GONE
                    }else if (bean!!.data.status.toString()=="Received"){
                        val tvLogistic: TextView = findViewById(R.id.order_logistics)
                        tvLogistic.visibility = View.GONE

                        val ysh: ImageView = findViewById(R.id.order_iv_state)
                        ysh!!.setBackgroundResource(R.mipmap.ysh)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单已签收"

                        val llDanhao: LinearLayout = findViewById(R.id.ll_danhao)
                        llDanhao.visibility = View.VISIBLE

                        val rlOrderRelativeLayout: RelativeLayout = findViewById(R.id.rl_order)
                        rlOrderRelativeLayout!!.visibility = View.GONE

                        val viewView: View = findViewById(R.id.view)
                        viewView!!.visibility = View.GONE
                    }else if (bean!!.data.status.toString()=="Abolish"){
                        // Abolish and Canceled hide the same three views and differ only in the
                        // icon and label.
                        val viewView: View = findViewById(R.id.view)
                        viewView!!.visibility = View.GONE

                        val orderFahuo: TextView = findViewById(R.id.order_fahuo_time)
                        orderFahuo!!.visibility = View.GONE

                        val viewrl: RelativeLayout = findViewById(R.id.rl_order)
                        viewrl!!.visibility = View.GONE



                        val ysh: ImageView = findViewById(R.id.order_iv_state)
                        ysh!!.setBackgroundResource(R.mipmap.qxdd)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单已取消"
                    }else if (bean!!.data.status.toString()=="Canceled"){
                        val viewView: View = findViewById(R.id.view)
                        viewView!!.visibility = View.GONE

                        val rlOrderRelativeLayout: RelativeLayout = findViewById(R.id.rl_order)
                        rlOrderRelativeLayout!!.visibility = View.GONE

                        val orderFahuo: TextView = findViewById(R.id.order_fahuo_time)
                        orderFahuo!!.visibility = View.GONE

                        val arrrow: ImageView = findViewById(R.id.order_iv_state)
                        arrrow!!.setBackgroundResource(R.mipmap.ysx)

                        val orderState: TextView = findViewById(R.id.order_state)
                        orderState!!.text = "订单已失效"
                    }



                // The labels use fixed space padding. Province and city are joined with no
                // separator and a space goes before addr, so province "A", city "B" and addr "C"
                // give "AB C".
                var orderConsignee: TextView = findViewById(R.id.order_consignee)
                orderConsignee.text = "收货人:       "+bean!!.data.address.receiverName
                var orderPhone: TextView = findViewById(R.id.order_phone)
                orderPhone.text = "联系方式:   "+bean!!.data.address.phone
                var orderAddress: TextView = findViewById(R.id.order_address)
                orderAddress.text = "收货地址:   "+bean!!.data.address.province+bean!!.data.address.city+ " "+ bean!!.data.address.addr
                // Only the first entry of infos is shown; an order with no items leaves these
                // fields blank.
                val first = bean!!.data.infos?.firstOrNull()
                // The image is loaded only when a path exists; it is appended to a fixed base URL,
                // and the launcher icon serves as both placeholder and error image.
                if (first?.good?.imageAddr!=null){
                    Glide.with(this@OrderDetailActivity).load("http://images.shop.example/"+first.good.imageAddr).placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher).into(findViewById<ImageView>(R.id.order_iv_goods))
                }

                var orderGoods: TextView = findViewById(R.id.order_goods)
                orderGoods.text = first?.good?.name
                var orderNum: TextView = findViewById(R.id.order_goods_num)
                // Price and quantity are shown as text, for example price 9.9 and number 2 give
                // "9.9  *  2"; with no item the field is emptied.
                orderNum.text = if (first != null) first.good.price.toString()+"  *  "+first.number.toString() else ""
                var orderAllMoney: TextView = findViewById(R.id.order_all_money)
                orderAllMoney.text = "¥ "+bean!!.data.amount.toString()

                // Only the first discount's price is shown; with no discounts the coupon field
                // keeps its layout text.
                var numData:Int = bean!!.data.discounts.size
                if (numData>0){
                    var orderYhqMoney: TextView = findViewById(R.id.order_yhq_money)
                    orderYhqMoney.text = "- ¥ "+bean!!.data.discounts[0].price.toString()
                }
                // Kept as a string because it is passed on as the "money" extra when the pay
                // button is tapped.
                mMoney = bean!!.data.payAmount.toString()
                var orderPractOrder: TextView = findViewById(R.id.order_practical_order)
                orderPractOrder.text = "实付金额:  ¥ "+bean!!.data.payAmount.toString()

                var orderSerNumOrder: TextView = findViewById(R.id.order_serial_num)
                orderSerNumOrder.text = "订单编号:  "+bean!!.data.no.toString()

                var orderTimeOrder: TextView = findViewById(R.id.order_time)
                orderTimeOrder.text = "下单时间:  "+bean!!.data.createAt.toString()

                var orderRemarkOrder: TextView = findViewById(R.id.order_remark)
                orderRemarkOrder.text = "备注:  "+bean!!.data.note.toString()

                // deliveryTime, trackNum and freightAmount are each optional; when one is null,
                // its view keeps whatever the status branch and layout left there.
                if(bean!!.data.deliveryTime!=null){
                    var orderRemarkOrder: TextView = findViewById(R.id.order_fahuo_time)
                    orderRemarkOrder.text = bean!!.data.deliveryTime.toString()
                }



                if(bean!!.data.trackNum!=null){
                    var orderDan: TextView = findViewById(R.id.sf_danhao)
                    mCopyOrder = bean!!.data.trackNum.toString()
                    orderDan.text = bean!!.data.trackNum.toString()
                }

                if(bean!!.data.freightAmount != null){
                    var orderRemarkOrder: TextView = findViewById(R.id.order_yf_money)
                    orderRemarkOrder.text = "¥ "+bean!!.data.freightAmount.toDouble().toString()
                }

            }


            // Dismisses the loader shown in initPrepare once the request ends, after the base
            // class's own finish handling.
            override fun onFinish() {
                super.onFinish()
                mLoads?.dismiss()
            }
        })

        var sfDan:ImageView = findViewById(R.id.order_copy)
        sfDan.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?){
                // Copies only when a tracking number has arrived.
                if(mCopyOrder!=null){
                    copyToClipboard(this@OrderDetailActivity,mCopyOrder!!)
                }

                Toast.makeText(this@OrderDetailActivity, "快递单号已复制", Toast.LENGTH_SHORT).show()
            }
        })

        var payOrder:TextView = findViewById(R.id.order_pay)
        payOrder.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Hands the trade number and pay amount to ShouYinTaiActivity; either may be null
                // if the extra or the response was missing.
                var intent: Intent = Intent(this@OrderDetailActivity, ShouYinTaiActivity::class.java)
                intent.putExtra("outTradeNo",mOutTradeNo)
                intent.putExtra("money",mMoney)
                startActivity(intent)
            }
        })

        var cancleOrder:TextView = findViewById(R.id.order_cancel_pay)
        cancleOrder.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                // Cancels the same order id; on success it shows a toast and finishes this screen,
                // returning to the previous one.
                UserMapper.cancelOrder(mOrderId!!,object : OkGoStringCallBack<UniversalBean>(this@OrderDetailActivity, UniversalBean::class.java,false) {
                    public override fun onSuccess2Bean(bean: UniversalBean) {
                        Toast.makeText(this@OrderDetailActivity, "订单已取消", Toast.LENGTH_SHORT).show()
                        this@OrderDetailActivity.finish()
                    }
                })
            }
        })

    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing the
     * current primary clip.
     */
    private fun copyToClipboard(context: OrderDetailActivity, text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
