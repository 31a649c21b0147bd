/*
 * Fetches counts for the current type and draws them as a combined bar-and-line chart inside a
 * horizontally scrolling container. initPrePare requests the data and refills the two parallel
 * lists suppliers and num, and only then calls initChart, which builds both data sets from those
 * lists. The handler clears the chart's empty-state text before each load, and scrolls the
 * container to its right end shortly after the view appears. Showing the fragment again after it
 * was hidden repeats the request and rebuilds the chart.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MyouBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.histogram_zhongduan_item.*
import npay.npay.yinmengyuan.mapper.UserMapper

class Mengyou_histogram_fragment : Fragment() {
    /**
     * Passed unchanged as the first argument of every count request and read when the request is
     * made, so it must be set before the view is created or before the fragment is shown again.
     */
    var type: String = ""
    /**
     * Parallel to suppliers: the value at index i belongs to the label at index i, and both lists
     * are cleared and refilled together on each response.
     */
    var num = ArrayList<Float>()//数量
    var suppliers = ArrayList<String>()//供应商
    /**
     * Message 0 blanks the chart's no-data text before data arrives, and message 1 scrolls the
     * container fully right; both touch views, so they rely on the view still existing when
     * handled.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 ->{
                    combinedChart.setNoDataText("")
                    combinedChart.invalidate()
                }
                1 -> {
                    hsllView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.histogram_zhongduan_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll is posted with a 100 ms delay, so it runs after onViewCreated returns rather
        // than during it; because the response list is reversed, the right end holds the
        // response's first entries.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mHandler.sendEmptyMessage(1)
            }
        }, 100)
        initPrePare()
    }
    private  fun initPrePare(){
        mHandler.sendEmptyMessage(0)
        // The "0" and "12" arguments are fixed, so requests differ only in type.
        UserMapper.mengyouNum(type,"0","12",object: OkGoStringCallBack<MyouBean>(this.context!!, MyouBean::class.java, false) {
            override fun onSuccess2Bean(bean: MyouBean) {
                suppliers.clear()
                num.clear()
                // Walks the response from its last element to its first, so data [A, B, C] becomes
                // suppliers [C, B, A] and the chart shows the response in reverse order from left
                // to right.
                for (i in (bean.data.size - 1) downTo 0) {
                    var b  = bean.data[i]
                    suppliers.add(b.flag.toString())
                    num.add(b.countNum)
                }
                // initChart reaches combinedChart through the fragment's view, so a response that
                // arrives after the view is destroyed refills the lists but draws nothing.
                if (this@Mengyou_histogram_fragment.view == null) return
                initChart()
            }
        })
    }
    //注意加入所有这些dataSet
    private fun initChart() {
        combinedChart.setDrawBorders(false)
        combinedChart.setPinchZoom(true)
        combinedChart.animateY(1500)
        combinedChart.setScaleEnabled(false)
        combinedChart.setTouchEnabled(false)
        combinedChart.setDescription(null)
        combinedChart.legend.isEnabled = false

        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            // The range runs half a slot past each end so each bar is centred on its integer
            // index: three suppliers give an axis from -0.5 to 2.5 with labels at 0, 1 and 2.
            axisMinimum = -0.5f
            axisMaximum = suppliers.size-0.5f
            granularity = 1f
            labelCount = suppliers.size
            position = XAxis.XAxisPosition.BOTTOM
            // The axis value is truncated to an index into suppliers; with granularity 1 labels
            // fall on whole numbers, so 2.0 shows suppliers[2].
            valueFormatter = IAxisValueFormatter { value, axis ->
                return@IAxisValueFormatter suppliers[value.toInt()]
            }
        }
        combinedChart.axisLeft.isEnabled = false
        combinedChart.axisRight.isEnabled = false
        //第一个BarLine数据

        val entries = mutableListOf<BarEntry>()
        for (index in 0 until suppliers.size) entries.add(BarEntry(index.toFloat(), num[index]))

        val barDataSet = BarDataSet(entries, "LAR").apply {
            color = Color.parseColor("#FFCCA9")
            setValueTextSize(8f)
            setValueTextColor(Color.parseColor("#EA6102"))
            // Bar labels are truncated, not rounded: a count of 12.7 is printed as 12.
            valueFormatter = IValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                return@IValueFormatter value.toInt().toString()
            }
        }
        val barData = BarData()
        barData.addDataSet(barDataSet)
        //第二个LineData数据
        /**
         * 不良率
          */
        val lineEntries = mutableListOf<BarEntry>()
        // The line uses the same values as the bars, so it traces their tops point for point.
        for (inde in 0 until suppliers.size) lineEntries.add(BarEntry(inde.toFloat(), num[inde]))

        val lineDataSet = LineDataSet(lineEntries, "不良率").apply {
            // Line points carry no value text and cannot be highlighted, so only the bar labels
            // show numbers.
            setDrawValues(false)
            color = Color.parseColor("#EA6102")
            setCircleColor(Color.parseColor("#EA6102"))
            setValueTextSize(8f)
            lineWidth = 2f
            isHighlightEnabled = false
        }
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        // Both data sets go into one CombinedData, and assigning it to the chart is the last step,
        // after all axis and style settings.
        val combineData = CombinedData()
        combineData.setData(barData)
        combineData.setData(lineData)
        combinedChart.data = combineData
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // Refetch each time the fragment becomes visible, so a changed type is picked up;
            // hiding does nothing.
            initPrePare()
        }
    }

}
