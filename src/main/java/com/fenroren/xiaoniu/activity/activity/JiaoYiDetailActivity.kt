/*
 * Shows a transaction detail screen: a total taken from the intent, a combined bar-and-line chart
 * of monthly amounts, and a refreshable list. initPrePare reads the id and type extras and
 * requests the monthly data; its callback fills suppliers and num in reverse order and only then
 * builds the chart, so labels and values stay index-aligned. The list is filled by onRefresh,
 * which onResume also calls, so it reloads each time the screen returns. A delayed message scrolls
 * the chart's horizontal container to its right end.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.HorizontalScrollView

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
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
import com.fenroren.xiaoniu.activity.adapter.JiaoYiAdapter
import com.fenroren.xiaoniu.activity.bean.JYMoney2
import com.fenroren.xiaoniu.utils.ConversionUtils
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_jiao_yi_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class JiaoYiDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {


    lateinit var adapter: JiaoYiAdapter
    var mId: String? = null
    var page = 0
    var mType: String? = null
    /**
     * Chart values parallel to suppliers: num[i] is the amount for the label suppliers[i].
     */
    var num = ArrayList<Float>()
    var suppliers = ArrayList<String>()

    /**
     * 将HorizontalScrollView滚动到最右边的Handler
     */
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // Shows the right end of the scroll view, where the entry from bean.data[0] is
                // drawn after the reversed fill.
                hsl5.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("交易详情")
        // 界面一加载完, 界面还没有显示, 就把HorizontalScrollView 的进度移到最右边
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // 处理拖动的操作, 移到最右边
                mHandler.sendEmptyMessage(0)
            }
        }, 100)
        initPrePare()
        initPrePare2()
    }

    private fun initPrePare2() {
        adapter = JiaoYiAdapter(this)
        rv_jiaoyi_detail.adapter = adapter
        rv_jiaoyi_detail.setLayoutManager(LinearLayoutManager(this))
        rv_jiaoyi_detail.setRefreshListener(this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore);

    }

    @SuppressLint("SetTextI18n")
    private fun initPrePare() {
        all_money_jy.setText("累计交易金额:    " + getNum(intent.getDoubleExtra("money", 0.0)) + "元")
        mId = intent.getStringExtra("id")
        mType = intent.getStringExtra("type")
        // mId and mType become the string "null" if the extras are missing, since toString is
        // called on a nullable value.
        UserMapper.getYj2(mId.toString(), mType.toString(), "0", "12", object : OkGoStringCallBack<JYMoney2>(this@JiaoYiDetailActivity, JYMoney2::class.java, false) {
            override fun onSuccess2Bean(bean: JYMoney2) {
                // Walks bean.data backwards, so the last element lands at x = 0 and the first at
                // the right end; three months [A, B, C] give suppliers [C, B, A].
                for (i in bean.data.size-1 downTo  0) {
                    suppliers.add(bean.data[i].month.toString())
                    num.add(bean.data[i].amount.toFloat())
                }
                // Runs only after both lists are filled, because initChart sizes the axis from
                // suppliers and reads num by the same index.
                initChart()
            }
        })
    }


    private fun initChart() {
        combinedChart7.setDrawBorders(false)
        combinedChart7.getDescription().setEnabled(false)
        combinedChart7.setPinchZoom(true)
        //动画时间
        combinedChart7.animateY(1500)
        //禁用缩放
        combinedChart7.setScaleEnabled(false)
        //---------是否可以触摸------------------
        combinedChart7.setTouchEnabled(false)
        combinedChart7.setDescription(null)
        val legend: Legend = combinedChart7.getLegend()
        legend.isEnabled = false
        val xAxis: XAxis = combinedChart7.getXAxis()
        xAxis.setDrawGridLines(false) // 是否显示X轴上每个坐标的线
        // Half a unit of padding on each side centers the bars on whole x values; with 12 months
        // the axis runs from -0.5 to 11.5, one label per bar.
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setAxisMaximum((suppliers.size) + (-0.5f))
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(suppliers.size)
        //底部坐标
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Turns an x position back into its label; granularity 1 keeps label positions on
                // whole steps.
                return suppliers[value.toInt()]
            }
        })
        combinedChart7.getAxisLeft().setEnabled(false)
        combinedChart7.getAxisRight().setEnabled(false)

        val barEntries = ArrayList<BarEntry>()

        for (i in 0 until suppliers.size) {
            val value: Float = num[i]
            barEntries.add(BarEntry(i.toFloat(), value))
        }
        val dataSet = BarDataSet(barEntries, "LAR")
        dataSet.setColor(Color.parseColor("#FFCCA9"))
        dataSet.setValueTextSize(8f)
        dataSet.setValueTextColor(Color.parseColor("#EA6102"))
        dataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                // Shows amounts in units of ten thousand, passing precision 3 below 0.01 and 2
                // otherwise: 50 becomes 0.005 with precision 3, while 25000 becomes 2.5 with
                // precision 2.
                var num = value.toDouble() / 10000.0
                if (num < 0.01) {
                    return ConversionUtils.doubleCalculator(num, 3) + "万";
                }

                return ConversionUtils.doubleCalculator(num, 2) + "万";

            }

        })
        val data = BarData()
        data.addDataSet(dataSet)
        val lineDataList = ArrayList<Entry>();
        for (i in 0 until suppliers.size) {
            val value: Float = num[i]
            // The line uses the same x and y pairs as the bars, so it traces the bar tops; its own
            // value labels are hidden.
            lineDataList.add(BarEntry(i.toFloat(), value))
        }
        val lineDataSet = LineDataSet(lineDataList, "不良率")
        lineDataSet.setDrawValues(false)
        lineDataSet.setColor(Color.parseColor("#EA6102"))
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.setValueTextSize(8f)
        lineDataSet.lineWidth = 2f

        lineDataSet.isHighlightEnabled = false;
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)
        val mCombinedData = CombinedData()
        // The two setData calls add the bar layer and the line layer to one CombinedData, drawn
        // together on the same axes.
        mCombinedData.setData(data)
        mCombinedData.setData(lineData)
        combinedChart7.setData(mCombinedData)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_jiao_yi_detail
    }

    override fun onRefresh() {
        // Resets to the first page; the request uses the same id and type as the chart load.
        page = 0
        UserMapper.getYj2(mId.toString(), mType.toString(), page.toString(), "12", object : OkGoStringCallBack<JYMoney2>(this@JiaoYiDetailActivity, JYMoney2::class.java, false) {
            override fun onSuccess2Bean(bean: JYMoney2) {
                // Clearing before addAll replaces the list instead of appending another copy on
                // each refresh or resume.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }
}
