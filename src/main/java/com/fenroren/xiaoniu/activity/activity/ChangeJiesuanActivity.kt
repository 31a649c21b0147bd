/*
 * Screen for editing a bank card record: it pre-fills bank, card number, branch and region from
 * Intent extras, then lets the user change them before submitting. The bank comes from a server
 * list, and the region from a three-level province/city/area picker built from the local
 * province.json. The branch comes from a server query keyed by that bank and region. mProvince,
 * mCity and mArea are shared by the picker, the branch lookup and the submit, which rebuilds them
 * as "province-city-area". Sending an SMS code starts a 60-second Timer whose ticks reach the
 * Handler, which disables and relabels the send button until the countdown ends.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.BankBean
import com.fenroren.xiaoniu.activity.bean.FindBankBean
import com.fenroren.xiaoniu.activity.bean.JsonBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_change_jiesuan.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONArray

class ChangeJiesuanActivity : BaseActivity() {

    var mIntentCity: String? = null
    /**
     * Region parts shared by the branch lookup and the submit; they are set either from the "city"
     * extra or by the picker.
     */
    var mProvince: String? = null
    var mCity: String? = null
    var mArea: String? = null
    var mBanks: String? = null

    @SuppressLint("SetTextI18n")
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("修改结算信息")
        // Result code 2 is set before anything else, so the caller receives it however this screen
        // is closed.
        setResult(2, Intent())
        var intent = intent
        if (intent.getStringExtra("bankname") != null) {
            bank.setText(intent.getStringExtra("bankname") + "")
        }
        if (intent.getStringExtra("cardnum") != null) {
            card.setText(intent.getStringExtra("cardnum") + "")
        }
        if (intent.getStringExtra("bank_zh") != null) {
            city_bank.setText(intent.getStringExtra("bank_zh") + "")
        }
        if (intent.getStringExtra("city") != null) {
            // Appending "" turns the extra into a plain String; the value is expected in
            // "province-city-area" form, the same form the submit sends back.
            mIntentCity = intent.getStringExtra("city") + ""
            if (mIntentCity!!.contains("-")) {
                var split = mIntentCity!!.split("-")
                // Only an exact three-part value is accepted: "P-C-A" sets the three fields and
                // shows "PCA". Two parts, four parts or no dash at all instead clear bank, region
                // and branch, so the user must pick all three again.
                if (split.size == 3) {
                    mProvince = split[0]
                    mCity = split[1]
                    mArea = split[2]
                    city.setText(split[0] + split[1] + split[2])
                } else {
                    city_bank.setText("")
                    city.setText("")
                    bank.setText("")
                }
            } else {
                city_bank.setText("")
                city.setText("")
                bank.setText("")
            }
        }

        // setclick loads the picker data synchronously before wiring the buttons, so isLoaded is
        // already true by the time any click can arrive.
        setclick()
        bank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                closeKeyBoard(v)
                getList()
            }
        })
    }

    private fun setclick() {
        initJsonData()
        citys.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isLoaded) {
                    closeKeyBoard(v)
                    showPickerView()
                } else
                    Toast.makeText(this@ChangeJiesuanActivity, "请重试", Toast.LENGTH_SHORT).show()
            }
        })

        city_bank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A branch can only be looked up once both a bank and a region are shown, because
                // initFindBank queries by both.
                if (bank.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请选择所属银行", Toast.LENGTH_SHORT).show()
                    return
                }

                if (city.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请选择所在省市", Toast.LENGTH_SHORT).show()
                    return
                }

                initFindBank(bank.text.toString())
            }
        })

        fasong.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When the send succeeds, any running countdown is cancelled and restarted at 60.
                // The Timer fires immediately and then every 1000 ms, posting message 1 to the
                // Handler on the main thread.
                UserMapper.bankcardsms(object : OkGoStringCallBack<BaseBean>(this@ChangeJiesuanActivity, BaseBean::class.java, false) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@ChangeJiesuanActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                        fasong.setEnabled(false);
                        timer?.cancel()
                        time = 60
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                handler.sendEmptyMessage(1)
                            }
                        }, 0, 1000)
                    }
                })
            }
        })

        change_tijiao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Checks run in order: code, card, bank, region, branch. Only the first empty
                // field is reported.
                if (jiesuan_yanzhengma.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                    return
                }
                if (card.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请输入卡号", Toast.LENGTH_SHORT).show()
                    return
                }
                if (bank.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请输入银行", Toast.LENGTH_SHORT).show()
                    return
                }
                if (city.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请输入城市", Toast.LENGTH_SHORT).show()
                    return
                }
                if (city_bank.text.toString().isEmpty()) {
                    Toast.makeText(this@ChangeJiesuanActivity, "请输入开户行", Toast.LENGTH_SHORT).show()
                    return
                }

                var code: String = jiesuan_yanzhengma.text.toString()
                var cardnum: String = card.text.toString()
                var bank1: String = bank.text.toString()
                var bank_zhi: String = city_bank.text.toString()
                // The region is rebuilt from the stored parts rather than from the visible text,
                // which has no separators.
                var city2: String = mProvince + "-" + mCity + "-" + mArea


                UserMapper.savemyBankcard(code, cardnum, bank1, bank_zhi, city2, object : OkGoStringCallBack<BaseBean>(this@ChangeJiesuanActivity, BaseBean::class.java, true) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        Toast.makeText(this@ChangeJiesuanActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        // The screen closes only after the server reports success; on failure it
                        // stays open with the entered values.
                        finish()
                    }

                })
            }
        })
    }

    /**
     * The keyboard is hidden only when an input method is active and a view is given, because
     * hiding needs that view's window token.
     */
    private fun closeKeyBoard(v: View?) {
        var systemService = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (systemService.isActive) {
            if (v != null)
                systemService.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun showPickerView() {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            // The indices point into the three parallel lists built by initJsonData. The shown
            // text joins the three names with no separator, and mArea may be "" for a city without
            // areas.
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = options1Items[options1].pickerViewText + options2Items[options1][options2] + options3Items[options1][options2][options3]
                mProvince = options1Items[options1].pickerViewText
                mCity = options2Items[options1][options2]
                mArea = options3Items[options1][options2][options3]
                city.setText(tx)
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<JsonBean>()
        // The three lists must be aligned by index: options2Items[p] holds the cities of province
        // p, and options3Items[p][c] holds the areas of city c.
        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()
    }

    private var options1Items = ArrayList<JsonBean>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = java.util.ArrayList<ArrayList<ArrayList<String>>>()

    private var isLoaded = false

    /**
     * initJsonData must run only once, because options2Items and options3Items are appended to,
     * never cleared.
     */
    private fun initJsonData() {//解析数据
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//读取province.json数据
        options1Items = parseData(JsonData) as ArrayList<JsonBean>

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        var i = 0
        val len = options1Items.size
        while (i < len) {
            var CityList = ArrayList<String>()//该省的城市列表（第二级）
            var Province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            // Each city adds one entry to CityList and one matching area list, which keeps the
            // second and third levels the same length.
            for (c in 0 until options1Items.get(i).cityList.size) {//遍历该省份的所有城市
                var CityName: String = options1Items.get(i).cityList.get(c).name
                CityList.add(CityName)//添加城市

                var City_AreaList = ArrayList<String>()//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).cityList.get(c).area == null || options1Items.get(i).cityList.get(c).area!!.size == 0) {
                    // A city with a null or empty area list gets one "" entry, so the picker
                    // always has a third-level item to select.
                    City_AreaList.add("")
                } else {
                    City_AreaList.addAll(options1Items.get(i).cityList.get(c).area!!)
                }
                Province_AreaList.add(City_AreaList)//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList)

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList)
            i++
        }

        // Set only after every province has been processed, so the picker never opens on
        // half-built lists.
        isLoaded = true
    }


    /**
     * A bad entry or malformed JSON stops parsing at that point, and the provinces already parsed
     * are still returned. Unreadable input therefore gives an empty list rather than an exception.
     */
    private fun parseData(result: String): Any {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            var i = 0
            val len = data.length()
            while (i < len) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java) as JsonBean
                detail.add(entity)
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }


    private var handler: Handler = object : Handler() {
        // Each tick shows the current count and then decrements it. Starting from 60, the label
        // shows 60 down to 1; on the tick that shows 1, time reaches 0, so the label is at once
        // reset to "验证码" and the button re-enabled.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val fasong = findViewById(R.id.fasong) as TextView
            fasong.setText("" + time + "秒")
            time--
            if (time <= 0) {
                // Cancelling the Timer stops further ticks, and time is reset so the next send
                // starts again from 60.
                timer?.cancel()
                val fasong = findViewById(R.id.fasong) as TextView
                fasong.setText("验证码")
                time = 60
                fasong.setEnabled(true)
            }
        }

    }

    /**
     * timer is replaced on every successful send; time is the count of seconds shown on the next
     * tick.
     */
    private var timer: Timer? = null
    private var time = 60


    private fun getList() {
        UserMapper.getBankType2(object : OkGoStringCallBack<BankBean>(this@ChangeJiesuanActivity, BankBean::class.java, true) {
            override fun onSuccess2Bean(bean: BankBean) {
                var items = ArrayList<String>()
                items.addAll(bean.data)
                // The dialog is declared before it is built so that the item callback can dismiss
                // it.
                var bb: MaterialDialog? = null
                bb = MaterialDialog.Builder(this@ChangeJiesuanActivity)
                        .cancelable(true)
                        .backgroundColor(Color.WHITE)
                        .titleColorRes(R.color.textcolor)
                        .contentColorRes(R.color.textcolor)
                        .canceledOnTouchOutside(true)
                        .items(items)
                        .itemColorRes(R.color.textcolor)
                        .itemsCallback { dialog, itemView, position, text ->
                            bb?.dismiss()
                            // A branch belongs to a particular bank, so picking a different bank
                            // clears the branch; re-picking the same bank keeps it.
                            if (bank.text.toString() != items.get(position)) {
                                city_bank.setText("")
                            }
                            bank.setText(items.get(position))
                        }
                        .show()
            }

        })
    }


    private fun initFindBank(bank: String) {
        // toString() on a null region part sends the text "null", which happens when no three-part
        // region has been set yet. The list is built from each entry's toString().
        UserMapper.getOpenBank2(mProvince.toString(), mCity.toString(), mArea.toString(), bank, object : OkGoStringCallBack<FindBankBean>(this@ChangeJiesuanActivity, FindBankBean::class.java, false) {
            override fun onSuccess2Bean(bean: FindBankBean) {
                var list = ArrayList<String>()
                for (i in bean.data.indices) {
                    list.add(bean.data.get(i).toString())
                }
                var bb: MaterialDialog? = null
                bb = MaterialDialog.Builder(this@ChangeJiesuanActivity)
                        .cancelable(true)
                        .backgroundColor(Color.WHITE)
                        .titleColorRes(R.color.textcolor)
                        .contentColorRes(R.color.textcolor)
                        .canceledOnTouchOutside(true)
                        .items(list)
                        .itemColorRes(R.color.textcolor)
                        .itemsCallback { dialog, itemView, position, text ->
                            bb?.dismiss()
                            // Selecting an entry only fills the branch field; it is saved on
                            // submit.
                            city_bank.setText(list.get(position))
                        }
                        .show()
            }
        })
    }
    /**
     * The layout returned here supplies the synthetic views used throughout, such as bank, city,
     * city_bank and fasong.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_change_jiesuan
    }
}
