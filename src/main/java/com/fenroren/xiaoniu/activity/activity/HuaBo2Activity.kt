/*
 * Lists devices whose serial numbers fall in a range typed or scanned into two fields, lets the
 * user tick entries, and sends the ticked serials to a phone number entered in a dialog.
 * startAction wires the buttons and calls initPrePare, which builds the list and runs LoadData;
 * scrolling to the bottom runs addData for the next page. Both loaders parse the reply into
 * datas_list and post codes to mHandler, which stops the spinner, shows the error toast or
 * refreshes the adapter on the UI thread. Scan buttons record the target field in mTypes, request
 * permissions, and doSomeThings then starts the scanner, whose result handlerResult writes back.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.zxing.client.android.MNScanManager
import com.google.zxing.client.android.model.MNScanConfig
import com.google.zxing.client.android.other.MNScanCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.HuaBo2Adapter
import com.fenroren.xiaoniu.activity.bean.SnHuBean2
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_hua_bo2.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.json.JSONObject

import java.net.URLEncoder

@Suppress("NAME_SHADOWING")
class HuaBo2Activity : BaseActivity() {
    /**
     * Created in initPrePare, which startAction runs before any listener can fire; later uses
     * dereference it with !!.
     */
    var adapter: HuaBo2Adapter? = null
    private var Urls: String? = null
    /**
     * Shared backing list for the adapter: LoadData replaces it, addData appends to it, and
     * select-all and transfer read each item's isSelect.
     */
    private val datas_list: ArrayList<SnHuBean2> = ArrayList()
    /**
     * Zero-based page index: LoadData resets it to 0, addData increments it before requesting and
     * decrements it again on a network error.
     */
    var page: Int = 0
    /**
     * Select-all flag: "aa" means at least one item was found unselected during the current click;
     * it goes back to "cc" after every click.
     */
    var mStr: String = "cc"
    /**
     * Target of the next scan: "bb" fills etSn_guanli5 (start serial), "cc" fills etSn6_guanli
     * (end serial).
     */
    var mTypes: String = "aa"
    override fun setLayoutId(): Int {
        return R.layout.activity_hua_bo2
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具管理")
        // Must precede the listeners because it creates the adapter they dereference and issues
        // the first load.
        initPrePare()
        // Scanning only starts once permissions come back through doSomeThings, so the target
        // field is fixed here first.
        scan_guanli5.setOnClickListener {
            mTypes = "bb"
            applyPermissions()

        }
        scan2_guanli6.setOnClickListener {
            mTypes = "cc"
            applyPermissions()

        }
        // Searching restarts from page 0 with the current contents of both serial fields.
        search_guanli2.setOnClickListener {
            LoadData()
        }
        quanxuan2.setOnClickListener {
            // If any item is unselected, everything gets selected; otherwise, including an empty
            // list, everything gets deselected. Example: three items with one unticked become all
            // ticked, and a second click unticks all three.
            for (sid in datas_list) {
                if (!sid.isSelect) {
                    mStr = "aa"
                }
            }
            when {
                mStr.equals("aa") -> {
                    for (obj in datas_list) {
                        obj.isSelect = true
                        adapter!!.notifyDataSetChanged()
                    }
                }
                !mStr.equals("aa") -> {
                    for (obj in datas_list) {
                        obj.isSelect = false
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
            // Reset so the next click re-evaluates the selection from scratch.
            mStr = "cc"
        }
        huabo2.setOnClickListener {
            // Builds a JSON array literal of the selected serials, e.g. selected "A" and "B" give
            // ["A","B"].
            var mUrl = ""
            for (sid in datas_list) {
                if (sid.isSelect) {
                    if (mUrl.isEmpty()) {
                        mUrl += "["
                    } else {
                        mUrl += ","
                    }
                    mUrl = mUrl + "\"" + sid.sn + "\""
                }
            }
            // With nothing selected the opening bracket was never added, so the string is just
            // "]", which the check below reads as an empty selection.
            mUrl += "]"
            when {
                (mUrl.equals("]")) -> Toast.makeText(this@HuaBo2Activity, "请选择划拨的SN编号", Toast.LENGTH_SHORT).show()
                else -> {
                    // Custom dialog body holding the phone field and the checkbox whose state is
                    // passed on with the request.
                    val inflate = LayoutInflater.from(this).inflate(R.layout.huabo_pop_layout, null)
                    val phone = inflate.findViewById<EditText>(R.id.phone1)
                    val q_check2 = inflate.findViewById<CheckBox>(R.id.q_check2)
                    // canceledOnTouchOutside is set twice; the later call, true, is the one in
                    // effect.
                    MaterialDialog.Builder(this)
                            .customView(inflate, false)
                            .cancelable(false)
                            .backgroundColor(Color.WHITE)
                            .title("划拨手机号")
                            .titleColor(Color.parseColor("#8089A3"))
                            .titleGravity(GravityEnum.CENTER)
                            .positiveText("确认")
                            .negativeText("取消")
                            .canceledOnTouchOutside(false)
                            .canceledOnTouchOutside(true)
                            .onPositive { dialog, which ->
                                val checkContent = phone.text.toString()
                                // An empty phone number only shows a toast; no request is sent.
                                if (checkContent.isEmpty()){
                                    Toast.makeText(this@HuaBo2Activity, "请输入手机号", Toast.LENGTH_SHORT).show()
                                }else{
                                    // The two branches differ only in the third argument, which
                                    // carries the checkbox state; on success both show a toast and
                                    // close the screen.
                                    if (q_check2.isChecked) {

                                        UserMapper.distributeMany(mUrl, phone.text.toString(), true, object : OkGoStringCallBack<BaseBean>(this@HuaBo2Activity, BaseBean::class.java, false) {
                                            override fun onSuccess2Bean(baseBean: BaseBean) {
                                                Toast.makeText(this@HuaBo2Activity, "划拨成功", Toast.LENGTH_SHORT).show()
                                                finish()
                                            }
                                        })
                                    } else {
                                        UserMapper.distributeMany(mUrl, phone.text.toString(), false, object : OkGoStringCallBack<BaseBean>(this@HuaBo2Activity, BaseBean::class.java, false) {
                                            override fun onSuccess2Bean(baseBean: BaseBean) {
                                                Toast.makeText(this@HuaBo2Activity, "划拨成功", Toast.LENGTH_SHORT).show()
                                                finish()
                                            }
                                        })
                                    }
                                }

                            }
                            .show()
                }
            }
        }
    }

    /**
     * Request code 121 is what doSomeThings matches to start the scanner.
     */
    private fun applyPermissions() {
        val persimmions = ArrayList<String>()
        persimmions.add(Manifest.permission.CAMERA)
        persimmions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        getPermissions(121, persimmions)
    }

    /**
     * Only code 121, the one used by applyPermissions, triggers a scan; other codes are left to
     * the base class.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        when (requestCode) {
            121 -> {
                scanHB2()
            }
        }
    }

    private fun scanHB2() {
        // The scanner reports back through the callback, which forwards the request code and
        // intent to handlerResult.
        val builder = MNScanConfig.Builder()
                .isShowVibrate(false)               //是否震动
                .isShowBeep(true)                 //是否开启声音
                .setScanHintText("请将条形码或二维码放置框中")
                .setScanColor("#FFFF00")        //扫描线颜色
                .builder()
        MNScanManager.startScan(this, builder, object : MNScanCallback {
            override fun onActivityResult(requestCode: Int, data: Intent?) {
                handlerResult(requestCode, data)
            }
        })

    }

    private fun initPrePare() {
        // Three colours cycled by the pull-to-refresh spinner.
        srf_hb2.setColorSchemeColors(resources.getColor(R.color.red), resources.getColor(R.color.green), resources.getColor(R.color.yellow))
        val linearLayoutManger = LinearLayoutManger2(this)
        linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hb2.layoutManager = linearLayoutManger
        // The list's own size does not depend on its content, so item changes need no re-measure
        // of the RecyclerView.
        rv_hb2.setHasFixedSize(true)
        adapter = HuaBo2Adapter(this, datas_list)
        rv_hb2.adapter = adapter

        //刷新样式
        srf_hb2.isRefreshing = true
        // The spinner is switched on just before the first load and is cleared when mHandler
        // receives message 0 or 1.
        LoadData()
        //下拉刷新
        srf_hb2.setOnRefreshListener(object : android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                // A pull-down discards appended pages and reloads from page 0.
                LoadData()
            }
        })
        //加载更多
        rv_hb2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Position of the last visible row, updated while scrolling; a NO_POSITION reading
            // keeps the previous value.
            internal var lastVisibleItem: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.getLayoutManager()
                if (layoutManager is LinearLayoutManager) {
                    val i = layoutManager.findLastVisibleItemPosition()
                    if (i != RecyclerView.NO_POSITION) {

                        lastVisibleItem = i
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops on the last row: with 20 rows, last
                    // visible index 19 gives 19 + 1 == 20, so addData runs.
                    if (lastVisibleItem + 1 == adapter!!.itemCount) {
                        //如果在刷新 则禁止刷新
                        if (srf_hb2.isRefreshing) {
                            // A running refresh or load blocks a new one, so two page requests
                            // never overlap.
                            return;
                        }
                        // Turning the spinner on here makes the guard above hold until mHandler
                        // clears it.
                        srf_hb2.setRefreshing(true);
                        addData()
                    }
                }
            }

        })
    }

    private fun addData() {
        // The next page number is fixed before the URL is built; onError below undoes this.
        page++
        val etSn_guanli5 = URLEncoder.encode(etSn_guanli5.text.toString(), "UTF-8")
        val etSn6_guanli = URLEncoder.encode(etSn6_guanli.text.toString(), "UTF-8")

        // Fixed page size of 20; sn is left empty and only the URL-encoded start and end serials
        // filter the list.
        Urls = "https://api.device-service.example/api/device/list?sn=&startSn=" + etSn_guanli5 + "&endSn=" + etSn6_guanli + "&size=20&page=" + page
        OkGo.get<String>(Urls)
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>?) {
                        if (response!!.isSuccessful) {
                            // Message 1 stops the spinner as soon as a successful HTTP reply
                            // arrives, before parsing.
                            mHandler.sendEmptyMessage(1)
                            val gson = Gson()
                            val jsonObject = JSONObject(response.body().toString())
                            val code = jsonObject.getString("code")
                            // The reply's code is compared as a string; on "200" each element of
                            // data becomes a SnHuBean2 appended to the list, then message 2
                            // refreshes the adapter, otherwise message 0 shows the error toast.
                            if (code.equals("200")) {
                                val jsonArray = jsonObject.getJSONArray("data")
                                val length = jsonArray.length()

                                for (i in 0..length - 1) {
                                    val jsonObject1 = jsonArray.getJSONObject(i)
                                    val responseBean = gson.fromJson<SnHuBean2>(jsonObject1.toString(), SnHuBean2::class.java)
                                    datas_list.add(responseBean)

                                }
                                mHandler.sendEmptyMessage(2)
                            } else {
                                mHandler.sendEmptyMessage(0)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        // Rolling back lets the next scroll to the bottom request the same page
                        // again.
                        page--
                        mHandler.sendEmptyMessage(0)
                    }
                })

    }

    private fun LoadData() {
        // Page 0 makes this a full reload, unlike addData.
        page = 0
        val etSn_guanli5 = URLEncoder.encode(etSn_guanli5.text.toString(), "UTF-8")
        val etSn6_guanli = URLEncoder.encode(etSn6_guanli.text.toString(), "UTF-8")
        Urls = "https://api.device-service.example/api/device/list?sn=&startSn=" + etSn_guanli5 + "&endSn=" + etSn6_guanli + "&size=20&page=" + page
        OkGo.get<String>(Urls)
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>?) {
                        if (response!!.isSuccessful) {
                            mHandler.sendEmptyMessage(1)
                            val gson = Gson()
                            // Everything appended by addData is dropped here, so the list holds
                            // only the first page afterwards.
                            datas_list.clear()
                            val jsonObject = JSONObject(response.body().toString())
                            val code = jsonObject.getString("code")
                            // Unlike addData, a code other than "200" posts no message here.
                            if (code.equals("200")) {
                                val jsonArray = jsonObject.getJSONArray("data")
                                val length = jsonArray.length()

                                for (i in 0..length - 1) {
                                    val jsonObject1 = jsonArray.getJSONObject(i)
                                    val responseBean = gson.fromJson<SnHuBean2>(jsonObject1.toString(), SnHuBean2::class.java)
                                    datas_list.add(responseBean)

                                }
                                mHandler.sendEmptyMessage(2)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        mHandler.sendEmptyMessage(0)
                    }
                })
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views: 0 stops the spinner and shows a network-error toast, 1 only stops the spinner, 2
     * refreshes the list.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    srf_hb2.setRefreshing(false)
                    Toast.makeText(this@HuaBo2Activity, "网络错误", Toast.LENGTH_SHORT).show()
                }
                1 -> {
                    srf_hb2.setRefreshing(false)
                }

                2 -> {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 处理扫描结果
     */
    private fun handlerResult(requestCode: Int, data: Intent?) {
        // A missing result intent is ignored without any message.
        if (data == null) {
            return
        }
        when (requestCode) {
            // The scanner reports 0 for success, 1 for failure and 2 for cancel, as the inline
            // labels note.
            0 //成功
            -> {
                // mTypes, set by whichever scan button was pressed, decides whether the text fills
                // the start or the end serial field.
                val result = data.getStringExtra("intent_key_result_success")
                if (mTypes.equals("bb")) {
                    etSn_guanli5.setText(result)
                } else if (mTypes.equals("cc")) {
                    etSn6_guanli.setText(result)
                }
            }
            1 -> {  //失败
                val resultCode = data.getStringExtra("intent_key_result_error")
                Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show()
            }

            2 ->  //取消
                Toast.makeText(this, "取消扫码!", Toast.LENGTH_SHORT).show()
        }
    }
}
