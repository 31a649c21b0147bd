/*
 * Lets the user edit an existing delivery address. The fields and the province, city and district
 * strings are prefilled from intent extras. The region button fills a picker from the bundled
 * province.json, and a picker selection replaces those three strings. Saving validates the fields
 * and sends them with mId to UserMapper.updateAddress. After the update succeeds, the screen can
 * also ask for the returned address to be made primary, then shows a toast and closes.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.AddressBean
import com.fenroren.xiaoniu.activity.bean.JsonBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONArray

class EditDizhiActivity : BaseActivity() {


    /**
     * Set to true at the end of initJsonData; the region button checks it before opening the
     * picker.
     */
    var isLoaded: Boolean = false
    /**
     * These three region names are shown on the region button and sent on save; they start from
     * intent extras and are replaced by each picker selection.
     */
    var province: String = ""
    var city: String = ""
    var district: String = ""

    /**
     * The picker data is kept as parallel lists: options1Items[i] is a province, options2Items[i]
     * holds its city names, and options3Items[i][c] holds the districts of city c of that
     * province. The same indices address all three levels.
     */
    private var options1Items: ArrayList<JsonBean> = ArrayList<JsonBean>()
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList<ArrayList<String>>()
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList<ArrayList<ArrayList<String>>>()

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("编辑收货地址")
        findViewById<TextView>(R.id.save).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da)
        // The id is copied only when the extra is present; otherwise mId keeps its default of
        // null.
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
        }
        findViewById<EditText>(R.id.shouhuoren).setText(intent.getStringExtra("name"))
        findViewById<EditText>(R.id.shoujihao).setText(intent.getStringExtra("phone"))
        findViewById<EditText>(R.id.detail_address).setText(intent.getStringExtra("address"))
        // These extras are assigned to non-null String properties, so each one must be present in
        // the intent or the assignment fails at runtime.
        province = intent.getStringExtra("province")
        city = intent.getStringExtra("city")
        district = intent.getStringExtra("district")
        // Three spaces separate the names here, while a picker selection writes them with no
        // separator.
        findViewById<TextView>(R.id.btn_Options).setText(province + "   " + city + "   " + district)

        setClick()

        findViewById<TextView>(R.id.btn_Options).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The asset is parsed and the lists are built synchronously on each tap, so the
                // isLoaded check below sees the result of this same call.
                initJsonData()
                if (isLoaded) {
                    // Hides the soft keyboard from the tapped view's window before the picker
                    // appears.
                    closeKeyBoard(v)
                    showPickerView()
                } else {
                    Toast.makeText(this@EditDizhiActivity, "请重试", Toast.LENGTH_SHORT).show()

                }

            }
        })

        findViewById<EditText>(R.id.detail_address).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Save is enabled only while the detail address has non-blank text. For example,
            // typing three spaces leaves it disabled with a white background, and typing a letter
            // restores the drawable and enables it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var detailAddress = findViewById<EditText>(R.id.detail_address).text.toString()
                if ("" == detailAddress.trim()) {
                    findViewById<TextView>(R.id.save).setBackgroundColor(Color.parseColor("#FFFFFF"))
                    findViewById<TextView>(R.id.save).isEnabled = false
                } else {
                    findViewById<TextView>(R.id.save).background = ContextCompat.getDrawable(applicationContext, R.drawable.btn_da)
                    findViewById<TextView>(R.id.save).isEnabled = true
                }
            }

        })

    }

    private fun setClick() {

        findViewById<TextView>(R.id.save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The fields are checked in this order: receiver name, phone, detail address, then
                // province. The first empty one stops the save with a toast. Only isEmpty is used
                // here, so a value made of spaces passes.
                var detailAddress = findViewById<EditText>(R.id.shouhuoren).text.toString()

                if (detailAddress.isEmpty()) {
                    Toast.makeText(this@EditDizhiActivity, "请输入收货人的姓名", Toast.LENGTH_SHORT).show()
                    return
                }

                var shoujihao = findViewById<EditText>(R.id.shoujihao).text.toString()

                if (shoujihao.isEmpty()) {
                    Toast.makeText(this@EditDizhiActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                    return
                }

                var detailAdress = findViewById<EditText>(R.id.detail_address).text.toString()

                if (detailAdress.isEmpty()) {
                    Toast.makeText(this@EditDizhiActivity, "请输入详细地址", Toast.LENGTH_SHORT).show()
                    return
                }

                // province is empty only if the intent supplied an empty value and no picker
                // selection has been made since.
                if (province.isEmpty()) {
                    Toast.makeText(this@EditDizhiActivity, "请选择城市", Toast.LENGTH_SHORT).show()
                    return
                }


                // Sends the current field text and region strings for address mId; the AddressBean
                // returned on success supplies the id used for the primary request.
                UserMapper.updateAddress(mId!!, findViewById<EditText>(R.id.shouhuoren).text.toString(), findViewById<EditText>(R.id.shoujihao).text.toString(), findViewById<EditText>(R.id.detail_address).text.toString(), province, city, district, object : OkGoStringCallBack<AddressBean>(this@EditDizhiActivity, AddressBean::class.java) {
                    override fun onSuccess2Bean(bean: AddressBean) {
                        // The primary request is sent without waiting for it: the toast and finish
                        // run right after it goes out, and its success handler does nothing.
                        if (findViewById<CheckBox>(R.id.checkbox).isChecked) {
                            UserMapper.setPrimary(bean.data.id.toString(), object : OkGoStringCallBack<BaseBean>(this@EditDizhiActivity, BaseBean::class.java) {
                                override fun onSuccess2Bean(bean: BaseBean) {
                                }

                            }
                            )
                        }
                        Toast.makeText(this@EditDizhiActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                }
                )

            }
        })
    }

    /**
     * The indices passed to the listener come from the lists given to setPicker, so they index
     * options1Items, options2Items[options1] and options3Items[options1][option2] directly.
     */
    private fun showPickerView() {//弹出选择器

        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        options3Items.get(options1).get(option2).get(options3)

                // The button text joins the names with no separator; provinces A, B and C would
                // show as ABC.
                findViewById<TextView>(R.id.btn_Options).setText(tx)
                // For a city with no districts, district becomes the single empty entry that
                // initJsonData adds.
                province = options1Items.get(options1).getPickerViewText()
                city = options2Items.get(options1).get(option2)
                district = options3Items.get(options1).get(option2).get(options3)

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)

        pvOptions.show()
    }

    private fun initJsonData() {
        // The text of province.json is loaded through GetJsonDataUtil and turned into provinces by
        // parseData.
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取json文件数据

        val jsonBean: ArrayList<JsonBean> = parseData(JsonData)//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean

        // For each province, this builds its list of city names and one district list per city,
        // keeping city index c aligned in both.
        for (i in 0..jsonBean.size - 1) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            for (c in 0..jsonBean.get(i).getCityList().size - 1) {//遍历该省份的所有城市
                val cityName = jsonBean.get(i).getCityList().get(c).getName()
                cityList.add(cityName)//添加城市

                var province_AreaList2 = ArrayList<String>()

                //该城市的所有地区列表
                if (jsonBean.get(i).getCityList().get(c).getArea() == null) {
                    // A city whose area is null or empty gets one empty entry, so the third picker
                    // column always has at least one item to index.
                    province_AreaList2.add("")
                } else {
                    if (jsonBean.get(i).getCityList().get(c).getArea().size == 0) {
                        province_AreaList2.add("")
                    } else {
                        province_AreaList2.addAll(jsonBean.get(i).getCityList().get(c).getArea())
                    }
                }

                province_AreaList.add(province_AreaList2)//添加该省所有地区数据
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
        // This is set even when parseData returned an empty list, because parse errors are caught
        // inside parseData.
        isLoaded = true
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. On any
     * exception the stack trace is printed and the provinces parsed before the failure are
     * returned, so bad input yields a shorter or empty list rather than an error.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0..data.length() - 1) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }

    /**
     *
     * 关闭键盘事件
     */
    private fun closeKeyBoard(v: View?) {
        val mInputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing happens when the view is null or the input method manager reports that it is
        // inactive.
        if (mInputMethodManager.isActive && v != null) {
            mInputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * The views looked up by id in this class must exist in the activity_add_dizhi layout.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_add_dizhi
    }


    /**
     * This is the id of the address being edited, set from the "id" extra in startAction and read
     * by the save handler.
     */
    var mId: String? = null

}
