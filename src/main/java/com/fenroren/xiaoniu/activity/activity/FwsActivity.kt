/*
 * Shows provider statistics for one day of the current month or one of the last twelve months,
 * switched by two buttons over the two tab rows tb and tbs. initPrePare3 builds the day labels in
 * list and the day tabs, initPrePare2 builds the month labels in list2 and the month tabs, and
 * startAction then attaches the listeners. Every request goes through UserMapper.FwsDay_month, and
 * each success handler writes the same four TextViews. mPos and mPos2 keep the last chosen day and
 * month index, so switching modes reloads that choice.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.design.widget.TabLayout
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.FwsDMBean
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.ArrayList
import java.util.Calendar

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class FwsActivity : BaseActivity() {
    /**
     * Current month as two digits, set in initPrePare3 and used as the prefix of every day label.
     */
    var mMonth2: String? = null
    /**
     * Day labels "MM-dd" from the 1st to today, oldest first; an index here is also the tb tab
     * index.
     */
    var list = ArrayList<String>()
    /**
     * Month labels "yyyy-MM"; once initTab reverses it, the oldest is first and the current month
     * last, matching the tbs tab indexes.
     */
    var list2 = ArrayList<String>()
    /**
     * Index into list2 of the month to load; set by the tbs listener and by the first month
     * switch, and read by initMonths.
     */
    var mPos2 = 0
    /**
     * initPrePare3 must run before the listeners are added, and it already issues the first day
     * request for the last entry of list, since mPos is set to that entry there.
     */
    override fun startAction() {
        setTitleCenter("服务商")
        showLeftBackButton()
        initPrePare3()
        initPrePare2()
        // Shows the day row, swaps the highlight drawables and reloads the day kept in mPos.
        findViewById<RelativeLayout>(R.id.rl_day).setOnClickListener {
            findViewById<TabLayout>(R.id.tb).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tbs).visibility = View.GONE
            findViewById<TextView>(R.id.tv_day).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.tv_month).setTextColor(Color.parseColor("#333333"))
            findViewById<RelativeLayout>(R.id.rl_day).setBackgroundResource(R.drawable.day_shape)
            findViewById<RelativeLayout>(R.id.rl_month).setBackgroundResource(R.drawable.month_shape)
            initDays2()
        }
        findViewById<RelativeLayout>(R.id.rl_month).setOnClickListener {
            findViewById<TabLayout>(R.id.tb).visibility = View.GONE
            findViewById<TabLayout>(R.id.tbs).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_day).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.tv_month).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<RelativeLayout>(R.id.rl_day).setBackgroundResource(R.drawable.month_shape2)
            findViewById<RelativeLayout>(R.id.rl_month).setBackgroundResource(R.drawable.day_shape2)
            // On the first switch no month tab has been chosen, so the last tab (the current
            // month) is selected after 100 ms and mType is changed; later switches reload the
            // month kept in mPos2.
            if (mType == "aa") {
                findViewById<TabLayout>(R.id.tbs).postDelayed({
                    val tab2 = findViewById<TabLayout>(R.id.tbs).getTabAt(list2.size - 1)
                    tab2!!.select()
                }, 100)
                mType = "bb"
                mPos2 = list2.size - 1
                initMonths()
            } else initMonths()

        }
        // Month labels already carry the year, so the list2 entry is sent unchanged.
        findViewById<TabLayout>(R.id.tbs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                mPos2 = p0!!.position
                UserMapper.FwsDay_month(list2.get(p0.position), object : OkGoStringCallBack<FwsDMBean>(this@FwsActivity, FwsDMBean::class.java, false) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess2Bean(bean: FwsDMBean) {
                        // All four handlers in this class fill these views the same way: two
                        // counts with 户, one with 人, and the amount passed through getNum with 元.
                        findViewById<TextView>(R.id.newFws).setText(bean.data.addCompanion.toString() + "人")
                        findViewById<TextView>(R.id.newSh).setText(bean.data.addCompanionMerchant.toString() + "户")
                        findViewById<TextView>(R.id.yrzSh).setText(bean.data.activateCompanionMerchant.toString() + "户")
                        findViewById<TextView>(R.id.jylFws).setText(getNum(bean.data.amount).toString() + "元")
                    }


                })
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }


        })
        findViewById<TabLayout>(R.id.tb).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                mPos = p0!!.position
                var c = Calendar.getInstance()
                var year = c.get(Calendar.YEAR)
                // Day labels have no year, so the current year is put in front, turning "MM-dd"
                // into "yyyy-MM-dd".
                UserMapper.FwsDay_month(year.toString() + "-" + list.get(p0.position), object : OkGoStringCallBack<FwsDMBean>(this@FwsActivity, FwsDMBean::class.java, false) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess2Bean(bean: FwsDMBean) {
                        findViewById<TextView>(R.id.newFws).setText(bean.data.addCompanion.toString() + "人")
                        findViewById<TextView>(R.id.newSh).setText(bean.data.addCompanionMerchant.toString() + "户")
                        findViewById<TextView>(R.id.yrzSh).setText(bean.data.activateCompanionMerchant.toString() + "户")
                        findViewById<TextView>(R.id.jylFws).setText(getNum(bean.data.amount).toString() + "元")
                    }


                })

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }


        })

    }

    /**
     * Starts as "aa" and becomes "bb" after the first switch to month mode; it is only ever
     * compared with "aa".
     */
    var mType: String = "aa"
    /**
     * Reloads the statistics for list2[mPos2] when the user returns to month mode.
     */
    private fun initMonths() {
        UserMapper.FwsDay_month(list2.get(mPos2), object : OkGoStringCallBack<FwsDMBean>(this@FwsActivity, FwsDMBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: FwsDMBean) {
                findViewById<TextView>(R.id.newFws).setText(bean.data.addCompanion.toString() + "人")
                findViewById<TextView>(R.id.newSh).setText(bean.data.addCompanionMerchant.toString() + "户")
                findViewById<TextView>(R.id.yrzSh).setText(bean.data.activateCompanionMerchant.toString() + "户")
                findViewById<TextView>(R.id.jylFws).setText(getNum(bean.data.amount).toString() + "元")
            }


        })
    }

    /**
     * Requests the day at list[mPos], taking the year at the time of the call.
     */
    private fun initDays2() {

        var c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        UserMapper.FwsDay_month(year.toString() + "-" + list.get(mPos), object : OkGoStringCallBack<FwsDMBean>(this@FwsActivity, FwsDMBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: FwsDMBean) {
                findViewById<TextView>(R.id.newFws).setText(bean.data.addCompanion.toString() + "人")
                findViewById<TextView>(R.id.newSh).setText(bean.data.addCompanionMerchant.toString() + "户")
                findViewById<TextView>(R.id.yrzSh).setText(bean.data.activateCompanionMerchant.toString() + "户")
                findViewById<TextView>(R.id.jylFws).setText(getNum(bean.data.amount).toString() + "元")
            }


        })
    }

    /**
     * Index into list of the day to load; initTab2 sets it to today and the tb listener updates
     * it.
     */
    var mPos = 0
    private fun initPrePare3() {
        val a = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added; values below 10 then get a leading zero.
        var mMonth = a.get(Calendar.MONTH) + 1
        if (mMonth < 10) {
            mMonth2 = "0" + mMonth
        } else mMonth2 = mMonth.toString()
        // Today's day of the month, so list stops at today and not at the month's end; on the 1st
        // it has one entry.
        var maxDay = a.get(Calendar.DATE)
        for (i in 1..maxDay) {
            if (i < 10) {
                // Days below 10 are padded: day 7 gives "-07", day 12 gives "-12".
                list.add(mMonth2.toString() + "-0" + i)
            } else {
                list.add(mMonth2.toString() + "-" + i)
            }
        }
        initTab2()

    }

    private fun initTab2() {
        for (i in list.indices) {
            findViewById<TabLayout>(R.id.tb).addTab(findViewById<TabLayout>(R.id.tb).newTab().setText(list.get(i)))
        }
        // The delay lets startAction attach the tb listener first, so this selection also goes
        // through that listener and loads the day.
        findViewById<TabLayout>(R.id.tb).postDelayed({
            val tab2 = findViewById<TabLayout>(R.id.tb).getTabAt(list.size - 1)
            tab2!!.select()
        }, 100)
        // This uses today's position, the same day as the delayed select of today.
        mPos = list.size - 1
        initDays2()
    }

    private fun initPrePare2() {
        initData()
        initTab()
    }

    private fun initTab() {
        // initData fills list2 newest first; reversing it puts the current month at the last
        // index, which the month switch selects.
        list2.reverse()
        for (i in list2.indices) {
            findViewById<TabLayout>(R.id.tbs).addTab(findViewById<TabLayout>(R.id.tbs).newTab().setText(list2.get(i)))
        }
    }

    // Fills list2 with the last 12 months as "yyyy-MM", newest first
    private fun initData(): List<String> {
        val c = Calendar.getInstance()
        for (i in 0..11) {
            var year = c.get(Calendar.YEAR)
            // Counts back i months from the current 1-based month; a result of zero or less falls
            // into the previous year.
            var month = c.get(Calendar.MONTH) + 1 - (i)
            if (month >= 1) {
                // The padding is added before month is appended: 7 gives "-07", 11 stays "-11".
                val s = (year.toString() + "-" + if (month >= 10) "" else "0") + month
                list2.add(s)
            } else {
                var year2 = c.get(Calendar.YEAR) - 1
                // This equals the current 1-based month minus i plus 12; in March (MONTH 2) with i
                // = 3 it gives 2 + 2 + 8 = 12, December of the previous year.
                var month2 = c.get(Calendar.MONTH) + 2 + (11 - i)
                val s2 = (year2.toString() + "-" + if (month2 >= 10) "" else "0") + month2
                list2.add(s2)

            }
        }

        return list2

    }

    /**
     * Supplies the layout whose ids (tb, tbs, rl_day, rl_month, tv_day, tv_month and the four
     * value views) are looked up throughout this class.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_fws

    }


}
