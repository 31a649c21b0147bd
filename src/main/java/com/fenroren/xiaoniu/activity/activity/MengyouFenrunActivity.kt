/*
 * Shows three period figures (yesterday, this month, all) as a tab strip over a ViewPager, with
 * one MengyouFenrunFragment per period and a header of three summary numbers. startAction reads
 * the type extra, builds the tab entities, creates the fragments, wires tabs and pager together,
 * then requests the summary totals. The type value is shared state: it must be set before
 * initFragmentList copies it into each fragment's Bundle and before getNum sends it. Tab index,
 * fragment index and header text view all follow the same order: yesterday, month, all.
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

import kotlinx.android.synthetic.main.activity_mengyou_fenrun.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.MengyouFenrunFragment
import npay.npay.yinmengyuan.mapper.FragmentMapper

class MengyouFenrunActivity : BaseActivity() {
    /**
     * Filled from the intent in startAction, then passed unchanged to every fragment and to the
     * summary request.
     */
    var type: String = ""
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private val fragment_num = 3
    private val tabbarTitles = listOf<String>("昨日盟友分润收益", "本月盟友分润收益", "盟友总收益")
    private val tabbarSelectImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf<Int>(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun setLayoutId(): Int {
        return R.layout.activity_mengyou_fenrun
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("盟友分润收益")
        // The extra must be present, because assigning a null from getStringExtra to this non-null
        // String property throws.
        type = intent.getStringExtra("type")
        // The loop is bounded by the title count, so only the first three entries of each
        // four-item icon list are used.
        for (i in 0 until tabbarTitles.size) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        // This runs after type is read, so each fragment Bundle gets the real value. It runs
        // before the pager setup, which hands fragmentList to the adapter.
        initFragmentList()
        setSlidingTabsAndViewPager()
        getNum()
    }

    private fun getNum() {
        // Fills the three header text views from the yesterday, month and all fields of the
        // response's data object.
        FragmentMapper.myDayMonthAll("1",type, object : OkGoStringCallBack<SubTopBean>(this, SubTopBean::class.java) {
            override fun onSuccess2Bean(bean: SubTopBean) {
                findViewById<TextView>(R.id.myfr_t1).text=bean.data.yesterday.toString()
                findViewById<TextView>(R.id.myfr_t2).text=bean.data.month.toString()
                findViewById<TextView>(R.id.myfr_t3).text=bean.data.all.toString()
            }
        })
    }

    private fun setSlidingTabsAndViewPager() {
        vp.offscreenPageLimit = fragment_num + 37
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // A limit of 3 pages on either side covers every page of this three-fragment pager, so no
        // page is torn down when switching tabs.
        vp.offscreenPageLimit = fragment_num
        vp.adapter = adapter
        tab_top.setTabData(mTabEntities)
        // Tapping a tab jumps the pager without animation, and swiping the pager moves the tab
        // highlight, so both stay on the same index.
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
        // Each fragment gets the same type but a different time: DateUtils.getYes() for index 0,
        // DateUtils.getMonth() for index 1, and the literal "all" for index 2.
        val ide = MengyouFenrunFragment()
        val ba1 = Bundle()
        ba1.putString("type", type)
        ba1.putString("time", DateUtils.getYes())
        ide.arguments = ba1

        val ide1 = MengyouFenrunFragment()
        val ba3 = Bundle()
        ba3.putString("type", type)
        ba3.putString("time", DateUtils.getMonth())
        ide1.arguments = ba3

        val ide2 = MengyouFenrunFragment()
        val ba5 = Bundle()
        ba5.putString("type", type)
        ba5.putString("time", "all")
        ide2.arguments = ba5

        // Insertion order sets the page order, which must line up with tabbarTitles.
        fragmentList.add(ide)
        fragmentList.add(ide1)
        fragmentList.add(ide2)
    }

}
