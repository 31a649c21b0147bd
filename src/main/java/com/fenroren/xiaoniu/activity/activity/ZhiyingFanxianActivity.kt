/*
 * Shows direct cashback earnings as three tabbed pages (yesterday, this month, all time), with
 * three summary figures above them. startAction reads the "type" extra and builds the tab entries.
 * It then creates one ZhiyingFanxianFragment per tab, each carrying that type and a "time"
 * argument, links the pager and the tab bar in both directions, and finally requests the totals.
 * The call order matters: type must be set before initFragmentList copies it into the bundles, and
 * the tab entries and fragment list must be filled before setSlidingTabsAndViewPager hands them to
 * the tab bar and the adapter.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity
import com.fenroren.xiaoniu.fragment.fragment.bean.SubTopBean
import com.fenroren.xiaoniu.utils.DateUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_zhiying_fanxian.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.ZhiyingFanxianFragment
import npay.npay.yinmengyuan.mapper.FragmentMapper

/**
 * 直营返现收益
 */
class ZhiyingFanxianActivity : BaseActivity() {


    override fun setLayoutId(): Int {
        return R.layout.activity_zhiying_fanxian
    }

    /**
     * Empty until startAction reads the intent's "type" extra; the same value then goes to the
     * summary request and to every fragment.
     */
    var type = ""

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("直营返现收益")
        type = intent.getStringExtra("type")
        // The loop runs over the titles' indices, so only the first three entries of each image
        // list are used.
        for (i in tabbarTitles.indices)
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        initFragmentList()
        setSlidingTabsAndViewPager()
        getNum()

    }


    /**
     * Requests the yesterday, month and all-time figures under code "4" and the current type; on
     * success the callback writes each value into its header TextView, and nothing here touches
     * them on failure.
     */
    private fun getNum() {
        FragmentMapper.myDayMonthAll("4", type, object : OkGoStringCallBack<SubTopBean>(this, SubTopBean::class.java) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: SubTopBean) {
                zyfx_t1.text = bean.data.yesterday.toString()
                zyfx_t2.text = bean.data.month.toString()
                zyfx_t3.text = bean.data.all.toString()
            }
        })
    }

    /**
     * Filled once by initFragmentList; the fragment at index i is the page shown for tab i.
     */
    private var fragmentList = mutableListOf<Fragment>() //存储fragment页面，给ViewPager初始化用
    private val fragment_num = 3 //页面数量

    //===============顶部选中Tab==================

    //tab名称
    private val tabbarTitles = listOf("昨日直营返现收益", "本月直营返现收益", "直营返现总收益")
    //tab选中图标
    private val tabbarSelectImgs = listOf(
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher)
    //tab图标
    private val tabbarImgs = listOf(
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher)

    private val mTabEntities = ArrayList<CustomTabEntity>()


    //===============ViewPager加载页面==================
    /**
     * 设置ViewPager并添加监听
     */
    private fun setSlidingTabsAndViewPager() {
        // This value is overwritten two lines below, so the limit in effect is fragment_num.
        vp.offscreenPageLimit = 40
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // With three pages, a limit of 3 keeps all pages within the retained range on either side
        // of the current one, so switching tabs does not destroy them.
        vp.offscreenPageLimit = fragment_num
        vp.adapter = adapter

        tab_top.setTabData(mTabEntities)
        /**
         * TabLayout绑定代码
         */
        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without the swipe animation.
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Covers the other direction, so a swipe also moves the tab highlight; with
            // onTabSelect this keeps the tab bar and the pager on the same index.
            override fun onPageSelected(position: Int) {
                tab_top.currentTab = position
            }
        })
    }


    /**
     * 初始化Fragment数据源，存在到 fragmentList 中
     */
    private fun initFragmentList() {
        // Each tab gets its own fragment instance; the instances differ only in "time":
        // DateUtils.getYes() for yesterday, DateUtils.getMonth() for this month, and the literal
        // "all" for the total.
        val tWMEFragment = ZhiyingFanxianFragment()
        val tab1 = Bundle()
        tab1.putString("type", type)
        tab1.putString("time", DateUtils.getYes())
        tWMEFragment.arguments = tab1

        val tWMEFragment2 = ZhiyingFanxianFragment()
        val tab2 = Bundle()
        tab2.putString("type", type)
        tab2.putString("time", DateUtils.getMonth())
        tWMEFragment2.arguments = tab2

        val tWMEFragment3 = ZhiyingFanxianFragment()
        val tab3 = Bundle()
        tab3.putString("type", type)
        tab3.putString("time", "all")
        tWMEFragment3.arguments = tab3

        // The insertion order must follow tabbarTitles, because the pager index is used directly
        // as the tab index.
        fragmentList.add(tWMEFragment)
        fragmentList.add(tWMEFragment2)
        fragmentList.add(tWMEFragment3)

    }
}
