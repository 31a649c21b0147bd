/*
 * Shows a product detail page built from the GoodListBean.DataBean passed in the intent under
 * "bean", and lets the user pick a quantity and either add the item to the cart or buy it
 * directly. startAction stores the bean and fills in the images, price and unit. It adjusts the
 * controls by bean.type and wires the minus/plus buttons, a text watcher, a focus listener and the
 * two action buttons. The quantity lives only as text in num_tv, and every handler reads it from
 * there. Cart requests go through ShangPingMapper.intoMyCart, and direct purchases open
 * QueRenDingDanActivity with a ZhiJieGouMaiBean and type "zhijie".
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.GoodListBean
import com.fenroren.xiaoniu.activity.bean.GouWuCheTianJiaBean
import com.fenroren.xiaoniu.activity.bean.XhsNumBean
import com.fenroren.xiaoniu.activity.bean.ZhiJieGouMaiBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.FrescoUtils
import com.fenroren.xiaoniu.utils.StringUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.io.Serializable
import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class JiJuXiangQingActivity : BaseActivity() {

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_jiju_xiangqing
    }

    /**
     * Assigned at the start of startAction before any listener is attached, so every handler sees
     * it initialised; the non-null cast there throws if the extra is absent or of another type.
     */
    lateinit var bean: GoodListBean.DataBean

    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商品详情")
        findViewById<ImageView>(R.id.right_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.right_icon).setImageResource(R.mipmap.gouwuche)
        // The right toolbar icon is repurposed as a shortcut to the cart screen.
        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
            val intent = Intent(this@JiJuXiangQingActivity, GouWuCheActivity::class.java)
            startActivity(intent)
        }

        bean = intent.getSerializableExtra("bean") as GoodListBean.DataBean

        // Each image URL is the fixed host prefix plus a path from the bean, and both images are
        // sized to the screen width.
        FrescoUtils.setControllerListener(findViewById<SimpleDraweeView>(R.id.img), "http://images.shop.example/" + bean.imageAddr,
                FrescoUtils.getScreenWidth(this@JiJuXiangQingActivity))
        FrescoUtils.setControllerListener(findViewById<SimpleDraweeView>(R.id.img2), "http://images.shop.example/" + bean.imageInfo,
                FrescoUtils.getScreenWidth(this@JiJuXiangQingActivity))

        findViewById<TextView>(R.id.price_tv).text = StringUtils.getTwoDecimal(bean.price)
        if (bean.unitDesc != null) {
            findViewById<TextView>(R.id.unit_good).text = bean.unitDesc.toString()
        }

        // For "Youxuan" items the quantity field cannot be edited, and the buy and cart paths
        // below send "1" whatever the field holds.
        if (bean.type.equals("Youxuan")) {
            findViewById<EditText>(R.id.num_tv).isEnabled = false
            findViewById<EditText>(R.id.num_tv).isFocusable = false
            findViewById<EditText>(R.id.num_tv).keyListener = null
        }

        // For "Song" only the text colour changes; the button stays clickable and its handler
        // refuses with a toast.
        if (bean.type == "Song") {
            findViewById<TextView>(R.id.add_gouwuche_btn).setTextColor(Color.parseColor("#999999"))
        }

        // Decrements the typed number but never below 1 via this button: "3" becomes "2", "1" is
        // left alone, and "0" gives -1, which is clamped back to "0". An empty field is reset to
        // "1". The text is parsed with toInt, so any non-integer text throws here.
        findViewById<ImageView>(R.id.jian_btn).setOnClickListener {
            if (!bean.type.equals("Youxuan")) {
                if (findViewById<EditText>(R.id.num_tv).text.toString().isNotEmpty()) {
                    if (findViewById<EditText>(R.id.num_tv).text.toString() != "1") {
                        var num = findViewById<EditText>(R.id.num_tv).text.toString().toInt() - 1
                        if (num < 0) {
                            num = 0
                        }
                        findViewById<EditText>(R.id.num_tv).setText(num.toString())
                    }
                } else {
                    findViewById<EditText>(R.id.num_tv).setText("1")
                }
            } else {
                Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
            }
        }
        // Increments only while the value is not above 2000, so "2000" becomes "2001" and later
        // taps do nothing; an empty field becomes "1".
        findViewById<ImageView>(R.id.jia_btn).setOnClickListener {
            if (!bean.type.equals("Youxuan")) {
                if (findViewById<EditText>(R.id.num_tv).text.toString().isNotEmpty()) {
                    if (!(findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000)) {
                        var num = findViewById<EditText>(R.id.num_tv).text.toString().toInt() + 1
                        findViewById<EditText>(R.id.num_tv).setText(num.toString())
                    }
                } else {
                    findViewById<EditText>(R.id.num_tv).setText("1")
                }
            } else {
                Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
            }
        }

        // Only warns when typed text exceeds 2000; it does not change the text, so the action
        // buttons repeat the same limit check.
        findViewById<EditText>(R.id.num_tv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (s.toString().toDouble() > 2000) {
                        Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })

        // Leaving the field empty and moving focus away puts back the default of "1".
        findViewById<EditText>(R.id.num_tv).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (findViewById<EditText>(R.id.num_tv).text.toString().isEmpty()) {
                    findViewById<EditText>(R.id.num_tv).setText("1")
                }
            }
        }


        // Checks in order: isCanBuy, non-empty quantity, the 2000 limit, then type. "Youxuan"
        // always adds 1, "Song" is refused, and other types add the typed quantity. When isCanBuy
        // is false, the purchase-limit message is shown instead of a request.
        findViewById<TextView>(R.id.add_gouwuche_btn).setOnClickListener {
            if (bean.isCanBuy) {
                if (findViewById<EditText>(R.id.num_tv).text.isNotEmpty()) {
                    if (findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000) {
                        Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                    } else if (bean.type.equals("Youxuan")) {
                        ShangPingMapper.intoMyCart(bean.id.toString(), "1", object : OkGoStringCallBack<GouWuCheTianJiaBean>(this@JiJuXiangQingActivity, GouWuCheTianJiaBean::class.java, false) {
                            // The parameter shadows the activity's bean inside this callback; only
                            // a toast is shown on success.
                            override fun onSuccess2Bean(bean: GouWuCheTianJiaBean) {
                                Toast.makeText(this@JiJuXiangQingActivity, "加入购物车成功", Toast.LENGTH_SHORT).show()
                            }
                        })
                    } else if (bean.type == "Song") {
                        Toast.makeText(this@JiJuXiangQingActivity, "该商品不能添加购物车!", Toast.LENGTH_SHORT).show()
                    } else {
                        ShangPingMapper.intoMyCart(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), object : OkGoStringCallBack<GouWuCheTianJiaBean>(this@JiJuXiangQingActivity, GouWuCheTianJiaBean::class.java, false) {
                            override fun onSuccess2Bean(bean: GouWuCheTianJiaBean) {
                                Toast.makeText(this@JiJuXiangQingActivity, "加入购物车成功", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                } else {
                    Toast.makeText(this@JiJuXiangQingActivity, "数量不能为空", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
            }
        }

        // The analytics event is sent before any validation, so rejected taps are counted too.
        findViewById<TextView>(R.id.lijishengqing_btn).setOnClickListener {
            val properties = Properties()
            properties.setProperty("name", "机具物料商品购买")
            StatService.trackCustomKVEvent(this, "buy_pos_supplies", properties)

            if (bean.isCanBuy) {
                if (findViewById<EditText>(R.id.num_tv).text.isNotEmpty()) {
                    // Only the exact text "0" is rejected here; a value such as "00" passes on to
                    // the later checks.
                    if (findViewById<EditText>(R.id.num_tv).text.toString() != "0") {
                        if (findViewById<EditText>(R.id.num_tv).text.toString().toDouble() > 2000) {
                            Toast.makeText(this@JiJuXiangQingActivity, "一次购买不能超过2000台", Toast.LENGTH_SHORT).show()
                        } else if (bean.type.equals("Youxuan")) {
                            // The new local bean is not yet in scope on the right-hand side, so
                            // these arguments still read the activity's bean; the quantity is
                            // fixed at "1".
                            val bean = ZhiJieGouMaiBean(bean.id.toString(), "1", bean.name, bean.price, bean.imageAddr, bean.type)
                            val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java)
                            intent.putExtra("type", "zhijie")
                            intent.putExtra("bean", bean as Serializable)
                            startActivity(intent)
                        } else if (bean.isExchangeGood == true) {
                            UserMapper.used2_Coupon(bean.typeApp.toString(), object : OkGoStringCallBack<XhsNumBean>(this@JiJuXiangQingActivity, XhsNumBean::class.java, false) {
                                override fun onSuccess2Bean(beans: XhsNumBean) {
                                    // The quantity is read again when the response arrives, so an
                                    // edit made while the request was pending is what gets
                                    // compared and sent.
                                    if (findViewById<EditText>(R.id.num_tv).text.toString().toDouble() <= beans.data.toString().toDouble()) {
                                        val bean = ZhiJieGouMaiBean(this@JiJuXiangQingActivity.bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), this@JiJuXiangQingActivity.bean.name, this@JiJuXiangQingActivity.bean.price, this@JiJuXiangQingActivity.bean.imageAddr, this@JiJuXiangQingActivity.bean.type)
                                        val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java)
                                        intent.putExtra("type", "zhijie")
                                        intent.putExtra("bean", bean as Serializable)
                                        // The extra "status" = "dy" is set only on the exchange
                                        // path, which lets the order screen tell it apart from an
                                        // ordinary direct purchase.
                                        intent.putExtra("status", "dy")
                                        startActivity(intent)
                                    } else {
                                        Toast.makeText(this@JiJuXiangQingActivity, "兑换券数量不足!", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            })
                        } else {
                            // Ordinary items pass the typed quantity unchanged as text.
                            val bean = ZhiJieGouMaiBean(bean.id.toString(), findViewById<EditText>(R.id.num_tv).text.toString(), bean.name, bean.price, bean.imageAddr, bean.type)
                            val intent = Intent(this@JiJuXiangQingActivity, QueRenDingDanActivity::class.java)
                            intent.putExtra("type", "zhijie")
                            intent.putExtra("bean", bean as Serializable)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@JiJuXiangQingActivity, "请正确选择商品数量", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@JiJuXiangQingActivity, "数量不能为空", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@JiJuXiangQingActivity, "优选商品每人限购1个", Toast.LENGTH_SHORT).show()
            }

        }
    }
}
