/*
 * Builds a tab bar and a ViewPager with three YouhuiFragment pages, each told which page it is by
 * a "key" argument of "1", "2" or "3". initPrePare fills the tab entries from the titles (unused,
 * used, expired), creates the child fragments, and then hands both to the pager and the tab bar.
 * Two listeners keep the tab bar and the pager in step: tapping a tab scrolls the pager, and
 * swiping to a page moves the tab highlight.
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
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity
import kotlinx.android.synthetic.main.yfq_fragment.*
import npay.npay.yinmengyuan.fragment.fragment.YouhuiFragment

class YhqFragment : Fragment() {
    /**
     * Order in this list is the page order and matches tabbarTitles index for index.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Used as offscreenPageLimit, which keeps up to three pages alive on each side, so all three
     * children stay alive across swipes.
     */
    private val fragment_num = 3

    private val tabbarTitles: List<String> = listOf("未使用", "已使用", "已过期")
    private val tabbarSelectImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val tabbarImgs = listOf(R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.yfq_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPrePare()
    }

    private fun initPrePare() {
        // The fragment instance can outlive its view, so both lists are cleared first; without
        // this, a recreated view would get six tabs and six pages.
        mTabEntities.clear()
        fragmentList.clear()
        // The loop is bounded by the title count, so each icon list must have at least as many
        // entries as there are titles.
        for (i in 0 until tabbarTitles.size) {

            mTabEntities.add(TabEntity(tabbarTitles[i], tabbarSelectImgs[i], tabbarImgs[i]))
        }
        // The fragments must exist before setSlidingTabsAndViewPager passes fragmentList to the
        // adapter.
        this.initFragmentList()
        this.setSlidingTabsAndViewPager()
    }

    private fun setSlidingTabsAndViewPager() {
        vp.offscreenPageLimit = 40
        // Uses the child fragment manager, so the pages are nested in this fragment rather than
        // owned by the activity.
        val adapter = MyFragmentPagerAdapter(childFragmentManager, fragmentList)
        vp.offscreenPageLimit = fragment_num
        vp.adapter = adapter
        tab_top.setTabData(mTabEntities)

        tab_top.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight on the page reached either by swiping or by
                // setCurrentItem from a tab tap.
                tab_top.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initFragmentList() {
        // Each page gets its own Bundle; the "key" value is the only thing that tells the three
        // otherwise identical fragments apart.
        var fragment1 =YouhuiFragment()
        var bundle1 =Bundle()
        bundle1.putString("key","1")
        fragment1.arguments = bundle1
        var fragment2 =YouhuiFragment()
        var bundle2 =Bundle()
        bundle2.putString("key","2")
        fragment2.arguments = bundle2
        var fragment3 = YouhuiFragment()
        var bundle3 =Bundle()
        bundle3.putString("key","3")
        fragment3.arguments = bundle3


        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)

    }
}
