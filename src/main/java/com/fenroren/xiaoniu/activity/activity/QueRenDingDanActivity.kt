/*
 * Shows an order confirmation screen for either one directly bought item or a set of cart items,
 * and places the order once a delivery address is known. startAction reads the "type" extra to
 * pick the mode, which it records in flag. It then lists the items and wires the checkout and
 * coupon rows. getAddress loads the default address and goes through initYf or initYf2 to the
 * jiaqian methods, which ask the server for freight and the payable amount, fill the price views,
 * and then let getNumUsable refresh the coupon hint. The address id, discountIds and mPay are
 * shared state that later quotes and the checkout calls read, and picker and cashier screens
 * report back through onActivityResult.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.DiZhiBean
import com.fenroren.xiaoniu.activity.bean.GouWuCheYiXuanBean
import com.fenroren.xiaoniu.activity.bean.XhsXiadanBean
import com.fenroren.xiaoniu.activity.bean.XiaDanBean
import com.fenroren.xiaoniu.activity.bean.YfBean2
import com.fenroren.xiaoniu.activity.bean.YhqUserAble
import com.fenroren.xiaoniu.activity.bean.YzfBean
import com.fenroren.xiaoniu.activity.bean.ZhiJieGouMaiBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.StringUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class QueRenDingDanActivity : BaseActivity() {
    /**
     * True in direct-purchase mode and false in cart mode. It is set in startAction and read by
     * getNumUsable, yuxiadan2 and the coupon row; initYf and initYf2 test the intent extra again
     * instead.
     */
    var flag = true
    /**
     * JSON array text of the chosen coupon ids, spliced raw into request bodies. "[]" means none,
     * and the coupon row resets it to that before each pick.
     */
    var discountIds = "[]"
    /**
     * Id of the delivery address. An empty string means none is known yet, and it blocks checkout
     * and the coupon picker.
     */
    var id : String = ""
    /**
     * Assigned only in cart mode. The quote and checkout code read its listBean to build bagIds
     * and the subtotal.
     */
    lateinit var gouWuCheYiXuanBean: GouWuCheYiXuanBean
    /**
     * The "status" extra in direct mode. The value "dy" routes quoting through xfsMoney and, for
     * Song products, checkout through xfsBuy.
     */
    var mTypes : String? = null
    lateinit var layout: LayoutInflater
    /**
     * Set only by the xfsMoney quote and null until it answers. Both xfsBuy callbacks treat null
     * like false, so the user is sent to the shop instead of the cashier.
     */
    var mPay : Boolean? = null
    /**
     * Assigned only in direct mode, so every read of it sits behind flag or the "zhijie" test;
     * reading it in cart mode throws.
     */
    lateinit var zhiJieGouMaiBean:ZhiJieGouMaiBean
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("确认订单")
        layout = LayoutInflater.from(this)
        // getAddress runs before the bean extra is read below. Its callback reads zhiJieGouMaiBean
        // or gouWuCheYiXuanBean, so it depends on the response arriving after startAction has
        // assigned them.
        getAddress()
        // Kotlin's nullable equals returns false for a missing extra, so any type other than
        // "zhijie", null included, selects cart mode.
        if (intent.getStringExtra("type").equals("zhijie")) {
                flag = true
                mTypes = intent.getStringExtra("status")
                // The cast has no fallback, so a missing or differently typed "bean" extra throws
                // here.
                zhiJieGouMaiBean = intent.getSerializableExtra("bean") as ZhiJieGouMaiBean
                addView1(zhiJieGouMaiBean)
                findViewById<TextView>(R.id.jiesuan_btn).setOnClickListener {
                    // Checkout is refused with a toast ("address cannot be empty") until an
                    // address id exists.
                    if (id.isEmpty()){
                        Toast.makeText(this,"地址不可为空",Toast.LENGTH_SHORT).show()
                    }else{
                        // Both arms of this test make the same calls. They differ only in passing
                        // the remark text or a literal empty string, so the server gets what the
                        // box holds either way.
                        if (findViewById<EditText>(R.id.remark).text.isNotEmpty()){
                            // A Song product with status "dy" orders through xfsBuy. Every other
                            // direct order goes through takeItDirectly with the current
                            // discountIds.
                            if (zhiJieGouMaiBean.type == "Song"){
                                when (mTypes) {
                                    "dy" -> {
                                        UserMapper.xfsBuy(findViewById<EditText>(R.id.remark).text.toString(), zhiJieGouMaiBean.number, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id,
                                            object : OkGoStringCallBack<XhsXiadanBean>(this, XhsXiadanBean::class.java, false) {
                                                override fun onSuccess2Bean(bean: XhsXiadanBean) {
                                                    // isPay true means money is still due: the cashier opens; otherwise back to the shop
                                                    if (mPay != true){
                                                        val i = Intent(this@QueRenDingDanActivity,JijuShangchengActivity::class.java)
                                                        i.putExtra("go",true)
                                                        startActivity(i)
                                                        finish()
                                                    }else {
                                                        val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)
                                                        // The order response's outTradeNo and payAmount go
                                                        // to the cashier. Every cashier launch in this class
                                                        // uses request code 2.
                                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                                        intent.putExtra("money", bean.data.payAmount.toString())
                                                        startActivityForResult(intent, 2)
                                                    }
                                                }

                                            })
                                    }
                                    else -> {
                                        // Unlike xfsBuy, takeItDirectly always leads to the
                                        // cashier and does not consult mPay.
                                        ShangPingMapper.takeItDirectly(discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id, findViewById<EditText>(R.id.remark).text.toString(),
                                            object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                                override fun onSuccess2Bean(bean: XiaDanBean) {
                                                    val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                                    intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                                    intent.putExtra("money", bean.data.payAmount.toString())
                                                    startActivityForResult(intent, 2)
                                                }
                                            })
                                    }
                                }
                            }else{
                                ShangPingMapper.takeItDirectly(discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id, findViewById<EditText>(R.id.remark).text.toString(),
                                    object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                        override fun onSuccess2Bean(bean: XiaDanBean) {
                                            val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)
                                            intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                            intent.putExtra("money", bean.data.payAmount.toString())
                                            startActivityForResult(intent, 2)
                                        }
                                    })
                            }
                        }else {
                            if (zhiJieGouMaiBean.type == "Song"){
                                when (mTypes) {
                                    "dy" -> {
                                        UserMapper.xfsBuy("", zhiJieGouMaiBean.number, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id,
                                            object : OkGoStringCallBack<XhsXiadanBean>(this, XhsXiadanBean::class.java, false) {
                                                override fun onSuccess2Bean(bean: XhsXiadanBean) {
                                                    // Same decision as the remark branch above, written
                                                    // with the test reversed, so null mPay again leads
                                                    // to the shop.
                                                    if (mPay == true){
                                                        val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)

                                                        intent.putExtra("money", bean.data.payAmount.toString())
                                                        startActivityForResult(intent, 2)
                                                    }else {
                                                        val i = Intent(this@QueRenDingDanActivity,JijuShangchengActivity::class.java)
                                                        i.putExtra("go",true)
                                                        startActivity(i)
                                                        finish()
                                                    }
                                                }

                                            })
                                    }
                                    else -> {
                                        ShangPingMapper.takeItDirectly(discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id, "",
                                            object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                                override fun onSuccess2Bean(bean: XiaDanBean) {
                                                    val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                                    intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                                    intent.putExtra("money", bean.data.payAmount.toString())
                                                    startActivityForResult(intent, 2)
                                                }
                                            })
                                    }
                                }
                            }else{
                                ShangPingMapper.takeItDirectly(discountIds, zhiJieGouMaiBean.id, zhiJieGouMaiBean.number, id, "",
                                    object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                        override fun onSuccess2Bean(bean: XiaDanBean) {
                                            val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                            intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                            intent.putExtra("money", bean.data.payAmount.toString())
                                            startActivityForResult(intent, 2)
                                        }
                                    })
                            }
                        }
                    }
                }
        } else {
                flag = false
                gouWuCheYiXuanBean = intent.getSerializableExtra("bean") as GouWuCheYiXuanBean
                // Adds one row per cart item, in list order.
                for (listBean in gouWuCheYiXuanBean.listBean) {
                    addView(listBean)
                }
                findViewById<TextView>(R.id.jiesuan_btn).setOnClickListener {
                    if (id.isEmpty()){
                        Toast.makeText(this,"地址不可为空",Toast.LENGTH_SHORT).show()
                    }else{
                        // Builds a JSON array of cart item ids. For example, ids 7 and 9 give
                        // [7,9], and data becomes {"bagIds":[7,9],"discountIds":[]} when no coupon
                        // is chosen. jiaqianGwc builds the same body for quoting.
                        var zhijie =""
                        for (temp in gouWuCheYiXuanBean.listBean) {
                            zhijie = if (zhijie.isNullOrEmpty()) {
                                "[" + temp.id
                            } else {
                                zhijie + "," + temp.id
                            }
                        }
                        zhijie += "]"
                        val data = "{\"bagIds\":"+ zhijie+",\"discountIds\":"+ this.discountIds +"}"

                        // As in direct mode, the only difference between the arms is the remark
                        // argument.
                        if (findViewById<EditText>(R.id.remark).text.isNotEmpty()){
                            ShangPingMapper.takeItInCart(data, id, findViewById<EditText>(R.id.remark).text.toString(),
                                object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }
                                })
                        }else {
                            ShangPingMapper.takeItInCart(data, id, "",
                                object : OkGoStringCallBack<XiaDanBean>(this, XiaDanBean::class.java, false) {
                                    override fun onSuccess2Bean(bean: XiaDanBean) {
                                        val intent = Intent(this@QueRenDingDanActivity, ShouYinTaiActivity::class.java)

                                        intent.putExtra("outTradeNo", bean.data.outTradeNo)
                                        intent.putExtra("money", bean.data.payAmount.toString())
                                        startActivityForResult(intent, 2)
                                    }
                                })
                        }
                    }
                }
        }
        // The coupon row opens XuanYouHuiActivity with request code 333, sending the subtotal as
        // "money".
        findViewById<RelativeLayout>(R.id.go_you).setOnClickListener {
            if (flag){
                // For a Song product both status branches are empty, so the tap does nothing and
                // no coupon picker opens.
                if (zhiJieGouMaiBean.type == "Song"){
                    when (mTypes) {
                        "dy" -> {
                        }
                        else -> {
                        }
                    }
                }else{
                    if (id.isEmpty()){
                        Toast.makeText(this,"请先选择地址",Toast.LENGTH_SHORT).show()
                    }else {
                        // Clearing the selection and its label first means a new pick replaces the
                        // earlier coupons rather than adding to them.
                        discountIds = "[]"
                        findViewById<TextView>(R.id.youhuiquan).text = ""
                        val intent = Intent(this, XuanYouHuiActivity::class.java)
                        // substring(1) drops the first character, which is the ¥ that initYf2 and
                        // the jiaqian callbacks put before the amount.
                        val t: String = findViewById<TextView>(R.id.price_tv2).text.toString().substring(1)
                        intent.putExtra("money", t)
                        startActivityForResult(intent, 333)
                    }
                }
            }else{
                if (id.isEmpty()){
                    Toast.makeText(this,"请先选择地址",Toast.LENGTH_SHORT).show()
                }else {
                    discountIds = "[]"
                    findViewById<TextView>(R.id.youhuiquan).text = ""
                    val intent = Intent(this, XuanYouHuiActivity::class.java)
                    val t: String = findViewById<TextView>(R.id.price_tv2).text.toString().substring(1)
                    intent.putExtra("money", t)
                    startActivityForResult(intent, 333)
                }
            }
        }
    }

    /**
     * Chooses the coupon hint. A direct Song order gets a fixed text, and every other case asks
     * the server through initYhq.
     */
    private fun getNumUsable(){
        if (flag){
            if (zhiJieGouMaiBean.type == "Song"){
                when (mTypes) {
                    "dy" -> {
                        // For a dy Song order the quantity is shown as the number of exchange
                        // coupons selected; for example, number 3 gives "已选择3张兑换券".
                        findViewById<TextView>(R.id.num_yhq).text = "已选择" + zhiJieGouMaiBean.number.toString() + "张兑换券"
                    }
                    else -> {
                        // Any other status for a Song product states that the item cannot use
                        // coupons.
                        findViewById<TextView>(R.id.num_yhq).text = "该商品不可使用优惠券"
                    }
                }
            }else{
                initYhq()
            }
        }else{
            initYhq()
        }
    }
    private fun initYhq() {
        // Asks how many coupons fit the subtotal in price_tv2 without its ¥, so callers must write
        // price_tv2 first.
        UserMapper.yhqUsuable(
            findViewById<TextView>(R.id.price_tv2).text.toString().substring(1),
            object : OkGoStringCallBack<YhqUserAble>(this, YhqUserAble::class.java, false) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess2Bean(bean: YhqUserAble) {
                    // A count of zero leaves whatever hint the view already held.
                    if (bean.data > 0) {
                        findViewById<TextView>(R.id.num_yhq).text = "有" + bean.data.toString() + "张可用"
                    }
                }
            })
    }

    private fun yuxiadan2() {
        // Re-quotes after a coupon change, choosing the quote by flag and passing the current
        // address id, which may be empty.
        if (flag) {
            jiaqianZj(id)
        } else {
            jiaqianGwc(id)
        }
    }
    fun getAddress() {
        // Fetches the user's primary address. Either branch ends in a server quote, so the totals
        // are filled whether or not an address exists.
        ShangPingMapper.findByUserAndIsPrimaryTrue(object : OkGoStringCallBack<DiZhiBean>(this,DiZhiBean::class.java,false){
            override fun onSuccess2Bean(bean: DiZhiBean) {
                // A null phone (or data) stringifies to "null", so a response with no phone is
                // treated as having no default address.
                if (bean.data?.phone.toString() !="null"){
                    findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.dizhi_name).text = bean.data.receiverName+"  "+bean.data.phone
                    findViewById<TextView>(R.id.dizhi_tv).text = bean.data.province + bean.data.city + bean.data.district + bean.data.addr

                    // Storing the id here unlocks checkout and the coupon row.
                    id = bean.data.id.toString()

                    // Only the address branch goes through initYf; the jiaqian callbacks write the
                    // subtotal themselves, so nothing is computed locally first.
                    initYf(id)
                    // Tapping the shown address opens XuanDizhiActivity with request code 250. Its
                    // answer comes back through onActivityResult.
                    findViewById<LinearLayout>(R.id.dizhi_lin).setOnClickListener {
                        val intent = Intent(context, XuanDizhiActivity::class.java)

                        startActivityForResult(intent, 250)
                    }
                }else{
                    findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.VISIBLE
                    // Without an address the subtotal is computed locally, and a quote is still
                    // requested with an empty id.
                    initYf2()
                    findViewById<LinearLayout>(R.id.nodizhi_lin).setOnClickListener {
                        val intent = Intent(context, XuanDizhiActivity::class.java)

                        startActivityForResult(intent, 250)
                    }
                    findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.GONE
                }
            }
        })
    }
    @SuppressLint("SetTextI18n")
    private fun initYf2() {
        if (intent.getStringExtra("type").equals("zhijie")){
            // The subtotal is number times unit price; for example, number 2 and price 9.9 give
            // 19.8 before StringUtils.round. It is written before getNumUsable because initYhq
            // reads price_tv2.
            val price = zhiJieGouMaiBean.number.toInt()*(zhiJieGouMaiBean.price.toDouble()*1.0)
            findViewById<TextView>(R.id.price_tv2).text = "¥ ${StringUtils.round(price)}"
            getNumUsable()

            // The quote callback rewrites price_tv2 and calls getNumUsable again, so the hint can
            // be requested twice on this path.
            jiaqianZj("")
        }else{
            var price : Double = 0.0
            // Sums number times price over every cart item; for example, 2×9.9 plus 1×5 gives 24.8
            // before rounding.
            for (listBean in gouWuCheYiXuanBean.listBean) {
                price += listBean.number.toInt() * listBean.price.toDouble()
            }
            findViewById<TextView>(R.id.price_tv2).text = "¥ ${StringUtils.round(price)}"
            getNumUsable()

            jiaqianGwc("")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initYf(id: String) {
        // Re-quotes freight and total for the given address id in whichever mode the intent
        // selected.
        if (intent.getStringExtra("type").equals("zhijie")){
            jiaqianZj(id)
        }else{
            jiaqianGwc(id)
        }
    }


    @SuppressLint("SetTextI18n")
    fun addView(bean:GouWuCheYiXuanBean.ListBean){
        // Inflating with a null parent means the item layout's own root layout params are not
        // applied. The row is appended to lin in call order.
        val item = layout.inflate(R.layout.activity_querendingdan_item, null)
        val img = item.findViewById<SimpleDraweeView>(R.id.order_shangpin_image)
        val title = item.findViewById<TextView>(R.id.order_shangpin_name)
        val price = item.findViewById<TextView>(R.id.order_shangpin_price)
        // The image address is the fixed host prefix joined to the item's imgUrl.
        img.setImageURI("http://img.mall.example/"+bean.imgUrl)
        title.text = bean.title
        // Shows unit price and quantity, for example "9.9*2", not a line total.
        price.text = "${bean.price}*${bean.number}"
        findViewById<LinearLayout>(R.id.lin).addView(item)

    }

    @SuppressLint("SetTextI18n")
    fun addView1(bean:ZhiJieGouMaiBean){
        // Same row layout as addView, filled from the single direct-purchase bean.
        val item = layout.inflate(R.layout.activity_querendingdan_item, null)
        val img = item.findViewById<SimpleDraweeView>(R.id.order_shangpin_image)
        val title = item.findViewById<TextView>(R.id.order_shangpin_name)
        val price = item.findViewById<TextView>(R.id.order_shangpin_price)
        img.setImageURI("http://img.mall.example/"+bean.imgUrl)
        title.text = bean.title
        price.text = "${bean.price}*${bean.number}"
        findViewById<LinearLayout>(R.id.lin).addView(item)
    }

    /**
     * Quotes a cart order with yfqCarPay, using the same bagIds/discountIds body that checkout
     * sends.
     */
    private fun jiaqianGwc(id: String) {
        var zhijie =""
        for (temp in gouWuCheYiXuanBean.listBean) {
            zhijie = if (zhijie.isNullOrEmpty()) {
                "[" + temp.id
            } else {
                zhijie + "," + temp.id
            }
        }
        zhijie += "]"
        val data = "{\"bagIds\":"+ zhijie+",\"discountIds\":"+ this.discountIds +"}"

        UserMapper.yfqCarPay(data,id,object : OkGoStringCallBack<YfBean2>(this,YfBean2::class.java,false){
            override fun onSuccess2Bean(bean: YfBean2) {
                // Freight and the payable total come from the server, while the subtotal is
                // recomputed locally. Coupon discounts therefore show only in price_tv3.
                findViewById<TextView>(R.id.price_yf).text = "¥ ${bean.data.freightAmount}"
                var price : Double = 0.0
                for (listBean in gouWuCheYiXuanBean.listBean) {
                    price += listBean.number.toInt() * listBean.price.toDouble()
                }
                findViewById<TextView>(R.id.price_tv2).text = "¥ ${StringUtils.round(price)}"
                findViewById<TextView>(R.id.price_tv3).text = "¥ ${bean.data.payAmount}"
                // Refreshes the coupon hint after the subtotal has been rewritten.
                getNumUsable()
            }
        })
    }

    private fun jiaqianZj(id: String) {
        // The dy path quotes through xfsMoney without discountIds and is the only place mPay is
        // recorded.
        if (mTypes=="dy"){
            UserMapper.xfsMoney(zhiJieGouMaiBean.number,zhiJieGouMaiBean.id,zhiJieGouMaiBean.number,id,object : OkGoStringCallBack<YzfBean>(this,YzfBean::class.java,false){
                override fun onSuccess2Bean(bean: YzfBean) {
                    findViewById<TextView>(R.id.price_yf).text = "¥ ${bean.data.freightAmount}"
                    val price = zhiJieGouMaiBean.number.toInt()*(zhiJieGouMaiBean.price.toDouble()*1.0)
                    findViewById<TextView>(R.id.price_tv2).text = "¥ ${StringUtils.round(price)}"

                    // Saves isPay so a later xfsBuy checkout knows whether to open the cashier.
                    mPay = bean.data.isPay
                    findViewById<TextView>(R.id.price_tv3).text = "¥ ${bean.data.payAmount}"
                    getNumUsable()
                }
            })
        }else{
            // Every other direct order quotes through yfqPay, which receives the chosen
            // discountIds.
            UserMapper.yfqPay(this.discountIds,zhiJieGouMaiBean.id,zhiJieGouMaiBean.number,id,object : OkGoStringCallBack<YfBean2>(this,YfBean2::class.java,false){
                override fun onSuccess2Bean(bean: YfBean2) {
                    findViewById<TextView>(R.id.price_yf).text = "¥ ${bean.data.freightAmount}"
                    // Recomputed the same way as in initYf2, so the subtotal matches the
                    // no-address path.
                    val price = zhiJieGouMaiBean.number.toInt()*(zhiJieGouMaiBean.price.toDouble()*1.0)
                    findViewById<TextView>(R.id.price_tv2).text = "¥ ${StringUtils.round(price)}"
                    findViewById<TextView>(R.id.price_tv3).text = "¥ ${bean.data.payAmount}"
                    getNumUsable()
                }
            })
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_querendingdan
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 carries a chosen address in the "name", "address" and "id" extras.
        if (resultCode == 2) {
            findViewById<LinearLayout>(R.id.nodizhi_lin).visibility = View.GONE
            findViewById<LinearLayout>(R.id.dizhi_lin).visibility = View.VISIBLE

            // data!! throws if the result carries no intent.
            findViewById<TextView>(R.id.dizhi_name).text = data!!.getStringExtra("name")
            findViewById<TextView>(R.id.dizhi_tv).text = data.getStringExtra("address")
            // Replacing the id and re-quoting gives freight and total for the new address.
            id = data.getStringExtra("id")

            initYf(id)
        }
        if (resultCode == 3) {
            // The count text is read from the extra key "address" and the ids from "bagIds". The
            // ids must be JSON array text, because they are spliced into request bodies.
            findViewById<TextView>(R.id.youhuiquan).text =
                data!!.getStringExtra("address") + "张已选"
            discountIds = data.getStringExtra("bagIds")

            // Re-quotes so that price_tv3 reflects the newly chosen coupons.
            yuxiadan2()
        }
        if (resultCode == 5) {
            // Result code 5 leaves for the shop with go=true and closes this screen, the same way
            // the xfsBuy path does when nothing is due.
            val i = Intent(this@QueRenDingDanActivity,JijuShangchengActivity::class.java)
            i.putExtra("go",true)
            startActivity(i)
            finish()
        }

    }
}
