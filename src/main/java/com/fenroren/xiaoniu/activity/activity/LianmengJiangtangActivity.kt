/*
 * Builds a tabbed screen from a list of categories fetched from the server. For each category it
 * adds a tab title and a JiangtangFragment whose type is that category's name. Once the whole
 * response has been processed, the titles and fragments are attached to the view pager, and the
 * tab bar is linked to that pager.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.FragmentPagerAdapter2
import com.fenroren.xiaoniu.activity.bean.JtangBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_lianmeng_jiangtang.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.JiangtangFragment
import npay.npay.yinmengyuan.mapper.UserMapper

class LianmengJiangtangActivity : BaseActivity() {

    /**
     * Kept in step with tabbarTitles, so the tab at index i shows the fragment at index i.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private val tabbarTitles = ArrayList<String>()

    override fun setLayoutId(): Int {
        return R.layout.activity_lianmeng_jiangtang

    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("业务知识")
        initTitle()
    }

    private fun initTitle() {
        UserMapper.getJtType(object : OkGoStringCallBack<JtangBean>(this, JtangBean::class.java, false) {
            override fun onSuccess2Bean(bean: JtangBean) {
                for (i in 0 until bean.data.size) {
                    tabbarTitles.add(bean.data[i].showName)
                    // This local vp is the fragment. It hides the layout's pager of the same name
                    // only inside this loop.
                    val vp = JiangtangFragment()
                    vp.type = bean.data[i].name
                    fragmentList.add(vp)

                }
                setSlidingTabsAndViewPager()
            }

        })
    }

    private fun setSlidingTabsAndViewPager() {
        // With more than three tabs the bar scrolls. With three or fewer the tabs share the bar's
        // width.
        if (tabbarTitles.size > 3) {
            tab_top.tabMode=TabLayout.MODE_SCROLLABLE
        }else{
            tab_top.tabMode=TabLayout.MODE_FIXED
        }
        val adapter = FragmentPagerAdapter2(supportFragmentManager, tabbarTitles, fragmentList)
        // The support ViewPager raises limits below 1 to 1, so neighbouring pages are still kept
        // alive.
        vp.offscreenPageLimit = 0
        vp.adapter = adapter
        tab_top.setupWithViewPager(vp)
    }
}
