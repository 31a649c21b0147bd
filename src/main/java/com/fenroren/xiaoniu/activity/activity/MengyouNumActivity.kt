/*
 * Shows a count chart and a set of summary totals for the id passed in the launching intent.
 * startAction schedules a scroll of hsl3 to its right edge and calls initPrePare, which starts two
 * independent requests: one for a list of labelled counts and one for the summary totals. The list
 * response is copied in reverse order into the parallel lists suppliers and num, and only then
 * does initChart draw them as bars with a line over the same values. The totals response goes
 * straight into text views, so the two responses may arrive in either order.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MyBean2
import com.fenroren.xiaoniu.activity.bean.MyouBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_mengyou_num.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class MengyouNumActivity : BaseActivity() {

    /**
     * num and suppliers are parallel lists: index i holds the bar height and the x-axis label of
     * the same entry, and both are filled in the same loop.
     */
    var num = ArrayList<Float>()
    var suppliers = ArrayList<String>()
    var mType:String? =null

    override fun setLayoutId() = R.layout.activity_mengyou_num
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {

        // Only message 0 is handled; it scrolls hsl3 fully to the right.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                hsl3.fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("服务商数量")
        // The scroll is not done at once but posted to run 100 ms later, by way of a message to
        // mHandler.
        mHandler.postDelayed(Runnable { mHandler.sendEmptyMessage(0) }, 100)
        initPrePare()
    }


    private fun initPrePare() {
        // Without an "id" extra neither request is made, so the chart and totals stay empty.
        if (intent.getStringExtra("id")!=null){
            mType = intent.getStringExtra("id")
            // The "0" and "12" arguments are passed as strings exactly as they stand.
            UserMapper.mengyouNum(mType.toString(),"0","12",object :OkGoStringCallBack<MyouBean>(this@MengyouNumActivity,MyouBean::class.java,false){
                /**
                 * 请求成功的情况调用
                 */
                override fun onSuccess2Bean(bean: MyouBean) {
                    // Walks the response from last to first, so a response [A, B, C] gives
                    // suppliers [C, B, A], and the first entry of the response is drawn rightmost.
                    for (index in bean.data.size-1 downTo 0){
                        suppliers.add(bean.data.get(index).flag.toString())
                        num.add(bean.data.get(index).countNum)
                    }
                    // initChart must run after the lists are filled, because the axis range, label
                    // count and entries all come from suppliers.size.
                    initChart()
                }
            })
            // Starts at the same time as the request above, not after its response.
            initPrePare2(mType.toString())
        }
    }
    private fun initPrePare2(id: String) {
        UserMapper.getMengyouNum(id ,object :OkGoStringCallBack<MyBean2>(this,MyBean2::class.java,false){
            /**
             * 请求成功的情况调用
             */
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: MyBean2) {
                val data: MyBean2.DataBean = bean.data
                // Each total is shown as its number followed by the suffix "人", e.g. a countNum of
                // 25 shows as "25人".
                all_myou_num.text = data.countNum.toString()+"人"
                yrz_num.text = data.isRealNamedNum.toString()+"人"
                wrz_num.text = data.noRealNamedNum.toString()+"人"
                ygm_num.text = data.hasDeviceNum.toString()+"人"
                wgm_num.text = data.noDeviceNum.toString()+"人"
                day_num.text = data.dayAddNum.toString()+"人"
                month_num.text = data.monthAddNum.toString()+"人"


            }
        })}


    private fun initChart() {
        /**
         * 绘制边框
         */
        combinedChart5.setDrawBorders(false)
        combinedChart5.getDescription().isEnabled = false // 设置不显示描述
        //设置触摸
        combinedChart5.setPinchZoom(true)
        // 设置动画
        combinedChart5.animateY(1500)// 在Y轴设置动画，参数是动画执行时间

        combinedChart5.setScaleEnabled(false);// 禁止拖拽放大
        combinedChart5.setTouchEnabled(false);// 关闭所有触摸事件

        combinedChart5.setDescription(null);// 将右下角的Description关闭
        combinedChart5.getLegend().setEnabled(false);// 将左下角的图例关闭

        /**
         * X轴设置属性
         */
        val xAxis = combinedChart5.getXAxis()
        xAxis.setDrawGridLines(false) // 不显示格网
        // 设置x轴的最小值
        xAxis.setAxisMinimum(-0.5f);
        // 设置x轴的最大值
        xAxis.setAxisMaximum(suppliers.size - 0.5f);
        //定义  组的跨度  为1f  标签的长度
        xAxis.setGranularity(1f)
        // With the axis running from -0.5 to size - 0.5 and granularity 1, each entry sits on a
        // whole-number index with half a unit of margin on both sides; for 12 entries the range is
        // -0.5 to 11.5 and 12 labels are asked for.
        xAxis.setLabelCount(suppliers.size)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // 设置强制显示x轴坐标点的字符串
        xAxis.setValueFormatter { value, axis -> suppliers[value.toInt()] }
        /**
         * Y轴设置属性
         */
        combinedChart5.getAxisLeft().setEnabled(false)
        combinedChart5.getAxisRight().setEnabled(false)
        /**
         * 柱状图数据
         */
        val barEntries = ArrayList<BarEntry>()
        // Bar i is placed at x = i with height num[i], matching label suppliers[i].
        for (i in 0 until suppliers.size) {
            val f: Float = num[i].toFloat()
            barEntries.add(BarEntry(i.toFloat(), f))
        }
        val barDataSet = BarDataSet(barEntries, "LAR")
        barDataSet.setColor(Color.parseColor("#FFCCA9"))
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor =Color.parseColor("#EA6102")
        // Bar values are shown as whole numbers, e.g. 7.0 is drawn as "7".
        barDataSet.setValueFormatter(IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> "" + value.toInt() })

        val barData = BarData()

        //柱状图

        barData.addDataSet(barDataSet)

        /**
         * 折线图数据
         */
        val lineEntries = ArrayList<BarEntry>()
        // The line is built from the same values as the bars, so it joins the tops of the bars.
        for (i in 0 until suppliers.size) {
            val f: Float = num.get(i).toFloat()
            lineEntries.add(BarEntry(i.toFloat(), f))
        }
        val lineDataSet = LineDataSet(lineEntries, "不良率")
        // Values are printed once, on the bars, not again on the line.
        lineDataSet.setDrawValues(false)
        lineDataSet.setColor(Color.parseColor("#EA6102"))
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.valueTextSize = 8f
        lineDataSet.lineWidth = 2f
        lineDataSet.isHighlightEnabled = false// 禁止点击时y值的高亮线
        val lineData = LineData()

        lineData.addDataSet(lineDataSet)

        val combinedData = CombinedData()
        // CombinedData keeps bar data and line data in separate slots, so the second setData call
        // adds the line without replacing the bars.
        combinedData.setData(barData)

        combinedData.setData(lineData)
        combinedChart5.setData(combinedData)

    }
}
