/*
 * Shows three period activation counts (yesterday, this month, all) as a tab strip over a
 * ViewPager, with one MengyouJihuoFragment per period and a header of three summary numbers.
 * startAction reads the type extra, builds the tab entities, creates the fragments, links tab and
 * pager selection, then fetches the totals. The type value must be read before initFragmentList
 * copies it into each fragment's arguments and before getNum sends it. Tabs, fragments and header
 * text views share one index order: yesterday, month, all.
 */
package com.fenroren.xiaoniu.activity.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.TextView

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity
import com.fenroren.xiaoniu.fragment.fragment.bean.SubTopBean
import com.fenroren.xiaoniu.utils.DateUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_mengyou_jihuo.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.MengyouJihuoFragment
import npay.npay.yinmengyuan.mapper.FragmentMapper

class MengyouJihuoActivity : BaseActivity() {
    /**
     * Set from the intent in startAction, then reused unchanged by every fragment Bundle and by
     * the summary request.
     */
    var type: String = ""
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private val fragment_num = 3
    private val tabbarTitles = listOf<String>("昨日盟友激活数量", "本月盟友激活数量", "盟友总激活数量")
    private val tabbarSelectImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun setLayoutId(): Int {
        return R.layout.activity_mengyou_jihuo
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("盟友激活数量")
        // A missing extra makes getStringExtra return null, and assigning that to this non-null
        // String property throws.
        type = intent.getStringExtra("type")
        // The loop runs over the three titles, so the fourth entry in each icon list is never
        // read.
        for (i in 0 until tabbarTitles.size) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        // Fragment creation needs type already set, and it must finish before
        // setSlidingTabsAndViewPager passes fragmentList to the adapter.
        initFragmentList()
        setSlidingTabsAndViewPager()
        getNum()
    }

    private fun getNum() {
        // On success, the response's data.yesterday, data.month and data.all fill the three header
        // text views, in that order.
        FragmentMapper.myDayMonthAll("3",type, object : OkGoStringCallBack<SubTopBean>(this, SubTopBean::class.java) {
            override fun onSuccess2Bean(bean: SubTopBean) {
                findViewById<TextView>(R.id.myjh_t1).text=bean.data.yesterday.toString()
                findViewById<TextView>(R.id.myjh_t2).text=bean.data.month.toString()
                findViewById<TextView>(R.id.myjh_t3).text=bean.data.all.toString()
            }
        })
    }

    private fun setSlidingTabsAndViewPager() {
        vp.offscreenPageLimit = fragment_num + 37
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // With three pages, a limit of 3 on either side keeps all fragments alive whichever page
        // is showing.
        vp.offscreenPageLimit = fragment_num
        vp.adapter = adapter
        tab_top.setTabData(mTabEntities)
        // Tab taps switch pages without animation, and page changes update the selected tab,
        // keeping both on the same index.
        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tab_top.currentTab = position
            }
        })
    }

    private fun initFragmentList() {
        // All three fragments share type and differ only in time: yesterday's value from
        // DateUtils.getYes(), the month from DateUtils.getMonth(), or "all".
        val ide = MengyouJihuoFragment()
        val ba1 = Bundle()
        ba1.putString("type", type)
        ba1.putString("time", DateUtils.getYes())
        ide.arguments = ba1

        val ide1 = MengyouJihuoFragment()
        val ba3 = Bundle()
        ba3.putString("type", type)
        ba3.putString("time", DateUtils.getMonth())
        ide1.arguments = ba3

        val ide2 = MengyouJihuoFragment()
        val ba5 = Bundle()
        ba5.putString("type", type)
        ba5.putString("time", "all")
        ide2.arguments = ba5

        // The order added here is the page order, and it has to match the tab titles.
        fragmentList.add(ide)
        fragmentList.add(ide1)
        fragmentList.add(ide2)
    }

}
