/*
 * Main screen that hosts four fragment pages behind a bottom tab bar, with tab clicks and pager
 * swipes kept in step. startAction starts statistics, sets the push alias, builds pages and tabs
 * and applies the first page's toolbar state. It then publishes the activity in myState so other
 * code can switch pages through slidingtabscurrentTab. Every onResume asks the server whether the
 * first page needs a red dot and falls back to a pushed-message count. A double back press within
 * one second finishes the activity.
 */
package com.fenroren.xiaoniu.activity.activity

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.bean.JpushMsg
import com.fenroren.xiaoniu.activity.bean.RedBean
import com.fenroren.xiaoniu.activity.entity.TabEntity
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.fragment.fragment.TongXunLuFragment
import com.fenroren.xiaoniu.fragment.fragment.TreasureFragment
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.util.Properties

import kotlinx.android.synthetic.main.activity_my.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.AFragment
import npay.npay.yinmengyuan.fragment.fragment.DFragment
import npay.npay.yinmengyuan.mapper.UserMapper

class MyActivity : BaseActivity() {

    //处理按钮的时间
    private var exitTime: Long = 0
    private var fragmentList = ArrayList<Fragment>()
    private val fragment_num = 5
    //定义顶部切换的页面标题
    private val topViewTitles: List<String> = listOf("首页", "服务","业绩","我的")
    //定义底部标签标题
    private val tabbarTitles: List<String> = listOf("首页", "服务", "业绩","我的")
    /**
     * Read in parallel with tabbarTitles and tabbarImgs by the same index, so all three must keep
     * the same length and order as fragmentList.
     */
    private val tabbarSelectImgs: List<Int> = listOf(
        R.mipmap.a2,
        R.mipmap.b111,
        R.mipmap.c2,
        R.mipmap.d2
    )
    //定义底部标签图片
    private val tabbarImgs: List<Int> = listOf(
        R.mipmap.a1,
        R.mipmap.a222,
        R.mipmap.c222,
        R.mipmap.d1
    )

    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun setLayoutId(): Int {
        //在content区域展示页面
        return R.layout.activity_my
    }

