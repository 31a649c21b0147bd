/*
 * Collects a shipping address: recipient name, phone, detail text, and a province/city/district
 * chosen from a three-level picker, then saves it through UserMapper. Tapping btn_Options loads
 * the region tree from the province.json asset into three parallel lists: options1Items holds
 * provinces, options2Items holds each province's cities and options3Items holds each city's
 * districts. Their indices line up, so one picker selection (i, j, k) addresses all three lists.
 * The selection is kept in province, city and district, which the save handler sends. If the
 * checkbox is ticked, the new address's id is then passed to UserMapper.setPrimary before the
 * screen closes.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.AddressBean
import com.fenroren.xiaoniu.activity.bean.JsonBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_add_dizhi.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONArray

class AddDizhiActivity : BaseActivity() {
    /**
     * Filled only by the picker callback; an empty province blocks saving in setClick.
     */
    var province: String = ""
    var city: String = ""
    var district: String = ""
    /**
     * options2Items.get(i) and options3Items.get(i) hold the cities and per-city districts of
     * options1Items.get(i).
     */
    private var options1Items: ArrayList<JsonBean> = ArrayList()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Set at the end of initJsonData; btn_Options opens the picker only when it is true.
     */
    var isLoaded = false

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("添加收货地址")
        setClick()

        // The region data is parsed on every tap, and the keyboard is hidden so it does not cover
        // the picker.
        btn_Options.setOnClickListener {
            initJsonData()
            if (isLoaded) {
                closeKeyBoard(it)
                showPickerView()
            } else {
                Toast.makeText(this@AddDizhiActivity, "请重试", Toast.LENGTH_SHORT).show()
            }
        }

        detail_address.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Enables save only when the detail field holds non-whitespace; for example "   "
            // trims to empty, so the button turns white and is disabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val detail = detail_address.text.toString()
                if ("" == detail.trim()) {
                    save.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    save.isEnabled = false
                } else {
                    save.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.btn_da))
                    save.isEnabled = true
                }
            }

        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_add_dizhi
    }

    /**
     * 监听事件
     */
    private fun setClick() {
        // Checks run in the order recipient, phone, detail, province, and stop at the first empty
        // one with its own toast.
        save.setOnClickListener {
            val recipient = shouhuoren.text.toString()
            if (recipient.isEmpty()) {
                Toast.makeText(this@AddDizhiActivity, "请输入收货人的姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val phoneNumber = shoujihao.text.toString()
            if (phoneNumber.isEmpty()) {
                Toast.makeText(this@AddDizhiActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val detail = detail_address.text.toString()
            if (detail.isEmpty()) {
                Toast.makeText(this@AddDizhiActivity, "请输入详细地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (province.isEmpty()) {
                Toast.makeText(this@AddDizhiActivity, "请选择城市", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }



            // The success callback receives the created address, and its data.data.id is what
            // setPrimary needs, so the default flag can only be set after the save returns.
            UserMapper.save(shouhuoren.text.toString(), shoujihao.text.toString(), detail_address.text.toString(), province, city, district, object : OkGoStringCallBack<AddressBean>(this@AddDizhiActivity, AddressBean::class.java, false) {
                override fun onSuccess2Bean(data: AddressBean) {
                    if (checkbox.isChecked) {
                        UserMapper.setPrimary(data.data.id.toString(), object : OkGoStringCallBack<BaseBean>(this@AddDizhiActivity, BaseBean::class.java, false) {
                            override fun onSuccess2Bean(data: BaseBean) {
                            }
                        })
                    }
                    // finish runs right after setPrimary is called, without waiting here for its
                    // callback, whose body is empty.
                    Toast.makeText(this@AddDizhiActivity, "添加成功", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }
    }

    private fun showPickerView() {// 弹出选择器

        // Each argument is the chosen index at one level; for example (0, 2, 1) picks
        // options1Items[0], options2Items[0][2] and options3Items[0][2][1], and the button text is
        // their plain concatenation.
        val pvOptions = OptionsPickerBuilder(this@AddDizhiActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = options1Items.get(options1).pickerViewText +
                    options2Items.get(options1).get(option2) +
                    options3Items.get(options1).get(option2).get(options3)
            btn_Options.text = tx
            province = options1Items.get(options1).pickerViewText
            city = options2Items.get(options1).get(option2)
            district = options3Items.get(options1).get(option2).get(options3)
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()

        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()
    }

    /**
     * Builds the two lower picker levels from the parsed provinces, appending per province a list
     * of city names and, per city, its district list, in the same order so the indices match
     * options1Items.
     */
    private fun initJsonData() {//解析数据
        //获取json文件数据
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")

        /**
         * 添加省份数据
         */
        options1Items = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加城市数据
         */
        for (item in options1Items) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三级）

            for (c in 0 until item.cityList.size) {//遍历该省份的所有城市
                val cityName = item.cityList.get(c).name
                cityList.add(cityName)//添加城市

                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (item.cityList.get(c).area == null || item.cityList.get(c).area.size == 0) {
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(item.cityList.get(c).area!!)
                }
                province_AreaList.add(city_AreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)

        }

        // Reached even when parseData returned an empty list, since parse errors are caught there.
        isLoaded = true
    }

    /**
     * Converts the JSON array one element at a time with Gson; on any exception the trace is
     * printed and the entries built so far are returned, so a failure at element 3 leaves elements
     * 0 to 2.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java) as JsonBean
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }

    /**
     * 隐藏键盘
     * @param view 点击的视图
     */
    private fun closeKeyBoard(view: View?) {
        // Hides the soft keyboard of the given view's window, and does nothing for a null view or
        // when no input method is active.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
