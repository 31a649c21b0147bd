/*
 * Loads monthly amounts for the current type through UserMapper.getYMonth and draws them as a
 * combined bar and line chart inside a horizontal scroll container. num and suppliers are parallel
 * lists filled by the network callback, so index i holds the i-th bar's amount and label.
 * initChart draws only after data arrives. Before the request, the Handler blanks the chart's
 * empty-state text, and 100 ms after view creation it scrolls the container to its right end.
 * Becoming visible again through onHiddenChanged repeats the whole load.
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
import com.fenroren.xiaoniu.activity.bean.JYMoney2
import com.fenroren.xiaoniu.utils.ConversionUtils
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.histogram_zhongduan_item.*
import npay.npay.yinmengyuan.mapper.UserMapper

class JiaoyiMoney_histogram_fragment : Fragment() {

    /**
     * Interpolated into the request as its first argument, so it is sent as an empty string unless
     * set before loading.
     */
    var type = ""
    /**
     * Amounts kept in the same order as suppliers. initChart reads num[i] for every label index,
     * so both lists must always be filled together.
     */
    var num = arrayListOf<Float>()
    var suppliers= arrayListOf<String>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.histogram_zhongduan_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 延时滚动到最右侧
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mHandler.sendEmptyMessage(1)
            }
        },100)

        initPrePare()

    }

    private fun initPrePare() {
        // Message 0 blanks the no-data text before the request starts, so the chart area shows
        // nothing while loading.
        mHandler.sendEmptyMessage(0)
        UserMapper.getYMonth("$type", "0", "12", object : OkGoStringCallBack<JYMoney2>(this.context!!,JYMoney2::class.java,false) {
            override fun onSuccess2Bean(bean: JYMoney2) {
                suppliers.clear()
                num.clear()

                // The response is walked from last to first, so the last data item lands at x = 0.
                // For 12 items, data[11] becomes the first bar and data[0] the last. Both lists
                // were cleared just above, so a reload replaces the old data.
                for (i in bean.data.size-1 downTo 0){
                    suppliers.add("${bean.data[i].month}")
                    num.add(bean.data[i].amount.toFloat())
                }

                initChart()
            }

        })
    }

    private fun initChart() {
        // Nothing is drawn when combinedChart is no longer present.
        if (combinedChart == null) {
            return
        }
        combinedChart.setDrawBorders(false) //设置图表边框
        combinedChart.setPinchZoom(true) //设置x轴和y轴能否同时缩放。默认是否
        combinedChart.animateY(1500) //设置动画

        combinedChart.setScaleEnabled(false) //是否可以缩放
        combinedChart.setTouchEnabled(false)//是否可以触摸

        combinedChart.setDescription(null) //设置描述

        //设置combinedChart.getLegend();属性
        val l = combinedChart.getLegend() //设置图标下的图例说明
        l.setEnabled(false)
        val xAxis = combinedChart.getXAxis() //获取x轴
        //设置X轴的数值  如果不设置这些东西可以根据数据的多少 自动进行填充
        xAxis.setDrawGridLines(false)
        //设置X轴数值的个数
        xAxis.setLabelCount(suppliers!!.size)
        // Padding the axis by half a unit on each side centres each bar on its integer index. With
        // 12 labels, the axis runs from -0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setAxisMaximum(suppliers!!.size - 0.5f)
        // 设置x轴的刻度宽度
        xAxis.setGranularity(1f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //X轴的显示格式
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                // The x value is truncated to an index into suppliers, so the tick at position k
                // shows the month string stored at index k.
                val valuestr = suppliers!!.get(value.toInt())
                return valuestr
            }
        })

        val leftAxis = combinedChart.getAxisLeft() //设置左边Y轴显示
        leftAxis.setEnabled(false)
        val rightAxis = combinedChart.getAxisRight() //获取右边Y轴
        // 隐藏右侧Y轴
        rightAxis.setEnabled(false)


        val entries = ArrayList<BarEntry>()
        for (i in 0 until suppliers!!.size) {
            //根据数据源
            val value = num[i]
            val barEntry = BarEntry(
                i.toFloat(),
                value
            )// x---y 在BarChart里面只支持float类型
            entries.add(barEntry)
        }

        val dataSet = BarDataSet(
            entries,
            "LAR"
        )
        dataSet.setColor(Color.parseColor("#FFCCA9")) //设置整个DataSet的颜色
        dataSet.setValueTextSize(8f)
        dataSet.setValueTextColor(Color.parseColor("#EA6102")) //设置ValueText的颜色
        //设置Y轴数值形式 dataset-
        dataSet.setValueFormatter(object: IValueFormatter{
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String? {
                // Amounts are shown in units of 10,000 with the 万 suffix. Below 0.01 of that unit
                // three decimals are requested, otherwise two. Example: 85000 becomes 8.5 and is
                // passed with precision 2, while 50 becomes 0.005 and is passed with precision 3.
                var value1=value.toDouble()/10000
                if(value1<0.01){
                    return  "${ConversionUtils.doubleCalculator(value1,3)}万"
                }else{
                    return  "${ConversionUtils.doubleCalculator(value1,2)}万"
                }

            }
        })

        val barData = BarData()
        barData.addDataSet(dataSet)


        // The line series reuses the same values at the same x positions, so the line runs through
        // the top of each bar. Its own point values are not drawn.
        val entries2 = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            //根据数据源
            val value =num[i]
            val barEntry = BarEntry(
                i.toFloat(),
                value
            )// x---y 在BarChart里面只支持float类型
            entries2.add(barEntry)
        }

        val lineDataSet = LineDataSet(
            entries2,
            "不良率"
        )
        lineDataSet.setDrawValues(false) //是否在点上绘制Value
        lineDataSet.setColor(Color.parseColor("#EA6102")) //折线的颜色
        lineDataSet.setCircleColor(Color.parseColor("#EA6102")) //点的颜色
        lineDataSet.setValueTextSize(8f) //Value的大小
        lineDataSet.setLineWidth(2.0f) //折线的粗细
        lineDataSet.setHighlightEnabled(false)
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)


        val combinedData = CombinedData()

        // Bar and line data go into one CombinedData, so both series share the same axes and x
        // range.
        combinedData.setData(barData)
        combinedData.setData(lineData)

        //设置数据
        combinedChart.setData(combinedData)
    }
    /**
     * Handler() binds to the looper of the thread that constructs this fragment. Message 0 resets
     * the empty text and redraws, and message 1 scrolls to the right edge.
     */
    val mHandler = object: Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    combinedChart.setNoDataText("")
                    combinedChart.invalidate()
                }
                1 -> {
                    hsllView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }
    /**
     * A fragment switched with show/hide does not get onViewCreated again, so reloading here
     * refreshes the chart each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            initPrePare()
        }
    }
}
