/*
 * Shows a paged list of SN records from UserMapper.FindSn, with pull-to-refresh, load-more, a
 * search box and a barcode/QR scanner that fills that box. The field mStr picks the mode: "aa"
 * requests the unfiltered list, and any other value filters by the saved query mstr3. The page
 * counter starts at 0, each refresh resets it to 0, and each load-more increments it. Typing more
 * than five characters switches to search mode and reloads the list, and clearing the box returns
 * to the full list. The scan button requests camera and storage permissions with code 121, and
 * when doSomeThings receives 121 the scanner starts; its result is written into the box, which
 * runs the same search path.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.Toast

import com.google.zxing.client.android.MNScanManager
import com.google.zxing.client.android.model.MNScanConfig
import com.google.zxing.client.android.other.MNScanCallback
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.SnSearchAdapter
import com.fenroren.xiaoniu.activity.bean.SnHuaBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_sn_search.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class SnSearchActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun onRefresh() {
        // After a search, a pull reloads the search's first page; otherwise the unfiltered one.
        if (mStr != "aa") {
            // mstr3 is only assigned together with mStr = "bb" in the text watcher, so it is
            // non-null whenever this branch runs.
            onRefresh2(mstr3!!)
            return
        }
        // Resetting to 0 makes the next load-more ask for page 1.
        page = 0
        UserMapper.FindSn("", "", "", page.toString(), object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java, false) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                // Clearing before adding makes a refresh replace the list instead of appending to
                // it.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onLoadMore() {
        // The counter is incremented before the request, so after a refresh at page 0 the first
        // load-more fetches page 1.
        page++
        if (mStr == "aa") {
            UserMapper.FindSn("", "", "", page.toString(), object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java, false) {
                override fun onSuccess2Bean(bean: SnHuaBean) {
                    adapter.addAll(bean.data)
                }
            })
        } else {
            // The filtered branch passes the saved query as the first FindSn argument, and the
            // other three arguments stay empty as in every call here.
            UserMapper.FindSn(mstr3!!, "", "", page.toString(), object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java, false) {
                override fun onSuccess2Bean(bean: SnHuaBean) {
                    adapter.addAll(bean.data)
                }
            })
        }
    }


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("SN查询")
        // The adapter is lateinit and the refresh callbacks use it, so initPrePare must run before
        // onRefresh.
        initPrePare()
        onRefresh()
    }

    /**
     * Holds the last search text that was longer than five characters, and stays null until such a
     * search happens.
     */
    private var mstr3: String? = null
    var page: Int = 0
    // "aa" lists all entries, any other value searches by mstr3
    var mStr: String = "aa"
    lateinit var adapter: SnSearchAdapter

    @SuppressLint("WrongViewCast")
    private fun initPrePare() {
        findViewById<ImageView>(R.id.scan_searchSn).setOnClickListener {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Code 121 is matched in doSomeThings to start the scanner.
            getPermissions(121, permissions)
        }
        adapter = SnSearchAdapter(this)
        rv_searchSN.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        rv_searchSN.layoutManager = linearLayoutManager
        rv_searchSN.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence,
                                           start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence,
                                       start: Int, before: Int, count: Int) {
                // Lengths 1 to 5 change nothing. For example, typing "ABC123" searches, and
                // deleting back to "ABC" keeps those results with mStr still "bb".
                if (s.length > 5) {
                    mStr = "bb"
                    mstr3 = s.toString()
                    onRefresh2(s.toString())
                }
                if (s.isEmpty()) {
                    mStr = "aa"
                    this@SnSearchActivity.onRefresh()
                }
            }
        })
    }

    /**
     * Loads page 0 of the results filtered by mstr, replacing the list like the unfiltered refresh
     * does.
     */
    private fun onRefresh2(mstr: String) {
        page = 0
        UserMapper.FindSn(mstr, "", "", page.toString(), object : OkGoStringCallBack<SnHuaBean>(this, SnHuaBean::class.java, false) {
            override fun onSuccess2Bean(bean: SnHuaBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_sn_search
    }

    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode == 121) {
            scan()
        }
    }

    private fun scan() {
        val config = MNScanConfig.Builder()
                .isShowVibrate(false)//扫描成功是否震动
                .isShowBeep(true)
                .setScanHintText("请将条形码或二维码放置框中")
                .setScanColor("#FFFF00")
                .builder()
        MNScanManager.startScan(this, config, object : MNScanCallback {
            override fun onActivityResult(i: Int, intent: Intent?) {
                handlerResult(i, intent)
            }
        })
    }

    /**
     * A null intent is ignored whatever the code is, so neither toast is shown in that case.
     */
    private fun handlerResult(resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        when (resultCode) {
            0 -> {
                val result = data.getStringExtra("intent_key_result_success")
                // setText fires the TextWatcher, so a scanned value longer than five characters
                // starts a search at once.
                et_search.setText(result)
            }
            1 -> {
                data.getStringExtra("intent_key_result_error")
                Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                Toast.makeText(this, "取消扫码!", Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }
}
