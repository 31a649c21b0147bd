/*
 * Shows merchant figures (new merchants, activated merchants and amount) for either one day of the
 * current month or one of the last twelve months. Two tab rows are built at start: tb2 holds the
 * days from the 1st through today, and tb3 holds the months from oldest to newest. The day and
 * month buttons switch which row is visible, and each tab selection requests figures for that day
 * or month. Each response writes the same three text views. mPos and mPos2 remember the last tab
 * chosen in each row, so switching back to a row re-requests that tab's period.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.design.widget.TabLayout
import android.view.View

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ShDMBean
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_shu.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * 类描述:数 发展商户 交易金额 激活商户
 */
class ShuActivity : BaseActivity() {
    //下方的数据参数===================================

    var mPos = 0//用于记录Tablayout的位置
    /**
     * Position of the selected month tab in tb3 and index into list2; it stays 0 until a tb3 tab
     * is selected.
     */
    var mPos2 = 0

    /**
     * Day labels as "MM-dd" for day 1 through today, in the same order as the tb2 tabs; the year
     * is added only when a request is made.
     */
    var list = ArrayList<String>()
    /**
     * The last twelve months as "yyyy-MM". After initTab they run from oldest to newest, in the
     * same order as the tb3 tabs.
     */
    var list2 = ArrayList<String>()

    /**
     * Stays "aa" until the month button is first clicked and is then set to "bb", so the jump to
     * the newest month happens only once.
     */
    var mType = "aa"

    /**
     * Current month, zero-padded to two digits, used as the prefix of every day label.
     */
    var mMonth2: String? = null

