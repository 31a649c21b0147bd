/*
 * Shows orders in five tabs, each backed by a DingDanFragment that is given a status type string.
 * startAction builds the tab entities from three parallel lists by index and builds the fragments
 * in the same order, so tab i always shows fragment i. setSlidingTabsAndViewPager then ties the
 * tab bar and the ViewPager together with two listeners, each one mirroring the other's selection.
 * A right-hand title icon opens GouWuCheActivity.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity
import com.fenroren.xiaoniu.fragment.fragment.DingDanFragment

import kotlinx.android.synthetic.main.activity_wodedingdang.*

import npay.npay.yinmengyuan.base.BaseActivity

class WoDeDingDanActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_wodedingdang
    }

    /**
     * Filled by initFragmentList and passed to the pager adapter, so its order fixes each page
     * index.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    private val fragment_num = 5
    /**
     * Index-aligned with fragmentList: index 0 pairs with type "", index 1 with "Created", and on
     * up to index 4 with "Canceled".
     */
    private val tabbarTitles: List<String> = listOf("全部", "待付款", "待发货", "已发货", "已失效")
    private val tabbarSelectImgs: List<Int> = listOf(
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs: List<Int> = listOf(
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我的订单")
        right_icon.setImageResource(R.mipmap.gouwuche)
        right_icon.visibility = View.VISIBLE
        right_icon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(this@WoDeDingDanActivity,GouWuCheActivity::class.java))
            }
        })

        // The loop runs over the number of titles and indexes both image lists with it, so each
        // image list needs at least that many entries.
        for (i in 0 until tabbarTitles.size) {
            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }

        // Both lists must be filled before setSlidingTabsAndViewPager, which hands them to the
        // adapter and the tab bar.
        initFragmentList()
        setSlidingTabsAndViewPager()

    }



    private fun setSlidingTabsAndViewPager() {
        val myFragmentPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)

        vp.offscreenPageLimit = 0
        vp.adapter = myFragmentPagerAdapter
        tab_top.setTabData(mTabEntities)

        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false switches pages without the smooth-scroll animation.
                vp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the user swipes, matching the tab listener that
                // moves the pager on a tap.
                tab_top.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initFragmentList() {

        val ff_dkwc = DingDanFragment()
        // The empty type is used for the first tab, while the other four tabs get named status
        // values.
        ff_dkwc.type = ""

        val ff_dfk = DingDanFragment()
        ff_dfk.type = "Created"

        val ff_dsh = DingDanFragment()
        ff_dsh.type = "Payed"

        val ff_dps = DingDanFragment()
        ff_dps.type = "Sent"

        val ff_dfp = DingDanFragment()
        ff_dfp.type = "Canceled"

        // Added in the same order as tabbarTitles, so each tab opens its matching fragment.
        fragmentList.add(ff_dkwc)
        fragmentList.add(ff_dfk)
        fragmentList.add(ff_dsh)
        fragmentList.add(ff_dps)
        fragmentList.add(ff_dfp)
    }
}
