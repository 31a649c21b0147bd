/*
 * Draws a bar chart with a line over the bar tops, from a count list fetched by
 * UserMapper.getZdNum, inside a horizontally scrolling view. onViewCreated posts a delayed scroll
 * to the right end and starts LoadData. LoadData blanks the empty-chart text, sends the request,
 * reverses the reply into the suppliers labels and the num values, and calls initChart, which
 * rebuilds the whole chart from those two lists. mHandler runs the UI steps by message code, and
 * showing a hidden instance loads the data again.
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
import com.fenroren.xiaoniu.activity.bean.ZdNumBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.histogram_zhongduan_item.*
import npay.npay.yinmengyuan.mapper.UserMapper

class Zhongduan_histogramFragment : Fragment() {

    /**
     * Sent as the second argument of every getZdNum request.
     */
    var type = ""
    /**
     * Parallel lists filled together: num[i] is the value drawn for the label suppliers[i].
     */
    var num = ArrayList<Float>()
    var suppliers = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.histogram_zhongduan_item, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted with a 100 ms delay, so the scroll to the right edge runs after this call returns
        // and the view has had a chance to be laid out.
        mHandler.postDelayed({
            mHandler.sendEmptyMessage(1)
        }, 100)

        LoadData()
    }

    private fun LoadData() {
        // Message 0 empties the chart's no-data text, so nothing is shown while the request runs.
        mHandler.sendEmptyMessage(0)
        UserMapper.getZdNum("All",type,"0","12",object : OkGoStringCallBack<ZdNumBean>(context!!,ZdNumBean::class.java,false){
            override fun onSuccess2Bean(bean: ZdNumBean) {
                suppliers.clear()
                num.clear()
                // Reads the reply back to front, so the last item lands at x = 0; data [a, b, c]
                // gives suppliers [c, b, a].
                for (i in (bean.data.size-1) downTo 0){
                    suppliers.add(bean.data.get(i).flag.toString())
                    num.add(bean.data.get(i).countNum)
                }

                // The reply can arrive after the view is gone, when the synthetic combinedChart
                // would be null; this check skips drawing in that case.
                if (view != null) initChart()
            }
        })
    }
    private fun initChart(){
        combinedChart.setDrawBorders(false)
        combinedChart.setPinchZoom(true)
        combinedChart.animateY(1500)
        //设置不可以缩放
        combinedChart.setScaleEnabled(false)
        combinedChart.setTouchEnabled(false)
        //设置图表的描述文本
        combinedChart.description = null

        // 获取右下角图标
        val l = combinedChart.legend
        l.isEnabled = false

        // 设置XY轴设置左和下边
        val xAxis = combinedChart.xAxis
        //线条
        xAxis.setDrawGridLines(false)
        //设置X轴的预留的间隙,也就是离左边有一定的距离,,,为-0.5应该是两边各有一半的距离吧
        xAxis.axisMinimum = -0.5f
        // Half a unit of margin on each side centres each bar on its integer index; with 12
        // entries the axis spans -0.5 to 11.5.
        xAxis.axisMaximum = suppliers.size - 0.5f
        xAxis.granularity = 1f //间隔1个单位
        // One label per bar; with granularity 1 every label falls on a whole index, which the
        // formatter below maps to suppliers[index].
        xAxis.labelCount = suppliers.size
        //这是将x轴的值显示在下面位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //设置x轴的显示的数值,我们就是用的x轴上的刻度的方式,返回热字符串就可以了
        //比如:x轴显示的是 0,1,2,3;0是表示数字,然后我们自定义本应该是个整型值
        //所以我们可以做一个映射,就是实现我们自定义的个性就可以了
        xAxis.valueFormatter = IAxisValueFormatter { value, axis -> suppliers[value.toInt()] }

        // Both Y axes are hidden, so the only way to read the values is from the numbers printed
        // on the bars.
        combinedChart.axisLeft.isEnabled = false
        combinedChart.axisRight.isEnabled = false

        //这是说每个直方图数据BarEntry的源数据，
        // 第一个参数用的是下标，然后我们转换我们自定义的数值的条目添加进去就可以了
        //这个是添加直方图数据,设置源数据
        val entries = ArrayList<BarEntry>()
        for (i in suppliers.indices) {
            val `val` = num[i] as Float
            entries.add(BarEntry(i.toFloat(), `val`))
        }
        //这里BarDataSet 第一个参数list<BarEntry>
        // 里面的参数是BarDataSet（第一个参数是我们转换好的数据集合，第二个参数就是我们自己定义的这个数据的显示描述信心）
        //这个BarDataSet就是我们直方图中的里面的直方图数据
        val barDataSet = BarDataSet(entries, "LAR")
        barDataSet.color = Color.parseColor("#FFCCA9")
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor = Color.parseColor("#EA6102")
        //设置barDataSet的值显示为整数
        barDataSet.valueFormatter =
            IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toInt().toString() }

        val barData = BarData()
        barData.addDataSet(barDataSet)

        val entries2 = ArrayList<BarEntry>()

        // The line reuses the same num values at the same x positions, so it joins the tops of the
        // bars.
        for (i in suppliers.indices) {
            val `val` = num [i] as Float
            entries2.add(BarEntry(i.toFloat(), `val`))
        }
        val lineDataSet = LineDataSet(entries2, "不良率")
        // Numbers are printed only once, by the bar layer.
        lineDataSet.setDrawValues(false)

        lineDataSet.color = Color.parseColor("#EA6102")
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.valueTextSize = 8f
        lineDataSet.lineWidth = 2f
        lineDataSet.isHighlightEnabled = false
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        val data = CombinedData()
        // CombinedData holds one bar layer and one line layer, which are drawn over the same axes.
        data.setData(barData)
        data.setData(lineData)

        combinedChart.data = data
    }
    /**
     * Main-thread handler keyed by msg.what: 0 blanks the no-data text, and 1 scrolls hsllView
     * fully to the right.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 ->{
                    combinedChart.setNoDataText("")
                    combinedChart.invalidate()
                }
                1 ->{
                    hsllView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reloads each time the fragment is shown again after being hidden, so switching by hide
        // and show still brings fresh data.
        if(!hidden){
            LoadData()
        }
    }
}