    /**
     * 必须实现的
     * 用于处理逻辑处理
     */
    override fun startAction() {

        setTitleCenter("商户")
        showLeftBackButton()
        // Both tab rows are filled before the listeners below are attached. The automatic
        // selection of each row's first tab therefore sends no request, and today's figures come
        // from the delayed select in initTab2.
        initPrePare3()
        initPrePare2()
        rl_day2.setOnClickListener {
            //1 设置消失
            tb2.visibility = View.VISIBLE
            tb3.visibility = View.GONE
            //2 设置数据显示
            tv_day2.setTextColor(Color.parseColor("#FFFFFF"))
            tv_month2.setTextColor(Color.parseColor("#333333"))
            rl_day2.setBackgroundResource(R.drawable.day_shape)
            rl_month2.setBackgroundResource(R.drawable.month_shape)
            //3 请求数据
            initDays2()
        }
        //月
        rl_month2.setOnClickListener {
            //1设置消失
            tb2.visibility = View.GONE
            tb3.visibility = View.VISIBLE
            // On this first click mPos2 is still 0, so initMonths loads the oldest month. About
            // 100 ms later, selecting the last tab fires the tb3 listener and loads the newest
            // month.
            if (mType == "aa") {
                tb3.postDelayed(object : Runnable {
                    override fun run() {
                        tb3.getTabAt(list2.size - 1)!!.select()
                    }
                }, 100)
                mType = "bb"//防止多次加载,只加载一次显示最后的数据
                initMonths()
            } else {
                initMonths()
            }
            //2设置文字显示
            tv_day2.setTextColor(Color.parseColor("#333333"))
            tv_month2.setTextColor(Color.parseColor("#FFFFFF"))
            rl_day2.setBackgroundResource(R.drawable.month_shape2)
            rl_month2.setBackgroundResource(R.drawable.day_shape2)
        }

        tb2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // On the 1st today is the only tab, selected as it was added: the delayed select
                // of it reselects, and loads today's figures here.
                onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                //获取选择的位置
                mPos = tab!!.position
                // The year is read from the clock at request time. For month 3, day 7, the request
                // key is "<year>-03-07".
                val calendar = Calendar.getInstance()
                UserMapper.ShDay_month(
                    calendar[Calendar.YEAR].toString() + "" + "-" + "" + list[tab.position],//各自的地方加上-!号拼接
                    object : OkGoStringCallBack<ShDMBean>(this@ShuActivity, ShDMBean::class.java,false) {
                        @SuppressLint("SetTextI18n")
                        override fun onSuccess2Bean(bean: ShDMBean) {
                            tzsh.text = bean.data.addMerchant.toString() + "户"
                            shjh.text = bean.data.activateMerchant.toString() + "户"
                            jyje2.text = bean.data.amount.getNum() + "元"
                        }
                    }
                )
            }

        })

        tb3.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                //获取选择的位置
                mPos2 = tab!!.position

                // Month labels already include the year, so no prefix is added here.
                UserMapper.ShDay_month(
                    list2[tab.position],
                    object : OkGoStringCallBack<ShDMBean>(this@ShuActivity, ShDMBean::class.java,false) {
                        @SuppressLint("SetTextI18n")
                        override fun onSuccess2Bean(bean: ShDMBean) {
                            tzsh.text = bean.data.addMerchant.toString() + "户"
                            shjh.text = bean.data.activateMerchant.toString() + "户"
                            jyje2.text = bean.data.amount.getNum() + "元"
                        }
                    }
                )
            }

        })
    }

    //按选中的月份请求数据
    private fun initMonths() {
        // Requests the month at mPos2, which is the last month tab selected in tb3.
        UserMapper.ShDay_month(
            list2[mPos2],
            object : OkGoStringCallBack<ShDMBean>(this, ShDMBean::class.java,false) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess2Bean(bean: ShDMBean) {
                    tzsh.text = bean.data.addMerchant.toString() + "户"
                    shjh.text = bean.data.activateMerchant.toString() + "户"
                    jyje2.text = bean.data.amount.getNum() + "元"
                }
            }
        )
    }

    //按选中的天数请求数据
    private fun initDays2() {

        // Uses mPos, so returning to the day view re-requests the last day tab selected rather
        // than always today.
        val calendar = Calendar.getInstance()
        UserMapper.ShDay_month(
            calendar[Calendar.YEAR].toString() + "-" + list[mPos],
            object : OkGoStringCallBack<ShDMBean>(this, ShDMBean::class.java,false) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess2Bean(bean: ShDMBean) {
                    tzsh.text = bean.data.addMerchant.toString() + "户"
                    shjh.text = bean.data.activateMerchant.toString() + "户"
                    jyje2.text = bean.data.amount.getNum() + "元"
                }
            }
        )
    }

    private fun initPrePare3() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added; months below 10 get a leading zero, for
        // example 3 becomes "03".
        if (calendar[Calendar.MONTH] + 1 < 10) {
            mMonth2 = "0" + (calendar[Calendar.MONTH] + 1)
        } else {
            mMonth2 = (calendar[Calendar.MONTH] + 1).toString()
        }
        val max = calendar[Calendar.DAY_OF_MONTH]
        // The range stops at today's day of the month, so no future days appear. On the 1st, the
        // list holds a single label.
        for (i in 1..max) {
            if (i < 10) {
                list.add("$mMonth2-0$i")
            } else {
                list.add("$mMonth2-$i")
            }
        }
        initTab2()
    }

    private fun initTab2() {
        val count = list.size

        for (i in 0 until count) {
            tb2.addTab(tb2.newTab().setText(list[i]))
        }
        tb2.postDelayed(object : Runnable {
            override fun run() {
                // The last tab is today. Because the select is posted, it runs after startAction
                // has attached the tb2 listener, so it triggers the request.
                tb2.getTabAt(list.size - 1)!!.select()
            }
        }, 100)
    }

    private fun initPrePare2() {
        initData()
        initTab()
    }

    private fun initTab() {
        // initData adds the newest month first. Reversing the list puts the oldest month at tab 0
        // and the current month last.
        list2.reverse()

        for (i in list2.indices) {
            tb3.addTab(tb3.newTab().setText(list2[i]))
        }
    }

    private
    fun initData(): List<String> {
        val calendar = Calendar.getInstance()
        var i = 0
        // Steps back i months from the current month. With the current month at 3, i = 0..2 gives
        // months 3, 2 and 1 of this year, then i = 3 gives 12 and i = 4 gives 11 of the previous
        // year.
        while (i < 12) {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            var m = month - i
            var y = year
            var date: String
            if (m >= 1) {
                y = year
                date = "$y" + "-" + (if (m >= 10) "" else "0") + "$m"
            } else {
                // 开始小于1,切换到前一年
                y = calendar[Calendar.YEAR] - 1
                // Calendar.MONTH is month minus 1, so this equals month + 12 - i. For month 3 and
                // i = 3, that is 2 + 2 + 8 = 12.
                m = calendar[Calendar.MONTH] + 2 + (11 - i)
                date = "$y" + "-" + (if (m >= 10) "" else "0") + "$m"
            }
            list2.add(date)
            i++
        }
        return list2
    }

    /**
     * 必须的
     * 用于返回布局文件
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_shu
    }
}
