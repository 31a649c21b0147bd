/*
 * Fetches per-item counts with UserMapper.getShNum and draws them as a combined bar-and-line
 * chart. initPrePare loads the data into the parallel lists suppliers and num in reverse order,
 * then initChat builds the chart from those lists. The two lists must stay the same length,
 * because the chart reads num[i] for each label index. mHandler clears the chart's empty-data text
 * and scrolls the bottom scroll view to its right end. The data reloads each time the fragment is
 * shown again.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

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
import com.fenroren.xiaoniu.activity.bean.ShuHistogramBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.histogram_zhongduan_item.*

import npay.npay.yinmengyuan.mapper.UserMapper

class Sh_histogram_fragment : Fragment() {
    /**
     * Values for each bar, paired by index with the labels in suppliers.
     */
    var num = ArrayList<Float>()
    var suppliers = ArrayList<String>()
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * Its messages touch views, so they must arrive while the view exists.
     */
    val mHandler: android.os.Handler = object : android.os.Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    combinedChart.setNoDataText("")
                    combinedChart.invalidate()
                }
                1 -> {
                    //底部选择框自动滑动到右侧
                    hsllView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }
            }
        }

    }

    var type: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.histogram_zhongduan_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delay lets the layout be measured first, so fullScroll can reach the true right
        // edge.
        mHandler.postDelayed({ mHandler.sendEmptyMessage(1) }, 100)
        initPrePare()
    }

    private fun initPrePare() {
        mHandler.sendEmptyMessage(0)
        // The callback fills the shared lists and redraws, so repeated calls from onHiddenChanged
        // reuse the same state.
        UserMapper.getShNum(type, "0", "12", object : OkGoStringCallBack<ShuHistogramBean>(this.context!!, ShuHistogramBean::class.java, false) {
            override fun onSuccess2Bean(bean: ShuHistogramBean) {
                // Both lists are cleared first, so a reload replaces the previous values rather
                // than appending to them.
                suppliers.clear()
                num.clear()
                // The order is reversed, so the last element of bean.data gets index 0: data [a,
                // b, c] becomes suppliers [c, b, a].
                bean.data.indices.reversed().forEach {
                    suppliers.add(bean.data[it].flag.toString())
                    num.add(bean.data[it].countNum)
                }
                // The response can arrive after the view has been destroyed, and initChat reads
                // view-bound widgets, so it is skipped then.
                if (view != null) initChat()
            }
        })
    }

    private fun initChat() {
        combinedChart.setDrawBorders(false)
        combinedChart.setPinchZoom(true)
        combinedChart.animateY(1500)
        combinedChart.isScaleEnabled = false
        combinedChart.setTouchEnabled(false)
        combinedChart.description = null
        //左下方显示名字的设置
        combinedChart.legend.isEnabled = false
        //设置X轴在底部
        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            // The half-unit margins center each bar on its integer index; with 3 labels the axis
            // runs from -0.5 to 2.5.
            axisMinimum = -0.5f
            axisMaximum = suppliers.size - 0.5f
            granularity = 1f
            labelCount = suppliers.size
            position = XAxis.XAxisPosition.BOTTOM
            // The axis value is converted to an index into suppliers. Granularity 1 keeps these
            // values whole, so each label matches its bar.
            valueFormatter = IAxisValueFormatter { value, _ ->
                suppliers[value.toInt()]
            }
        }
        //不显示左边Y轴
        combinedChart.axisLeft.isEnabled = false
        //不显示右边Y轴
        combinedChart.axisRight.isEnabled = false

        val dataEntries0 = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            // The bar at index i gets num[i]; num must have at least as many entries as suppliers.
            dataEntries0.add(BarEntry(i.toFloat(), num[i]))
        }
        val barDataSet = BarDataSet(dataEntries0, "LAR").apply {
            color = Color.parseColor("#FFCCA9")
            //设置数值字体大小
            valueTextSize = 8f
            //设置数值字体颜色
            valueTextColor = Color.parseColor("#EA6102")
            valueFormatter = IValueFormatter { value, _, _, _ ->
                value.toInt().toString()
            }
        }
        val barData = BarData().apply {
            addDataSet(barDataSet)
        }

        //创建一个数据集,并给它一个类型
        val dataEntries = ArrayList<BarEntry>()
        // A separate entry list holding the same values, so the line passes through the tops of
        // the bars.
        for (i in 0 until suppliers.size) {
            dataEntries.add(BarEntry(i.toFloat(), num[i]))
        }
        val lineDataSet = LineDataSet(dataEntries, "不良率").apply {
            setDrawValues(false)
            //设置折线的颜色
            color = Color.parseColor("#EA6102")
            //设置圆点颜色
            setCircleColor(Color.parseColor("#EA6102"))
            //设置数值字体大小
            valueTextSize = 8f
            //设置折线宽度
            lineWidth = 2f
            isHighlightEnabled = false
        }

        val lineData = LineData().apply {
            addDataSet(lineDataSet)
        }

        //将BarData和LineData拼接在一起，供CombinedChart使用
        val combinedData = CombinedData().apply {
            // CombinedData keeps the bar and line data side by side, so the second setData does
            // not replace the first.
            setData(barData)
            setData(lineData)
        }

        combinedChart.data = combinedData
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The data is reloaded only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            initPrePare()
        }
    }

}
