/*
 * Shows a paged list of registered users together with three summary counts fetched once when the
 * screen starts. startAction sets up the list, its load-more and no-more footers, its divider and
 * the count request, and each onResume runs onRefresh. onRefresh resets the shared page index to 0
 * and replaces the list with that page. When the list reaches its end, onLoadMore advances the
 * same index and appends the next page. The adapter must be created in initPrePare before any of
 * these callbacks use it.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.TuiGuangUserAdapter
import com.fenroren.xiaoniu.activity.bean.RegisterUserBean
import com.fenroren.xiaoniu.activity.bean.TuiGuangUserBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_tui_guang_user.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TuiGuangUserActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_tui_guang_user
    }

    /**
     * Lateinit, so it is assigned in initPrePare; touching it from onRefresh or onLoadMore before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TuiGuangUserAdapter

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("注册用户")
        initPrePare()
    }


    private fun initPrePare() {
        adapter = TuiGuangUserAdapter(this)
        rv_registerUser.setAdapter(adapter)

        val linearLayoutManager = LinearLayoutManager(this)
        rv_registerUser.setLayoutManager(linearLayoutManager)
        rv_registerUser.setAdapter(adapter)
        rv_registerUser.setRefreshListener(this)
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)

        val dividerDecoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)//color & height & leftMargin & rightMargin
        // The divider is also drawn below the final row but never around header or footer views.
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        rv_registerUser.addItemDecoration(dividerDecoration)

        UserMapper.registerUser(object: OkGoStringCallBack<RegisterUserBean>(this@TuiGuangUserActivity, RegisterUserBean::class.java, false){
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: RegisterUserBean) {
                // Each count gets a suffix appended, so a registNum of 12 shows as "12人".
                registerUser_num.text = ""+bean.data.registNum+"人"
                realNameUser_num.text = ""+bean.data.realNameNum+"人"
                activityUser_num.text = ""+bean.data.activiteNum+"人"
            }
        })

    }

    /**
     * Zero-based page index shared by refresh and load-more: a refresh followed by two load-mores
     * requests pages 0, 1 and 2.
     */
    var page = 0

    override fun onRefresh() {
        page = 0


        UserMapper.regiserUserList(page,object : OkGoStringCallBack<TuiGuangUserBean>(this, TuiGuangUserBean::class.java, false){
            override fun onSuccess2Bean(bean: TuiGuangUserBean) {
                // Clearing happens inside the success callback, so the old rows stay visible until
                // the new first page arrives.
                adapter.clear()
                adapter.addAll(bean.data.promotionDetailVOS)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen drops any extra pages and reloads
        // page 0.
        onRefresh()
    }

    override fun onLoadMore() {
        page++

        UserMapper.regiserUserList(page,object : OkGoStringCallBack<TuiGuangUserBean>(this, TuiGuangUserBean::class.java, false){
            override fun onSuccess2Bean(bean: TuiGuangUserBean) {
                // Appends without clearing, so rows from earlier pages stay above it.
                adapter.addAll(bean.data.promotionDetailVOS)
            }

        })
    }

}
