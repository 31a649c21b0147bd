/*
 * Shows the shopping cart: it loads the cart from the server, inflates one row per bag into the
 * `lin` container, and lets the user check rows, change quantities, remove goods and go to
 * checkout. A row's selection is a Boolean kept in the tag of its check ImageView. Each bag's good
 * holds a reference to that view, so select-all, the total and checkout all read selection by
 * walking the bag list. Every change to selection, quantity or the list calls jiaqian to redraw
 * the total in price_tv. Handlers that need the cart return early until the myCart callback has
 * set gouWuCheListBean.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.math.BigDecimal

import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.DeleGoodBean
import com.fenroren.xiaoniu.activity.bean.GoodListBean
import com.fenroren.xiaoniu.activity.bean.GouWuCheListBean
import com.fenroren.xiaoniu.activity.bean.GouWuCheYiXuanBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.mapper.ShangPingMapper
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.ChoiceDialog

import kotlinx.android.synthetic.main.activity_gouwuche.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class GouWuCheActivity : BaseActivity() {

    lateinit var bean: GoodListBean.DataBean
    /**
     * Assigned only in the myCart success callback, so every reader outside that path checks
     * `::gouWuCheListBean.isInitialized` first.
     */
    lateinit var gouWuCheListBean: GouWuCheListBean

    override fun setLayoutId(): Int {
        return R.layout.activity_gouwuche
    }


    /**
     * Set in startAction before the cart request is made, so it is ready by the time addView runs
     * from the callback.
     */
    lateinit var layout: LayoutInflater
    override fun startAction() {

        showLeftBackButton()
        setTitleCenter("购物车")

        layout = LayoutInflater.from(this)
        right_text.visibility = View.VISIBLE
        right_text.text = "我的订单"
        right_text.setTextColor(Color.parseColor("#EA6102"))

        right_text.setOnClickListener {
            var intent = Intent(this, WoDeDingDanActivity::class.java)
            startActivity(intent)
        }


        // Builds the checkout payload from the checked bags only, in list order.
        jiesuan_btn.setOnClickListener {
            if (!::gouWuCheListBean.isInitialized) return@setOnClickListener

            var listbean = GouWuCheYiXuanBean()
            var listBean = ArrayList<GouWuCheYiXuanBean.ListBean>()
            listbean.listBean = listBean

            var arrayList = ArrayList<GouWuCheListBean.DataBean.BagsBean>()

            // The `as Boolean` cast holds because addView sets each row's tag to false before the
            // row can be tapped.
            for (bean in gouWuCheListBean.data.bags.filter {
                it.good.check_img.tag as Boolean
            }) {
                var listbeans = GouWuCheYiXuanBean.ListBean()
                listbeans.id = bean.id.toString()
                listbeans.number = bean.number.toString()
                listbeans.price = bean.good.price
                listbeans.title = bean.good.name
                listbeans.imgUrl = bean.good.imageAddr
                listbean.listBean.add(listbeans)

            }

            // With nothing checked, the user gets a toast and stays on the cart.
            if (listbean.listBean.size <= 0) {

                Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }


            var intent = Intent(this, QueRenDingDanActivity::class.java)
            // The whole selection travels as one extra, next to the "gouwuche" type marker.
            intent.putExtra("bean", listbean)
            intent.putExtra("type", "gouwuche")
            startActivity(intent)
        }

        // Starts as false so that the first tap on select-all checks every row.
        all_chekc_img.tag = false

        all_chekc_img.setOnClickListener {
            if (!::gouWuCheListBean.isInitialized) return@setOnClickListener

            // Acts as a toggle on its own tag. For example, with 2 of 3 rows checked the tag is
            // false, so a tap checks all 3. Only a fully checked cart makes the next tap clear
            // every row.
            if (all_chekc_img.tag as Boolean) {
                all_chekc_img.tag = false

                all_chekc_img.setImageResource(R.mipmap.weixuanzhong)

                for (bag in gouWuCheListBean.data.bags) {
                    bag.good.check_img.tag = false
                    bag.good.check_img.setImageResource(R.mipmap.weixuanzhong)
                }

            } else {
                all_chekc_img.tag = true

                all_chekc_img.setImageResource(R.mipmap.xuanzhong)

                for (bag in gouWuCheListBean.data.bags) {

                    bag.good.check_img.tag = true

                    bag.good.check_img.setImageResource(R.mipmap.xuanzhong)

                }

            }

            jiaqian()

        }

        // Each bag in the reply becomes one row, added in the order the server returns them.
        ShangPingMapper.myCart(object : OkGoStringCallBack<GouWuCheListBean>(this, GouWuCheListBean::class.java, false) {
            override fun onSuccess2Bean(bean: GouWuCheListBean) {

                gouWuCheListBean = bean

                for (bag in gouWuCheListBean.data.bags) {

                    addView(bag)

                }
            }

        })


    }


    /**
     * Inflates one cart row, binds the bag's image, name, price and count, and wires its minus,
     * plus, delete and check controls. Those controls change the bean directly and then recompute
     * the total.
     */
    fun addView(bean: GouWuCheListBean.DataBean.BagsBean) {
        //加载商品条目布局
        var view = layout.inflate(R.layout.activity_gouwuche_item, null)

        var check_img = view.findViewById<ImageView>(R.id.check_img)

        var simple = view.findViewById<SimpleDraweeView>(R.id.simple)
        var tv_1 = view.findViewById<TextView>(R.id.tv_1)
        var tv_2 = view.findViewById<TextView>(R.id.tv_2)
        var jian = view.findViewById<ImageView>(R.id.jian)
        var jia = view.findViewById<ImageView>(R.id.jia)
        var et_num = view.findViewById<TextView>(R.id.et_num)
        var right_menu_content = view.findViewById<LinearLayout>(R.id.right_menu_content)


        // The image address from the bean is appended to a fixed host prefix.
        simple.setImageURI("http://images.shop.example/" + bean.good.imageAddr)
        tv_1.text = bean.good.name
        tv_2.text = bean.good.price

        et_num.text = bean.number.toString()
        jian.setOnClickListener {

            // The count is clamped at 1. Pressing minus at 1 gives 0, which is reset to 1, so the
            // row shows 1 and the total does not change.
            var fl = et_num.text.toString().toInt()
            fl--
            if (fl <= 0) {
                fl = 1
            }

            et_num.text = fl.toString()

            bean.number = fl


            jiaqian()

            // The local count and total are updated before this request. The empty success body
            // means the server's reply is never used to correct them.
            ShangPingMapper.setGoodNumber(bean.good.id.toString(), bean.number.toString(), object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean) {


                }
            })


        }
        jia.setOnClickListener {
            // There is no upper bound here, so each tap adds one and the text becomes the new
            // count.
            et_num.text = (et_num.text.toString().toInt() + 1).toString()
            bean.number = et_num.text.toString().toInt()

            jiaqian()

            ShangPingMapper.setGoodNumber(bean.good.id.toString(), bean.number.toString(), object : OkGoStringCallBack<BaseBean>(this, BaseBean::class.java, false) {
                override fun onSuccess2Bean(bean: BaseBean) {


                }
            })

        }

        // Removal waits for the user to confirm in the dialog and then for the server reply.
        right_menu_content.setOnClickListener {

            var dialog = ChoiceDialog(this, "是否移除该商品", object : ChoiceDialog.MyChoiceListener {
                override fun ensure() {
                    UserMapper.deleteGood(bean.good.id.toString(), object : OkGoStringCallBack<DeleGoodBean>(this@GouWuCheActivity, DeleGoodBean::class.java, false) {
                        override fun onSuccess2Bean(b: DeleGoodBean) {

                            // The row is removed from the list only after the server confirms the
                            // delete; its bag leaves the total and the checkout with it.
                            findViewById<LinearLayout>(R.id.lin).removeView(view)
                            gouWuCheListBean.data.bags.remove(bean)
                            jiaqian()

                        }
                    })
                }
            })

            dialog.show()

        }

        // Must be a Boolean before any reader casts it: the filter in checkout, checkAllChekc and
        // jiaqian.
        check_img.tag = false
        check_img.setOnClickListener {

            if (check_img.tag as Boolean) {

                check_img.tag = false
                check_img.setImageResource(R.mipmap.weixuanzhong)
            } else {

                check_img.tag = true
                check_img.setImageResource(R.mipmap.xuanzhong)
            }

            checkAllChekc()

            jiaqian()

        }

        // Links the bean to this row's check view so that the other methods can read and set its
        // selection through the bag list.
        bean.good.check_img = check_img
        findViewById<LinearLayout>(R.id.lin).addView(view)
    }


    /**
     * Returns true and shows the selected icon when every bag is checked. An empty bag list counts
     * as all checked, since 0 equals 0.
     */
    fun checkAllChekc(): Boolean {

        var arrayList = ArrayList<GouWuCheListBean.DataBean.BagsBean>()

        for (bean in gouWuCheListBean.data.bags) {
            var b = bean.good.check_img.tag as Boolean
            if (b) {
                arrayList.add(bean)
            }
        }

        // The tag follows the icon, so the next tap on select-all does what the icon shows.
        all_chekc_img.tag = arrayList.size == gouWuCheListBean.data.bags.size
        if (arrayList.size == gouWuCheListBean.data.bags.size) {
            all_chekc_img.setImageResource(R.mipmap.xuanzhong)
            return true

        }

        all_chekc_img.setImageResource(R.mipmap.weixuanzhong)

        return false

    }

    /**
     * Sums number × price over the checked bags using BigDecimal. The price string is parsed
     * directly, so a non-numeric price would throw.
     */
    fun jiaqian() {
        var arrayList = ArrayList<GouWuCheListBean.DataBean.BagsBean>()

        for (bean in gouWuCheListBean.data.bags) {
            var b = bean.good.check_img.tag as Boolean
            if (b) {
                arrayList.add(bean)
            }
        }

        var jiaqian = BigDecimal.ZERO

        for (bean in arrayList) {
            // Example: 2 × "19.90" plus 1 × "5" gives 44.80.
            var n = BigDecimal(bean.number)
            var p = BigDecimal(bean.good.price)
            jiaqian += n * p
        }

        price_tv.text = jiaqian.toDouble().toString()

    }

}
