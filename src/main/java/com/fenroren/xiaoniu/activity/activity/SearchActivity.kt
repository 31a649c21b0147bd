/*
 * Runs a two-tab search screen. Each tab header swaps in its own fragment and sets mType, and
 * mType decides how a submitted query is tagged. When the keyboard's search action fires, the
 * keyboard is hidden, a custom stats event for the active tab is logged, and the query is posted
 * on the default EventBus with a two-character tab prefix.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.FragmentHelper
import com.fenroren.xiaoniu.fragment.fragment.SearchMyFragment
import com.fenroren.xiaoniu.fragment.fragment.SearchShFragment
import com.tencent.stat.StatService
import npay.npay.yinmengyuan.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import java.util.Properties

class SearchActivity : BaseActivity() {
    val fragments = ArrayList<Fragment>()
    /**
     * Holds the active tab's tag, "aa" or "bb". It starts as "aa" to match fragment 0, which
     * initPrePare shows first.
     */
    var mType = "aa"
    override fun startAction() {
        showLeftBackButton()
        val search_bar3 = findViewById<LinearLayout>(R.id.search_bar3)
        search_bar3.visibility = View.VISIBLE
        initPrePare()
        setList()
    }

    private fun setList() {
        // Only the IME search action is handled and returns true; every other action returns false
        // and keeps its default behaviour.
        findViewById<EditText>(R.id.search_name3).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                run {
                    val imm = findViewById<EditText>(R.id.search_name3).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    searchList(findViewById<EditText>(R.id.search_name3).text.toString())
                    return@OnEditorActionListener true
                }
            }
            false
        })
    }

    /**
     * Logs the stats event for the active tab, then posts the query with that tab's prefix, so
     * typing "shop" under the second tab posts "bbshop".
     */
    private fun searchList(mStr: String) {
        if (mType == "aa") {
            val properties = Properties()
            properties.setProperty("name", "服务模块服务商点击")
            StatService.trackCustomKVEvent(this, "click_service_fuwushang", properties)
            EventBus.getDefault().post("aa" + mStr)
        } else {
            val properties = Properties()
            properties.setProperty("name", "服务模块商户点击")
            StatService.trackCustomKVEvent(this, "click_service_shanghu", properties)
            EventBus.getDefault().post("bb" + mStr)
        }
    }

    @SuppressLint("ResourceType")
    private fun initPrePare() {
        // The list order matters: index 0 goes with tag "aa" and index 1 with "bb" in the tab
        // handlers below.
        fragments.add(SearchMyFragment())
        fragments.add(SearchShFragment())
        FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_search, 0,0)
        // Each tab handler sets mType, the header text colours, the underline visibility and the
        // fragment index together, so the tag, the look and the shown fragment stay in step.
        findViewById<RelativeLayout>(R.id.rl_search_mengyou).setOnClickListener {
            mType = "aa"
            findViewById<TextView>(R.id.tv_search_mengyou).setTextColor(Color.parseColor("#EA6102"))
            findViewById<TextView>(R.id.tv_search_sh).setTextColor(Color.parseColor("#333333"))
            findViewById<View>(R.id.view).visibility = View.VISIBLE
            findViewById<View>(R.id.view2).visibility = View.GONE
            FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_search, 0,0)
        }
        findViewById<RelativeLayout>(R.id.rl_search_sh).setOnClickListener {
            mType = "bb"
            findViewById<TextView>(R.id.tv_search_mengyou).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.tv_search_sh).setTextColor(Color.parseColor("#EA6102"))
            findViewById<View>(R.id.view).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.VISIBLE
            FragmentHelper.switchFragment(supportFragmentManager, fragments, 1, R.id.fl_search, 0,0)
        }
    }

    override fun setLayoutId() = R.layout.activity_search

}
