/*
 * Shows the user's accumulated income as a combined bar and line chart above a list of the same
 * records. Two separate requests to UserMapper.getHistoryInform, sent with the same arguments,
 * feed the screen. One response fills the parallel label and value lists and then builds the
 * chart. The other response replaces the adapter's contents. A delayed handler message scrolls the
 * horizontal container hsl6 to its right end.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.widget.HorizontalScrollView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyIncomeAdapter
import com.fenroren.xiaoniu.activity.bean.MyInComeBean
import com.fenroren.xiaoniu.utils.fnum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_li_ji_shou_yi.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class LeiJiShouYiActivity : BaseActivity() {
    lateinit var adapter: MyIncomeAdapter
    var page = 0
    /**
     * Parallel lists: index i holds a month label in suppliers and its income in num. initChart
     * reads num over the index range of suppliers, so both lists must grow together.
     */
    var suppliers=ArrayList<String>()
    var num=ArrayList<Float>()
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                hsl6.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_li_ji_shou_yi
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("累计收益")
        // The scroll runs 100 ms after startAction rather than immediately.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mHandler.sendEmptyMessage(0)
            }
        }, 100)
        // The adapter callback in onRefresh needs the lateinit adapter, which initPrePare2
        // assigns. This ordering relies on the response arriving only after startAction has
        // returned.
        initPrePare()
        onRefresh()
        initPrePare2()

    }

    private fun initPrePare2() {
        adapter = MyIncomeAdapter(this)
        rv_myjiaoyi_detail.adapter =adapter
        val lay = LinearLayoutManager(this@LeiJiShouYiActivity)
        rv_myjiaoyi_detail.layoutManager = lay
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    private fun initPrePare() {
        UserMapper.getHistoryInform(page.toString(),"12",object :OkGoStringCallBack<MyInComeBean>(this,MyInComeBean::class.java,false){
            override fun onSuccess2Bean(bean: MyInComeBean) {
                // Data arrives newest first; the chart shows it oldest first
                for (i in (bean.data.size-1) downTo 0){
                    suppliers.add(bean.data[i].month.toString())
                    num.add(bean.data[i].income.toFloat())
                }
                // The chart is built only here, once both lists are filled. Before the response
                // arrives it has no data.
                initChart()
            }
        })
    }
    private fun initChart() {
        combinedChart9.setDrawBorders(false)
        combinedChart9.description.isEnabled = false
        combinedChart9.setPinchZoom(true)
        combinedChart9.animateY(1500)
        combinedChart9.setScaleEnabled(false)
        combinedChart9.setTouchEnabled(false)
        combinedChart9.description =null
        combinedChart9.legend.isEnabled = false
        var xAxis=combinedChart9.xAxis
        xAxis.setDrawGridLines(false)
        // These bounds leave half a slot on each side, so every bar sits centred on its integer
        // index. With 12 months the axis runs from -0.5 to 11.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = (suppliers.size) -0.5f
        xAxis.granularity = 1f
        // One label per entry. Together with granularity 1 this keeps values at whole indices.
        xAxis.labelCount=suppliers.size

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The value is truncated to an index into suppliers. This relies on the axis
                // bounds above to keep it within range.
                return suppliers[value.toInt()]
            }

        }
        combinedChart9.axisLeft.isEnabled = false
        combinedChart9.axisRight.isEnabled = false

        val l1 = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            l1.add(BarEntry(i.toFloat(), num[i]))
        }
        val data1 = BarDataSet(l1, "LAR")
        data1.setColor(Color.parseColor("#FFCCA9"))
        data1.setValueTextSize(8f)
        data1.valueTextColor = Color.parseColor("#EA6102")
        data1.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {

                return fnum.format(value)
            }

        }
        val barData = BarData()
        barData.addDataSet(data1)

        val l2 = ArrayList<BarEntry>()
        // The same points are used again for the line, so the line joins the tops of the bars. Its
        // values are hidden, so only the bar labels show numbers.
        for (i in 0 until suppliers.size) {
            l2.add(BarEntry(i.toFloat(), num[i]))
        }
        val data2 = LineDataSet(l2, "不良率")
        data2.setDrawValues(false)
        data2.setColor(Color.parseColor("#EA6102"))
        data2.setCircleColor(Color.parseColor("#EA6102"))
        data2.setValueTextSize(8f)
        data2.lineWidth = 2f
        data2.isHighlightEnabled = false
        val lineData = LineData()
        lineData.addDataSet(data2)

        val combinedData = CombinedData()
        // Bar data and line data are set separately on one CombinedData, which draws both on the
        // same axes.
        combinedData.setData(barData)
        combinedData.setData(lineData)
        combinedChart9.data = combinedData
    }
    fun onRefresh() {
        // page is always 0 here, so each refresh reloads the first page and does not append to it.
        page = 0
        UserMapper.getHistoryInform(page.toString(),"12",object :OkGoStringCallBack<MyInComeBean>(this,MyInComeBean::class.java,false){
            override fun onSuccess2Bean(bean: MyInComeBean) {
                // The list is cleared before adding, so a repeated refresh replaces the rows
                // instead of duplicating them.
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }
}
