/*
 * Hosts a four-page message screen: a tab strip over a ViewPager whose pages are announcement,
 * inform, order and user-sign fragments. startAction builds the tab entities and the fragment list
 * first, because setSlidingTabsAndViewPager hands both to the tabs and the adapter. Tab clicks
 * move the pager and page changes move the tab highlight, so the two stay in step. An optional
 * "type" intent extra picks the starting page.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.entity.TabEntity
import com.fenroren.xiaoniu.fragment.fragment.AnnouncementFragment
import com.fenroren.xiaoniu.fragment.fragment.InformFragment
import com.fenroren.xiaoniu.fragment.fragment.OrderFragment
import com.fenroren.xiaoniu.fragment.fragment.UserSignFragment

import kotlinx.android.synthetic.main.activity_message.*

import npay.npay.yinmengyuan.base.BaseActivity

class MessageActivity : BaseActivity() {
    private var mType:String?=null
    private var fragmentList = ArrayList<Fragment>()
    private val fragment_num = 4
    /**
     * Titles, selected icons and unselected icons are read by the same index, so the three lists
     * must stay equal in length and in the same order as the fragments added by initFragmentList.
     */
    private val tabbarTitles: List<String> = listOf("公告", "通知", "订单", "注册")
    private val tabbarSelectImgs: List<Int> = listOf(
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher, R.mipmap.ic_launcher,
        R.mipmap.ic_launcher
    )
    private val tabbarImgs: List<Int> = listOf(
        R.mipmap.ic_launcher,
        R.mipmap.ic_launcher, R.mipmap.ic_launcher,
        R.mipmap.ic_launcher
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun setLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("消息")
        setRightIcon(R.mipmap.lianmeng_kefu2)
        // The right toolbar icon opens KeFuActivity.
        findViewById<ImageView>(R.id.right_icon).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@MessageActivity, KeFuActivity::class.java)
                startActivity(intent)
            }
        })
        // One TabEntity is built per title, and tab position i later maps to pager page i.
        for (i in tabbarTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    tabbarTitles[i],
                    tabbarSelectImgs[i],
                    tabbarImgs[i]
                )
            )
        }
        initFragmentList()
        setSlidingTabsAndViewPager()

        // This runs after the adapter is attached, so currentItem moves to a real page, and the
        // page-change listener then moves the tab highlight as well. For example, type "order"
        // selects page 2, the OrderFragment. A missing or unrecognised type leaves page 0.
        if(intent.getStringExtra("type")!=null){
            if(intent.getStringExtra("type").toString()=="order"){
                mVp.currentItem = 2
            }else if (intent.getStringExtra("type").toString()=="regist"){
                mVp.currentItem = 3
            }else if (intent.getStringExtra("type").toString()=="notice"){
                mVp.currentItem = 1
            }
        }
    }

    private fun setSlidingTabsAndViewPager() {
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        mVp.offscreenPageLimit = 0
        mVp.adapter = adapter
        mTab!!.setTabData(mTabEntities)
        mTab!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switches the page without the scroll animation.
                mVp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight on whichever page was swiped to.
                mTab!!.currentTab = position
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * The order fixes the page indices: 0 announcement, 1 inform, 2 order, 3 user sign. These
     * match the indices chosen from the "type" extra in startAction.
     */
    fun initFragmentList() {
        fragmentList.add(AnnouncementFragment())
        fragmentList.add(InformFragment())
        fragmentList.add(OrderFragment())
        fragmentList.add(UserSignFragment())
    }
}
