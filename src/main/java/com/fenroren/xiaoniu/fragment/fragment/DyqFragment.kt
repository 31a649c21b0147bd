/*
 * Builds a three-page swipe screen under a top tab bar, and each page is a DiYouFragment. Each
 * page's Bundle "key" argument is "1", "2" or "3". Once the view exists, initPrePare fills the tab
 * entries and the page list, and setSlidingTabsAndViewPager then binds both to the same pager so
 * that tab taps and swipes stay in step. Both lists are cleared first, so creating the view again
 * does not append duplicate tabs or pages.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.entity.TabEntity
import kotlinx.android.synthetic.main.dyq_fragment.*

class DyqFragment : Fragment() {

    private var fragmentList: MutableList<Fragment> = arrayListOf()
    private val fragment_num = 3
    private val tabbarTitles = listOf("未使用", "已使用","已过期")
    // Indexed in step with tabbarTitles, together with tabbarImgs. The loop in initPrePare stops
    // at tabbarTitles.size, so only the first three entries of each icon list are read.
    private val tabbarSelectImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dyq_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPrePare()
    }

    private fun initPrePare() {
        mTabEntities.clear()
        fragmentList.clear()
        for (index in 0 until tabbarTitles.size) {
            mTabEntities.add(TabEntity(tabbarTitles[index], tabbarSelectImgs[index], tabbarImgs[index]))
        }
        initFragmentList()
        setSlidingTabsAndViewPager()
    }

    private fun setSlidingTabsAndViewPager() {

        vp2.offscreenPageLimit = 40

        val myFragmentAdapter = com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter(childFragmentManager, fragmentList)
        // A limit of fragment_num keeps every page alive, so switching among the three tabs does
        // not recreate their fragments.
        vp2.offscreenPageLimit = fragment_num
        vp2.adapter = myFragmentAdapter
        tab_top2.setTabData(mTabEntities)
        // Two listeners link the tab bar and the pager both ways: a tab tap scrolls the pager with
        // animation, and a swipe selects the matching tab. Positions agree because mTabEntities
        // and fragmentList are built in the same order.
        tab_top2.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp2.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        vp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tab_top2.setCurrentTab(position)
            }
        })
    }


    private fun initFragmentList() {
        val fragment = DiYouFragment()
        val bundle = Bundle()
        bundle.putString("key", "1")
        fragment.setArguments(bundle)

        val fragment1 = DiYouFragment()
        val bundle1 = Bundle()
        bundle1.putString("key", "2")
        fragment1.setArguments(bundle1)

        val fragment2 = DiYouFragment()
        val bundle2 = Bundle()
        bundle2.putString("key", "3")
        fragment2.setArguments(bundle2)


        // Adding order sets page order, so key "1" sits at position 0 under the first tab title.
        fragmentList.add(fragment)
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)

    }

}
