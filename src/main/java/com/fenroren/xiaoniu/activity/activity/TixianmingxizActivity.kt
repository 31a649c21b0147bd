/*
 * Shows a paged list of TxListBean records from the income-list endpoint in a RecyclerView.
 * onRefresh resets to page 0 and empties the shared datas_list, and onLoadMore asks for the next
 * page when the list is scrolled to its last item. Both parse the JSON reply in the OkGo callback,
 * append to datas_list and then post a code to mHandler, which stops the spinner and redraws the
 * list. The spinner's isRefreshing flag also works as a lock, so at most one load-more request
 * runs at a time.
 */
package com.fenroren.xiaoniu.activity.activity

import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.Tx5Adapter
import com.fenroren.xiaoniu.activity.bean.TxListBean
import com.fenroren.xiaoniu.base.BaseApplication

import kotlinx.android.synthetic.main.activity_tixianmingxiz.*

import npay.npay.yinmengyuan.base.BaseActivity

import org.json.JSONObject
import org.json.JSONTokener

class TixianmingxizActivity : BaseActivity() {

    var adapter5: Tx5Adapter? = null

    /**
     * Dispatches on the code sent by the request callbacks: 0 redraws the list, 1 shows an error
     * toast, 2 only stops the spinner. Every branch sets refreshing to false, which also lets the
     * scroll listener start the next load-more.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg!!.what) {
                0 -> {
                    //刷新成功
                    this@TixianmingxizActivity.srf_hb3.setRefreshing(false)
                    // adapter5 is assigned in initPrepare before the first request is sent, so the
                    // non-null assertion holds after startAction has run.
                    adapter5!!.notifyDataSetChanged()
                }
                1 -> {
                    //网络错误
                    this@TixianmingxizActivity.srf_hb3.setRefreshing(false)
                    Toast.makeText(this@TixianmingxizActivity, "网络错误", Toast.LENGTH_SHORT).show()
                }
                2 -> {
                    this@TixianmingxizActivity.srf_hb3.setRefreshing(false)

                }
            }
        }
    }

    /**
     * Handed to Tx5Adapter in initPrepare. onRefresh clears it, and both success callbacks append
     * the rows they parse.
     */
    private val datas_list = ArrayList<TxListBean>()

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("明细")

        initPrepare()
    }

    private fun initPrepare() {
        txmx_recyclerView.layoutManager = LinearLayoutManager(this)
        adapter5 = Tx5Adapter(this, datas_list)
        txmx_recyclerView.adapter = adapter5

        // The spinner is turned on before the first request, so the scroll listener's isRefreshing
        // check blocks load-more until page 0 answers. Disabling the view afterwards only blocks
        // the pull gesture.
        srf_hb3.isRefreshing = true
        onRefresh()
        srf_hb3.isEnabled = false //不允许下拉操作

        //发现item 滚动到了最底部的监听
        txmx_recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated in onScrolled and read when scrolling stops.
            var lastVisibleItem: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                //判断是否已经往下拉动了 刷新数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter5!!.itemCount) {
                    //在刷新的时候做网络请求
                    if (!this@TixianmingxizActivity.srf_hb3.isRefreshing) {
                        // Setting the flag before the request makes later idle events at the
                        // bottom skip the load. For example, with 12 rows and position 11 visible,
                        // 11 + 1 == 12 triggers exactly one onLoadMore.
                        this@TixianmingxizActivity.srf_hb3.isRefreshing = true
                        onLoadMore()
                    }
                }
            }

            //返回值是一个int 就是屏幕可以显示的所有item的position 返回最后一个就是显示的最后一个item
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val last = layoutManager.findLastVisibleItemPosition()
                    // NO_POSITION (-1) is skipped so an empty layout keeps the last real position.
                    if (last != RecyclerView.NO_POSITION) lastVisibleItem = last
                }
            }
        })
    }

    /**
     * Zero-based page index sent as the "page" parameter with 12 rows per page.
     */
    var page = 0

    //下啦刷新
    fun onRefresh() {
        page = 0
        // The list is emptied before the request is sent, so rows from the earlier pages are
        // dropped even though the adapter is only notified when the reply arrives.
        datas_list.clear()
        OkGo.get<String>("https://api.service.example/api/ysb/incomeList")
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .params("page", page)//当前页
                .params("size", 12)//当前页的数量
                .params("month", "")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                        if (response!!.isSuccessful) {
                            val gson = Gson()

                            val jsonObject = JSONObject(response.body().toString())

                            val code = jsonObject.getString("code")
                            // Reading code with getString gives "200" whether the server sends it
                            // as a number or as a string.
                            if (code == "200") {
                                // Peeks at the type of data: a JSON object adds no rows and only
                                // redraws, while an array is mapped element by element through
                                // Gson into TxListBean.
                                var obj: Any? = JSONTokener(jsonObject["data"].toString()).nextValue()
                                if (obj is JSONObject) {
                                    mHandler.sendEmptyMessage(0)
                                } else {
                                    val jsonArray = jsonObject.getJSONArray("data")

                                    val count = jsonArray.length()
                                    for (i in 0 until count) {
                                        val jsonobject1 = jsonArray.getJSONObject(i)
                                        val str = jsonobject1.toString()
                                        val dataBean = gson.fromJson(str, TxListBean::class.java)
                                        datas_list.add(dataBean)
                                    }
                                    //成功
                                    mHandler.sendEmptyMessage(0)
                                }
                            } else {
                                //网络错误
                                mHandler.sendEmptyMessage(1)
                            }
                        }
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                        super.onError(response)
                        mHandler.sendEmptyMessage(1)
                    }
                })
    }

    //上拉加载
    fun onLoadMore() {
        // Incremented before the request, so the first load-more after page 0 asks for page 1.
        page++
        OkGo.get<String>("https://api.service.example/api/ysb/incomeList")
                .tag(this)
                .headers("Is-Yqf-App", "true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("api-version", "1")
                .params("page", page)//当前页
                .params("size", 12)//当前页的数量
                .params("month", "")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                        if (response!!.isSuccessful) {
                            val gson = Gson()

                            val jsonObject = JSONObject(response.body().toString())

                            val code = jsonObject.getString("code")
                            if (code == "200") {
                                // Same parsing as onRefresh, but without clearing, so the new rows
                                // are appended after the ones already shown.
                                var obj: Any? = JSONTokener(jsonObject["data"].toString()).nextValue()
                                if (obj is JSONObject) {
                                    mHandler.sendEmptyMessage(0)
                                } else {
                                    val jsonArray = jsonObject.getJSONArray("data")

                                    val count = jsonArray.length()
                                    for (i in 0 until count) {
                                        val jsonobject1 = jsonArray.getJSONObject(i)
                                        val str = jsonobject1.toString()
                                        val dataBean = gson.fromJson(str, TxListBean::class.java)
                                        datas_list.add(dataBean)
                                    }
                                    //成功
                                    mHandler.sendEmptyMessage(0)
                                }
                            } else {
                                //网络错误
                                page--
                                mHandler.sendEmptyMessage(1)
                            }
                        }
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                        super.onError(response)
                        // Rolled back here and on a non-200 code, so the next scroll to the bottom
                        // asks for the same page again.
                        page--
                        mHandler.sendEmptyMessage(1)
                    }
                })
    }

    override fun setLayoutId() = R.layout.activity_tixianmingxiz
}
