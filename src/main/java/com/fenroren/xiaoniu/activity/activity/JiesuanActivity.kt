/*
 * Shows the user's settlement bank card and zfb account, each in its own row with a matching add
 * row. getMyCard and getMyZfb each send a request; when data comes back they fill the row and hide
 * the add row, otherwise the reverse. They also keep values in fields that later become extras for
 * the edit screens. Launched with the extra "11", the screen works as a picker: a tap on a row
 * returns result code 2 (card) or 3 (zfb) to the caller and finishes. Edit screens report back
 * through onActivityResult, which reloads the row named by the result code.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.CardBean
import com.fenroren.xiaoniu.activity.bean.RealNameBean2
import com.fenroren.xiaoniu.activity.bean.ZfbBean2
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.ChoiceDialog
import kotlinx.android.synthetic.main.activity_jiesuan.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 结算卡页面
 */
class JiesuanActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_jiesuan
    }

    /**
     * Filled only by getMyCard from the first card. They stay null until that response arrives,
     * and a null is what the edit screen receives if it is opened sooner.
     */
    var mBank_ZH: String? = null
    var mCity: String? = null
    override fun startAction() {
        setTitleCenter("结算卡")
        showLeftBackButton2()
        // Only the presence of the extra matters, not its value; any non-null mStr switches the
        // row taps into picker mode.
        if (intent.getStringExtra("11") != null) {
            mStr = "22"
        }

        // Header text is white, and the status bar and toolbar share one dark colour.
        title_text.setTextColor(Color.parseColor("#FFFFFF"))
        StatusBarUtil.setColor(this, Color.parseColor("#23213A"))
        toolbar.setBackgroundColor(Color.parseColor("#23213A"))
        // Both requests start at once and the rows fill in whichever order the responses arrive.
        getMyZfb()
        getMyCard()

// 重新添加结算卡
        jiesuan_add.setOnClickListener {
            var intent = Intent(this, ChangeJiesuanActivity::class.java)
            // Request code 2 is used for every screen started here, so onActivityResult tells the
            // cases apart by result code alone.
            startActivityForResult(intent, 2)
        }
        yjk_update.setOnClickListener {
            var intent = Intent(this, ChangeJiesuanActivity::class.java)

            // Bank name and number are read back from the views, so they hold the layout's own
            // text until getMyCard has filled them.
            intent.putExtra("bankname", bank.text.toString())
            intent.putExtra("cardnum", card_num.text.toString())
            intent.putExtra("bank_zh", mBank_ZH)
            intent.putExtra("city", mCity)
            startActivityForResult(intent, 2)

        }
        zfb_update.setOnClickListener {
            var intent = Intent(this, ZfbActivity::class.java)
            intent.putExtra("name", mName)
            intent.putExtra("account", mAccount)
            startActivityForResult(intent, 2)
        }
        //跳转回原页面
        card.setOnClickListener {
            // Without the "11" extra, a tap on the card row opens the editor prefilled with the
            // current card.
            if (mStr == null) {
                var intent = Intent(this, ChangeJiesuanActivity::class.java)
                intent.putExtra("bankname", bank.text.toString())
                intent.putExtra("cardnum", card_num.text.toString())
                intent.putExtra("bank_zh", mBank_ZH)
                intent.putExtra("city", mCity)
                startActivityForResult(intent, 2)
            } else {
                // The empty intent carries no card data. The caller learns only that the card was
                // picked, through result code 2; card2 uses 3 for the zfb account.
                var intent = Intent()
                setResult(2, intent)
                finish()
            }
        }
        card2.setOnClickListener {
            if (mStr == null) {
                var intent = Intent(this, ZfbActivity::class.java)
                intent.putExtra("name", mName)
                intent.putExtra("account", mAccount)
                startActivityForResult(intent, 2)
            } else {
                var intent = Intent()
                setResult(3, intent)
                finish()
            }
        }
        jiesuan_add2.setOnClickListener {
            // Before a zfb account can be added, the real-name status is fetched and decides which
            // screen comes next.
            UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(this, RealNameBean2::class.java, false) {
                override fun onSuccess2Bean(bean: RealNameBean2) {

                    // Status is matched against fixed strings; a status outside these five
                    // branches leaves the tap with no effect.
                    if (bean.data.status == "已实名") {

                        var intent = Intent(this@JiesuanActivity, ZfbActivity::class.java)
                        startActivityForResult(intent, 2)
                    } else if (bean.data.status == "未实名") {
                        //执行弹窗
                        tanchuang()

                    } else if (bean.data.status == "审核中") {
                        var intent = Intent(getContext()!!, AuditActivity::class.java)
                        intent.putExtra("type", "audit")
                        startActivity(intent)
                    } else if (bean.data.status == "审核失败") {
                        // A failed review passes its cause along so the audit screen can show why.
                        var intent = Intent(getContext()!!, AuditActivity::class.java)
                        intent.putExtra("type", "fail")
                        intent.putExtra("reason", bean.data.cause.toString())
                        startActivity(intent)
                    } else if (bean.data.status == "人工审核") {
                        var intent = Intent(getContext()!!, ManualAuditActivity::class.java)

                        startActivity(intent)
                    }
                }

            }

            )

        }

    }

    /**
     * Taken from the first zfb entry by getMyZfb and passed to ZfbActivity so it opens prefilled.
     */
    var mName: String? = null
    var mAccount: String? = null
    private fun getMyZfb() {
        UserMapper.checkZfb(
                object : OkGoStringCallBack<ZfbBean2>(this, ZfbBean2::class.java, false) {
                    override fun onSuccess2Bean(bean: ZfbBean2) {
                        // Only the first entry is shown, however many the response holds.
                        if (bean.data.size > 0) {
                            findViewById<RelativeLayout>(R.id.card2).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.jiesuan_add2).visibility = View.GONE
                            findViewById<TextView>(R.id.bank2).text = bean.data.get(0).name.toString()
                            mName = bean.data[0].name.toString()
                            findViewById<TextView>(R.id.card_num2).text = bean.data[0].accountName.toString()
                            mAccount = bean.data[0].accountName.toString()
                        } else {
                            findViewById<RelativeLayout>(R.id.jiesuan_add2).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.card2).visibility = View.GONE
                        }



                    }
                }

        )
    }
    /**
     * Stays null unless startAction saw the "11" extra; the card and card2 listeners branch on it.
     */
    var mStr: String? = null

    /**
     * Shows the bank card (or the add row) and keeps its branch and city for the edit screen.
     */
    private fun getMyCard() {
        UserMapper.myBankcard(
                object : OkGoStringCallBack<CardBean>(this, CardBean::class.java) {
                    override fun onSuccess2Bean(bean: CardBean) {
                        // As with the zfb row, only the first card in the list is displayed.
                        if (bean.data.size > 0) {
                            findViewById<RelativeLayout>(R.id.card).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.jiesuan_add).visibility = View.GONE
                            findViewById<TextView>(R.id.bank).text = bean.data.get(0).bankName
                            findViewById<TextView>(R.id.card_num).text = bean.data.get(0).number
                            mBank_ZH = bean.data.get(0).kaiHuBankName
                            mCity = bean.data.get(0).city
                        } else {
                            findViewById<RelativeLayout>(R.id.jiesuan_add).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.card).visibility = View.GONE
                        }

                    }
                }

        )
    }

    private fun tanchuang() {
        // Only ensure is handled: confirming opens ZhiMaActivity to start real-name verification.
        val dialog = ChoiceDialog(this, "实名认证前无法获取全部功能", object : ChoiceDialog.MyChoiceListener {
            override fun ensure() {
                var intent = Intent(this@JiesuanActivity, ZhiMaActivity::class.java)
                startActivity(intent)
            }

        }
        )
        dialog.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than 2 and 3, including a plain back press, reload nothing.
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 (the bank card edit screen) reloads the card row, 3 the Alipay row.
        if (resultCode == 2) getMyCard()
        if (resultCode == 3) {
            getMyZfb()
        }

    }


}
