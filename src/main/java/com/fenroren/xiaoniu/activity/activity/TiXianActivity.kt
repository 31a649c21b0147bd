/*
 * Drives a withdrawal screen: it loads the withdrawable balance and the most recently used payout
 * channel, then shows either a linked bank card or an Alipay account, or a prompt to pick one. The
 * chosen channel is kept in mType, which initYsb and initAli set and withdraw later sends to the
 * server. Pressing withdraw checks the form, then asks UserMapper.realName2 for the
 * identity-verification status. Only a verified user reaches the password dialog in withdraw,
 * whose entry submits the request through deposit2. Picking a payout account happens in
 * JiesuanActivity, and its result code chooses which channel to reload.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.CardBean
import com.fenroren.xiaoniu.activity.bean.CashAbleBean
import com.fenroren.xiaoniu.activity.bean.RealNameBean2
import com.fenroren.xiaoniu.activity.bean.TxBean2
import com.fenroren.xiaoniu.activity.bean.TxBean3
import com.fenroren.xiaoniu.activity.bean.ZfbBean2
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.ChoiceDialog
import com.fenroren.xiaoniu.view.MyEditTest
import com.tencent.stat.StatService

import java.text.DecimalFormat
import java.util.Properties

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TiXianActivity : BaseActivity() {
    /**
     * Holds "Ysb" or "Ali" once initYsb or initAli has run, and stays null until one of them does;
     * withdraw uses it to build the request.
     */
    var mType: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_ti_xian
    }


    /**
     * Sets up the title bar and the link to the withdrawal history. It starts the balance and
     * recent-channel requests, and wires the account pickers and the submit button.
     */
    @SuppressLint("SetTextI18n")
    override fun startAction() {
        setTitleCenter("提现")
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).text = "提现记录"
        findViewById<TextView>(R.id.right_text).setTextColor(resources.getColor(R.color.textcolor))
        findViewById<TextView>(R.id.right_text).setOnClickListener {
            val intent = Intent(this@TiXianActivity, TiXianJiLuActivity::class.java)
            startActivity(intent)
        }
        showLeftBackButton()
        // Fills able_text, which the submit check below reads as the upper limit for the amount.
        getNum()

        // The reply picks the channel (card or Alipay) that the account row shows.
        getRecently()

        // The empty-state row and the filled account row both open the same picker with request
        // code 2; onActivityResult reads only the result code.
        findViewById<LinearLayout>(R.id.choose_tx).setOnClickListener {
            val intent = Intent(this@TiXianActivity, JiesuanActivity::class.java)
            intent.putExtra("11", "22")
            startActivityForResult(intent, 2)

        }
        findViewById<RelativeLayout>(R.id.chose_tx_type).setOnClickListener {

            val intent = Intent(this@TiXianActivity, JiesuanActivity::class.java)
            intent.putExtra("11", "22")
            startActivityForResult(intent, 2)
        }
        findViewById<TextView>(R.id.do_tixian).setOnClickListener {

            val props = Properties()
            props.setProperty("name", "提现操作点击")
            StatService.trackCustomKVEvent(this@TiXianActivity, "click_yeji_tixiancaozuo", props)
            // An account counts as selected only while chose_tx_type is visible, and the two init
            // methods set that visibility from the server reply.
            if (findViewById<RelativeLayout>(R.id.chose_tx_type).visibility == View.GONE) {

                Toast.makeText(this@TiXianActivity, "请选择提现账户", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_num).text.toString().toDoubleOrNull() == null) {
                Toast.makeText(this@TiXianActivity, "请输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Amounts under 10 are rejected, matching the minimum named in the tv_type text.
            if (findViewById<EditText>(R.id.et_num).text.toString().toDouble() < 10) {
                Toast.makeText(
                    this@TiXianActivity,
                    "提现金额不能低于10元!",
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListener
            }


            // Compares against the balance text set by getNum, so an amount above the withdrawable
            // balance is rejected before any request is sent.
            if (findViewById<EditText>(R.id.et_num).text.toString()
                    .toDouble() > findViewById<TextView>(R.id.able_text).text.toString()
                    .toDouble()
            ) {

                Toast.makeText(
                    this@TiXianActivity,
                    "请输入正确金额",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }





            // Each known status leads to a different screen; a status outside these five strings
            // does nothing.
            UserMapper.realName2(object :
                OkGoStringCallBack<RealNameBean2>(this, RealNameBean2::class.java, false) {
                override fun onSuccess2Bean(bean: RealNameBean2) {
                    if (bean.data.status == "已实名")
                        withdraw()
                    else if (bean.data.status == "未实名")
                        tanchuang()
                    else if (bean.data.status == "审核中") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "audit")
                        startActivity(intent)
                    } else if (bean.data.status == "审核失败") {
                        val intent = Intent(context!!, AuditActivity::class.java)
                        intent.putExtra("type", "fail")
                        intent.putExtra("reason", bean.data.cause.toString())
                        startActivity(intent)
                    } else if (bean.data.status == "人工审核") {
                        val intent = Intent(context!!, ManualAuditActivity::class.java)
                        startActivity(intent)
                    }
                }
            })


        }

    }

    /**
     * Only "Ali" and "Ys" replies change the UI; for any other cashType both account rows keep
     * their layout defaults.
     */
    private fun getRecently() {
        UserMapper.recentlyTx(object :
            OkGoStringCallBack<TxBean3>(this, TxBean3::class.java, false) {
            override fun onSuccess2Bean(bean: TxBean3) {
                if (bean.data.cashType == "Ali") {
                    initAli()
                } else if (bean.data.cashType == "Ysb") {
                    initYsb()
                }

            }
        })
    }

    /**
     * Chooses the bank-card channel and shows the first card returned. With no card it shows the
     * choose_tx row instead, so the submit check fails until a card is linked.
     */
    private fun initYsb() {
        mType = "Ysb"
        findViewById<TextView>(R.id.tv_type).text =
            "余额大于10元即可提现，每次收取提现费2元服务费6%，例如提现100元，实际到账金额为100*（1-6%）-2=92元"
        UserMapper.myBankcard(object :
            OkGoStringCallBack<CardBean>(this, CardBean::class.java) {
            override fun onSuccess2Bean(bean: CardBean) {
                // Shows only the entry at index 0 when several cards are returned.
                if (bean.data.size > 0) {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.img_tixian)
                        .setBackgroundResource(R.mipmap.yl)
                    findViewById<TextView>(R.id.type_tixian).text =
                        bean.data[0].bankName.toString()
                    findViewById<TextView>(R.id.whao_tixian).text =
                        bean.data[0].number.toString()
                } else {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Same flow as initYsb for the Alipay channel, with the account name of the first returned
     * entry shown in place of a card number.
     */
    private fun initAli() {
        mType = "Ali"
        findViewById<TextView>(R.id.tv_type).text =
            "余额大于10元即可提现，每次收取提现费2元 服务费6%，例如提现100元，实际到账金额为100*（1-6%）-2=92元"
        UserMapper.checkZfb(object : OkGoStringCallBack<ZfbBean2>(this, ZfbBean2::class.java, false) {
            override fun onSuccess2Bean(bean: ZfbBean2) {
                if (bean.data.size > 0) {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.img_tixian)
                        .setBackgroundResource(R.mipmap.zfb6)
                    findViewById<TextView>(R.id.type_tixian).text = "支付宝"
                    findViewById<TextView>(R.id.whao_tixian).text  =bean.data[0].accountName.toString()

                } else {
                    findViewById<LinearLayout>(R.id.choose_tx).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.chose_tx_type).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Sends the user to ZhiMaActivity only when they confirm the verification prompt.
     */
    private fun tanchuang() {
        ChoiceDialog(this,
            "实名认证前无法获取全部功能", object : ChoiceDialog.MyChoiceListener {
                override fun ensure() {
                    val intent = Intent(this@TiXianActivity, ZhiMaActivity::class.java)
                    startActivity(intent)
                }
            }).show()

    }

    /**
     * Builds the password dialog, fills in the fee line, and submits once MyEditTest reports
     * entered data.
     */
    private fun withdraw() {
        val view = LayoutInflater.from(this).inflate(R.layout.dailog_view2, null)
        val c = view.findViewById<MyEditTest>(R.id.et_pwd)


        if (mType.equals("Ali")) {

            // The fee is the amount minus the payout of 94% less 2. For 100 that gives 100 - (94 -
            // 2) = 8, shown as "8.00". The minimum of 10 gives 10 - (9.4 - 2) = 2.6, shown as
            // "2.60".
            val str = findViewById<EditText>(R.id.et_num).text.toString().toDouble() * 0.94
            view.findViewById<TextView>(R.id.tv_deduct).text =
                "额外扣除¥" + DecimalFormat("#.00").format(findViewById<EditText>(R.id.et_num).text.toString()
                    .toDouble() - (str - 2)).toString() + "手续费"
        } else {
            val str = findViewById<EditText>(R.id.et_num).text.toString().toDouble() * 0.94
            view.findViewById<TextView>(R.id.tv_deduct).text =
                "额外扣除¥" + DecimalFormat("#.00").format(findViewById<EditText>(R.id.et_num).text.toString()
                    .toDouble() - (str - 2)).toString() + "手续费"
        }
        // Keeps the dialog handle so the callback below can dismiss it before the request is sent.
        val b= MaterialDialog.Builder(this)
            .customView(view, false)
            .cancelable(false)
            .backgroundColor(Color.WHITE)

            .canceledOnTouchOutside(false)
            .canceledOnTouchOutside(true).show()
        // The request carries the password read from the field's text rather than the callback
        // argument s, plus the amount exactly as typed.
        c.setBackData(object :
            MyEditTest.OnBackData {
            override fun onDataBack(s: String) {
                b.dismiss()
                UserMapper.deposit2(
                    mType.toString(),
                    findViewById<EditText>(R.id.et_num).text.toString(),
                    c.text.toString(),
                    object :
                        OkGoStringCallBack<CashAbleBean>(
                            this@TiXianActivity,
                            CashAbleBean::class.java
                        ) {
                        // Closing the screen after success means the balance is not refreshed
                        // here.
                        override fun onSuccess2Bean(bean: CashAbleBean) {
                            Toast.makeText( this@TiXianActivity,"提交成功",Toast.LENGTH_SHORT).show()
                            finish()
                        }

                    })
            }
        })
    }


    /**
     * Sets the withdrawable balance text and only then enables the "all" shortcut. The
     * one-argument getNum called inside is the imported utility, not this method, and it formats
     * the cashable value into the amount field.
     */
    private fun getNum() {

        UserMapper.moneyV1(object : OkGoStringCallBack<TxBean2>(this, TxBean2::class.java, false) {
            override fun onSuccess2Bean(bean: TxBean2) {
                findViewById<TextView>(R.id.able_text).text = bean.data.cashable.toString()
                findViewById<TextView>(R.id.all_type).setOnClickListener {
                    findViewById<EditText>(R.id.et_num)
                        .setText(getNum(bean.data.cashable))
                }
            }
        })
    }


    /**
     * JiesuanActivity signals the chosen channel through the result code: 2 reloads the bank card
     * and 3 reloads Alipay. Any other code leaves the current selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2)
            initYsb()
        else if (resultCode == 3)
            initAli()
    }
}