    override fun startAction() {
        //启动腾讯数据统计
        StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.7")

//      setting-极光注册别名-推送消息
        JPushInterface.setAlias(this, BaseApplication.getPhone(this), mAliasCallback)


        //初始化底部tabbar
        initFragmentList()
        setSlidingTabsAndViewPager()
        // The page-change listener only reacts to later changes, so the toolbar state for the
        // initial page 0 is applied here.
        setTabbarSelect(0)

        // Set last, after the pager has its adapter, so callers of slidingtabscurrentTab through
        // myState find the pages ready.
        myState = this
    }
    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this screen, so the dot on page 0 is refreshed each
        // time. A true flag shows the dot at once; otherwise a second request decides.
        UserMapper.showred(object : OkGoStringCallBack<RedBean>(this@MyActivity, RedBean::class.java,false) {
            override fun onSuccess2Bean(bean: RedBean) {
                if(bean.data.isShowRedDot){
                    // The cast assumes page 0 is an AFragment. Any exception is swallowed, which
                    // leaves the dot as it was.
                    try{(fragmentList[0] as AFragment).setMessage(bean.data.isShowRedDot)
                    }catch (e: Exception) {
                    }
                }else{
                    UserMapper.jPushNum(object : OkGoStringCallBack<JpushMsg>(this@MyActivity, JpushMsg::class.java,false) {
                        override fun onSuccess2Bean(bean: JpushMsg) {
                            var msgNum = bean.data
                            try{
                                // The count alone sets the dot: 3 gives true, while 0 or a
                                // negative number gives false.
                                if(msgNum>0){
                                    (fragmentList[0] as AFragment).setMessage(true)
                                }else{
                                    (fragmentList[0] as AFragment).setMessage(false)
                                }
                            }catch (e: Exception) {
                            }
                        }
                    })
                }
            }
        })
    }

    private fun initFragmentList() {
        // Adding them in this order makes page indices 0 to 3 line up with the tab titles and
        // icons.
        val aFragment = AFragment()
        val bFragment = TongXunLuFragment()
        val cFragment = TreasureFragment()
        val dFragment = DFragment()
        fragmentList.add(aFragment)
        fragmentList.add(bFragment)
        fragmentList.add(cFragment)
        fragmentList.add(dFragment)
    }

    private fun setSlidingTabsAndViewPager() {
        viewpager!!.offscreenPageLimit = 40
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // With fragment_num at 5 and only four pages, the limit reaches past every page, so all
        // pages stay loaded once created.
        viewpager!!.offscreenPageLimit = fragment_num
        viewpager!!.adapter = adapter
        for (i in tabbarTitles.indices) {
            mTabEntities.add(
                    TabEntity(
                            tabbarTitles[i],
                            tabbarSelectImgs[i],
                            tabbarImgs[i]
                    )
            )
        }

        sliding_tabs!!.setTabData(mTabEntities)
        sliding_tabs!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each tab position logs its own event key with a name property before the page
                // switches. Positions outside 0 to 3 log nothing.
                if(position==0){
                    var properties = Properties()
                    properties.setProperty("name","底部选项卡首页点击")
                    StatService.trackCustomKVEvent(this@MyActivity,"click_shouye",properties)
                }else if(position==1){
                    var properties = Properties()
                    properties.setProperty("name","底部选项卡服务点击")
                    StatService.trackCustomKVEvent(this@MyActivity,"click_service",properties)
                }else if(position==2){
                    var properties = Properties()
                    properties.setProperty("name","底部选项卡业绩点击")
                    StatService.trackCustomKVEvent(this@MyActivity,"click_yeji",properties)
                }else if(position==3){
                    var properties = Properties()
                    properties.setProperty("name","底部选项卡我的点击")
                    StatService.trackCustomKVEvent(this@MyActivity,"click_mine",properties)
                }
                // Switches the page without the scroll animation.
                viewpager!!.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {}
        })
        viewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Swipes update both the tab highlight and the toolbar, so the toolbar also
                // changes when pages are switched from code.
                sliding_tabs!!.currentTab = position
                setTabbarSelect(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }
    fun slidingtabscurrentTab(i:Int){
        // Uses the smooth-scroll default, and onPageSelected then syncs the tab and the toolbar.
        viewpager.setCurrentItem(i)
    }

    fun setTabbarSelect(position: Int) {
        // Pages 0 and 1 hide the toolbar, while pages 2 and 3 show it with a title from
        // topViewTitles and the right icon. Any other position changes nothing.
        when (position) {
            0 -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            }
            1 -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            }
            2 -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                setTitleCenter(topViewTitles[position])
                showRightIcon()
            }
            3 -> {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                setTitleCenter(topViewTitles[position])
                showRightIcon()
            }
        }
    }

    companion object {
        /**
         * Points to the MyActivity whose startAction ran last.
         */
        var myState :MyActivity? = null
    }
    /**
     * 监听back键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the press-down of the back key is handled, so its release goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.getAction() == KeyEvent.ACTION_DOWN) {
            // Worked example: with exitTime 0, a press at 5000 ms shows the toast and stores 5000.
            // A press at 5600 ms is 600 apart, which is within the window, so the activity
            // finishes. A press at 6200 ms is 1200 apart, so the toast shows again.
            if ((System.currentTimeMillis() - exitTime) > 1000) {
                Toast.makeText(applicationContext, "再按一次关闭应用", Toast.LENGTH_SHORT).show()
                // 将系统当前的时间赋值给exitTime
                exitTime = System.currentTimeMillis()
            } else {
                // 否则退出程序
                finish()
            }
            // Consuming the event stops the default back handling from closing the activity on the
            // first press.
            return true
        }
        // All other keys and actions keep the default behaviour.
        return super.onKeyDown(keyCode, event)
    }
}
