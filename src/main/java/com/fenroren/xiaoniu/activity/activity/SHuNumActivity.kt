/*
 * Shows merchant counts for the id passed in the launching intent, as a bar-and-line chart plus
 * three totals. startAction sets up the screen, schedules one scroll of the chart container and
 * starts loading. initPrePare sends two independent requests: the histogram response fills the
 * parallel suppliers and num lists and then builds the chart in initChat, while the totals
 * response writes straight into three text views. The handler only scrolls the horizontal
 * container to its right end.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ShuBean2
import com.fenroren.xiaoniu.activity.bean.ShuHistogramBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class SHuNumActivity : BaseActivity() {
    var mId : String? = null
    /**
     * Chart heights; entry i pairs with suppliers[i], and both lists are only appended to, in the
     * histogram success callback.
     */
    var num= ArrayList<Float>()
    var suppliers= ArrayList<String>()

    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        // Created without a looper argument, so the handler is bound to the thread that builds the
        // activity; message 0 scrolls the horizontal container fully right, bringing the last bars
        // into view.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 0) {
                findViewById<HorizontalScrollView>(R.id.hsl4).fullScroll(View.FOCUS_RIGHT)
            }

        }
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商户数量")
        // fullScroll uses the container's measured width at the moment it runs, so the scroll is
        // delayed 100 ms; it fires once and does not wait for the chart data requested below.
        mHandler.postDelayed(object : Runnable{
            override fun run() {
                mHandler.sendEmptyMessage(0)
            }
        },100)
        initPrePare()
    }

    private fun initPrePare() {
        // Without an id extra, no request is sent and both the chart and the totals stay empty.
        if (intent.getStringExtra("id") != null){
            mId = intent.getStringExtra("id")
            // The chart is built only inside this callback, after both lists are filled.
            UserMapper.getShNum(mId.toString(),"0","12",object : OkGoStringCallBack<ShuHistogramBean>(this@SHuNumActivity, ShuHistogramBean::class.java,false){
                override fun onSuccess2Bean(bean: ShuHistogramBean) {
                    // The list is walked from last to first, so the response order is reversed on
                    // the chart: data [A, B, C] gives suppliers [C, B, A].
                    for (i in bean.data .size-1 downTo 0){
                        suppliers.add(bean.data[i].flag.toString())
                        num.add(bean.data[i].countNum)
                    }
                    initChat()
                }

            })
            // Sent right after the histogram request without waiting for it; the two responses can
            // arrive in either order.
            initPrePare2(mId.toString())
        }
    }

    private fun initPrePare2(id:String) {

        UserMapper.getShNum2(id,object :OkGoStringCallBack<ShuBean2>(this@SHuNumActivity, ShuBean2::class.java,false){
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: ShuBean2) {
                val data = bean.data
                // Each total is shown as its number followed by the unit "户", for example 35
                // becomes "35户".
                findViewById<TextView>(R.id.sh_num).text = data.countNum.toString()+"户"
                findViewById<TextView>(R.id.zy_sh).text = data.directNum.toString()+"户"
                findViewById<TextView>(R.id.my_sh).text = data.companionNum.toString()+"户"
            }

        })
    }


    /**
     * Expects suppliers and num to have the same length, because every x index from 0 to
     * suppliers.size - 1 reads both lists.
     */
    private fun initChat() {
        val chart = findViewById<CombinedChart>(R.id.combinedChart6)
        chart.setDrawBorders(false)
        chart.setPinchZoom(true)
        chart.animateY(1500)
        chart.setScaleEnabled(false)
        chart.isTouchEnabled = false
        chart.description = null
        chart.legend.isEnabled = false

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)

        // Bars sit on integer x values, and the half-unit margin keeps the first and last bars
        // whole: 12 entries span -0.5 to 11.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = suppliers.size - 0.5f
        xAxis.granularity = 1f
        xAxis.labelCount = (suppliers.size)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // With granularity 1, labels fall on whole x values, and toInt turns each one into an
        // index into suppliers.
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return suppliers[value.toInt()]
            }
        }
        val axisLeft = chart.axisLeft
        axisLeft.isEnabled = false
        val axisRight = chart.axisRight
        axisRight.isEnabled = false
        val barEntries = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            val `val` = num[i]
            barEntries.add(BarEntry(i.toFloat(), `val`))
        }

        val barDataSet = BarDataSet(barEntries, "LAR")
        barDataSet.setColor(Color.parseColor("#FFCCA9"))
        barDataSet.valueTextSize= 8f
        barDataSet.valueTextColor = Color.parseColor("#EA6102")
        // Bar labels are truncated to whole numbers, so 3.7 is shown as "3".
        barDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                return value.toInt().toString()
            }
        }

        val barData = BarData()

        barData.addDataSet(barDataSet)

        // The line uses the same values as the bars, so it passes through the top of each bar.
        val lineEntries = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            val `val` = num[i]
            lineEntries.add(BarEntry(i.toFloat(), `val`))
        }
        val lineDataSet = LineDataSet(lineEntries, "不良率")
        // Values are drawn only on the bars, so each point gets a single label.
        lineDataSet.setDrawValues(false)
        lineDataSet.color = Color.parseColor("#EA6102")
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.valueTextSize = 8f
        lineDataSet.lineWidth = 2f
        lineDataSet.isHighlightEnabled = false

        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        val combinedData = CombinedData()
        // CombinedData keeps bar and line data in separate slots, so the second setData call adds
        // the line instead of replacing the bars.
        combinedData.setData(barData)
        combinedData.setData(lineData)

        chart.data = combinedData
    }

    override fun setLayoutId(): Int {
       return R.layout.activity_shu_num
    }
}
