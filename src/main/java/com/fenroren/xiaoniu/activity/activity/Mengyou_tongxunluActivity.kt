/*
 * Shows a paged contact list with keyword search and a header for the inviter, whose number can be
 * opened in the dialer. onRefresh loads page 0 and replaces the list, onLoadMore appends the next
 * page, and searchList replaces the list with search results and turns off further loading. The
 * page field is shared by the refresh and load-more paths. getInviter fills the header and stores
 * the phone number in phone1, which callPhone reads when inviter_phone is tapped.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MyInviterBean
import com.fenroren.xiaoniu.activity.bean.TongxunluBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_mengyou_tongxunlu.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.TongXunLuAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class Mengyou_tongxunluActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener{

    override fun setLayoutId() = R.layout.activity_mengyou_tongxunlu
    companion object {
        /**
         * getVal returns this shared value, which starts as "0".
         */
        var str: String = "0"
        fun getVal(): String {
            return str
        }
    }

    lateinit var adapter: TongXunLuAdapter
    /**
     * Index of the last page shown; page numbering starts at 0.
     */
    var page = 0
    var size = 10
    override fun startAction() {
        showLeftBackButton()
        search_bar.setVisibility(View.VISIBLE)
        onRefresh()
        initView()
        setList()
        getInviter()
        inviter_phone.setOnClickListener {
            callPhone()
        }
    }

    /**
     * Stays empty until getInviter gets a non-empty phone.
     */
    var phone1:String = ""
    private fun initView() {
        adapter = TongXunLuAdapter(this)
        tongxunlu_recyclerView.adapter = adapter
        val manager = LinearLayoutManager(this)
        tongxunlu_recyclerView.layoutManager = manager
        tongxunlu_recyclerView.setRefreshListener(this)//刷新监听

        // The adapter calls onLoadMore when the list is scrolled to the footer view set here.
        adapter.setMore(R.layout.easy_recycle_view_more, this)//加载更多监听
        //给RecyclerView添加分割线
        val divider = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)//color, Dp, marginLeft,
        // marginRight
        divider.setDrawLastItem(true)//是否画最后一条Item下的分割线
        divider.setDrawHeaderFooter(false)//是否画头上和尾部的分割线
        tongxunlu_recyclerView.addItemDecoration(divider)

    }

    override fun onRefresh() {
        // Resetting page to 0 lets the next onLoadMore ask for page 1 again after a refresh.
        page=0
        UserMapper.myCompanionsList(page.toString(),"10",object : OkGoStringCallBack<TongxunluBean>(this, TongxunluBean::class.java, false) {
            /**
             * 请求成功的情况调用
             */
            override fun onSuccess2Bean(bean: TongxunluBean) {
                // The list is cleared only when the response arrives, so the old rows stay visible
                // while the request runs.
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }

    /**
     * The page number goes up only after the request succeeds. If the request fails, the same
     * page is requested the next time more is loaded.
     */
    override fun onLoadMore() {
        // Asks for the page after the current one: after a refresh page is 0, so this requests
        // "1", and on success page becomes 1.
        UserMapper.myCompanionsList((page + 1).toString(),"10",object : OkGoStringCallBack<TongxunluBean>(this, TongxunluBean::class.java, false) {
            /**
             * 请求成功的情况调用
             */
            override fun onSuccess2Bean(bean: TongxunluBean) {
                page++
                adapter.addAll(bean.data)
            }
        })
    }

    public fun setList() {

        //搜索框的键盘搜索键点击回调
        search_name.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“SEARCH”键
                //隐藏键盘
                (search_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        this@Mengyou_tongxunluActivity.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
                //搜索，进行自己要的操做...
                searchList()
                //清除文本框
                search_name.setText(null)
                // Returning true consumes the search key; any other action returns false and is
                // handled as usual.
                return@OnEditorActionListener true
            }
            false
        })

    }

    /**
     * 列表查询方法。根据查询关键字，查询列表
     */
    public fun searchList(){
        // The keyword is read when this request is made, which is before setList clears the text
        // box, so the typed text is what gets sent.
        UserMapper.myCompanionsList2(search_name.text.toString(),object : OkGoStringCallBack<TongxunluBean>(this, TongxunluBean::class.java, false) {
            /**
             * 请求成功的情况调用
             */
            override fun onSuccess2Bean(bean: TongxunluBean) {
                // Search results take the place of the paged list, and no more pages are loaded
                // after them until a refresh. The page counter is not changed.
                adapter.clear()
                adapter.addAll(bean.data)
                // The page counter keeps its old value, so a later load-more would continue from
                // the paged list; onRefresh goes back to the paged list from page 0.
                adapter.stopMore()
            }

        })
    }

    /**
     * 获取邀请人信息，以及显示
     */
    public fun getInviter(){
        UserMapper.myInviterInfo(object :OkGoStringCallBack<MyInviterBean>(this,MyInviterBean::class.java,false){
            /**
             * 请求成功的情况调用
             */

            override fun onSuccess2Bean(bean: MyInviterBean) {
                inviter_name.text = bean.data.name
                // The avatar is loaded only when a phone number is present.
                if (bean.data.phone==""){
                    //暂时没写
                }else{
                    phone1 = bean.data.phone
                    //图片显示
                    OkGo.get<Bitmap>("https://api.service-host.example/api/file")
                            .params("path",bean.data.imageHeadPic)
                            .tag(this)
                            .execute(object :BitmapCallback(){
                                // The bitmap is taken from the response body; if the response or
                                // its body is null, the image view is given a null bitmap.
                                override fun onSuccess(response: Response<Bitmap>?) {
                                    inviter_pic.setImageBitmap(response?.body())
                                }
                            })
                }
            }
        })
    }

    /**
     * 邀请人电话联系
     */
    fun callPhone() {

        //启动
        val intent = Intent()
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        intent.setAction(Intent.ACTION_DIAL)
        // If phone1 is still empty, the URI is just "tel:" and the dialer opens with no number.
        intent.data = Uri.parse("tel:" +phone1)
        startActivity(intent)
    }
}
