/*
 * Builds a two-tab reward query screen: startAction fills the tab entries, creates one
 * JiangliFragment per tab, then wires the tab bar and the ViewPager together. Tab position i,
 * tabbarTitles[i] and fragmentList[i] must stay aligned, because the two listeners pass raw
 * positions to each other.
 */
package com.fenroren.xiaoniu.activity.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity

import kotlinx.android.synthetic.main.activity_jiangli_chaxun.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.JiangliFragment

//奖励查询
class JiangliChaxunActivity : BaseActivity() {

    //tab
    private val fragment_num = 2
    /**
     * Order fixes tab positions: index 0 is in progress and index 1 is ended, matching the
     * fragments built in initFragmentList.
     */
    private val tabbarTitles = listOf("进行中", "已结束")
    /**
     * Read by tab index alongside tabbarTitles, so each icon list needs at least as many entries
     * as there are titles, or the loop in startAction throws.
     */
    private val tabbarSelectImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    //tab
    private val mTabEntities = ArrayList<CustomTabEntity>()
    //fragment列表
    private var fragmentList = ArrayList<Fragment>()

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("奖励查询")
        //tab
        for (i in tabbarTitles.indices) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        //fragment
        initFragmentList()
        //tab和fragment
        setSlidingTabsAndViewPager()
    }

    //tab和fragment
    private fun setSlidingTabsAndViewPager() {
        //viewpager加载adapter
        vp.setOffscreenPageLimit(40)
        val mAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // This later call is the limit that takes effect; with the limit equal to the page count,
        // neither page is destroyed when the user switches.
        vp.setOffscreenPageLimit(fragment_num)
        //viewpager设置adapter
        vp.setAdapter(mAdapter)
        //为Tab赋值
        tab_top.setTabData(mTabEntities)
        // tab切换时viewPager自动切换
        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps without the swipe animation, so a tab tap switches pages at
                // once.
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                //当viewPager切换时tab也会切换
                tab_top.setCurrentTab(position)

            }
        })
    }


    //fragment列表
    private fun initFragmentList() {
        val tabbarFra01 = JiangliFragment()
        val bundle1 = Bundle()
        // Each fragment gets its tab index as a string under "key": "0" for the first tab and "1"
        // for the second.
        bundle1.putString("key", "0")
        tabbarFra01.arguments = bundle1
        val tabbarFra02 = JiangliFragment()
        val bundle2 = Bundle()
        bundle2.putString("key", "1")
        tabbarFra02.arguments = bundle2
        fragmentList.add(tabbarFra01)
        fragmentList.add(tabbarFra02)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_jiangli_chaxun
    }
}
