/*
 * Shows a detail screen for one record picked by the "id" and "type" intent extras. One request
 * fills two parallel lists, suppliers and num, and then draws a combined bar-and-line chart from
 * them. A second request, made on every resume and on pull-to-refresh, fills the recycler list
 * through ZdAdapter. A handler scrolls the horizontal scroll view holding the chart to its right
 * end about 100 ms after startup.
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
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.ZdAdapter
import com.fenroren.xiaoniu.activity.bean.ZdNumBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_zhong_duan_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZhongDuanDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bar heights, kept index-for-index with suppliers: num[i] is the height of the bar labelled
     * suppliers[i].
     */
    var num = ArrayList<Float>()
    /**
     * X-axis labels, one per bar, taken from each response item's flag.
     */
    var suppliers = ArrayList<String>()
    lateinit var adapter: ZdAdapter
    /**
     * Set from the intent in initPrePare and passed through toString(), so a missing extra is sent
     * as the text "null".
     */
    var mId: String? = null
    var mType: String? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_zhong_duan_detail
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("终端详情")
        // Posts message 0 after 100 ms; mHandler turns it into a scroll of hsl2 to its right end.
        mHandler.postDelayed({ mHandler.sendEmptyMessage(0) }, 100)

        initPrePare()
        initPrePare2()

    }

    /**
     * Wires the list to a new ZdAdapter with a linear layout manager, and registers this activity
     * as the refresh listener so a pull calls onRefresh.
     */
    private fun initPrePare2() {
        adapter = ZdAdapter(this)
        findViewById<EasyRecyclerView>(R.id.zhongduan_recyclerView)
                .adapter = adapter
        val manager = LinearLayoutManager(this)
        findViewById<EasyRecyclerView>(R.id.zhongduan_recyclerView)
                .setLayoutManager(manager)
        findViewById<EasyRecyclerView>(R.id.zhongduan_recyclerView)
                .setRefreshListener(this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
    }

    /**
     * Reads both intent extras and requests the chart data with the same "0" and "12" arguments
     * that onRefresh sends.
     */
    private fun initPrePare() {
        mId = intent.getStringExtra("id")
        mType = intent.getStringExtra("type")
        UserMapper.getZdNum(mType.toString(), mId.toString(), "0", "12", object : OkGoStringCallBack<ZdNumBean>(this, ZdNumBean::class.java, false) {
            // Walks the response from last item to first, so the chart order is reversed: data [a,
            // b, c] gives suppliers [c, b, a]. Both lists grow together, which keeps their indexes
            // aligned.
            override fun onSuccess2Bean(bean: ZdNumBean) {
                (bean.data.size - 1 downTo 0).forEach {
                    suppliers.add(bean.data[it].flag.toString())
                    num.add(bean.data[it].countNum.toFloat())
                }
                // The chart is built only here, because it reads suppliers and num, which are
                // empty until this callback has run.
                initChart()
            }
        })


    }

    private fun initChart() {
        combinedChart2.setDrawBorders(false)
        combinedChart2.setPinchZoom(true)
        combinedChart2.animateY(1500)
        combinedChart2.setScaleEnabled(false) //是否可以缩放 x和y轴, 默认是true
        combinedChart2.setTouchEnabled(false)
        combinedChart2.description = null

        //设置底部标题
        combinedChart2.legend.isEnabled = false

        combinedChart2.xAxis.apply {
            setDrawGridLines(false)
            // The range has half a slot of padding on each side so bars at whole x values 0..n-1
            // are not clipped; with 12 items the axis runs from -0.5 to 11.5.
            axisMinimum = -0.5f
            axisMaximum = suppliers.size.toFloat() - 0.5f
            // A granularity of 1 with labelCount equal to the item count puts one label on each
            // whole index.
            granularity = 1f
            labelCount = suppliers.size
            position = XAxis.XAxisPosition.BOTTOM // 值的位置
            valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Turns the axis position back into a list index by truncating it, so the
                    // label for x = 3 is suppliers[3].
                    return suppliers[value.toInt()]

                }
            }

        }

        combinedChart2.axisLeft.isEnabled = false
        combinedChart2.axisRight.isEnabled = false


        // Places one bar per index, with x = i and height num[i].
        val barEntries = ArrayList<BarEntry>()
        (0 until suppliers.size).mapTo(barEntries) { BarEntry(it.toFloat(), num[it]) }
        val barDataSet = BarDataSet(barEntries, "LAR")
        barDataSet.color = Color.parseColor("#FFCCA9")
        barDataSet.valueTextSize = 8f
        barDataSet.valueTextColor = Color.parseColor("#EA6102")
        // Bar values are drawn as truncated integers, so 7.9 is shown as "7".
        barDataSet.valueFormatter = IValueFormatter { value, _, _, _ ->
            value.toInt().toString()
        }
        val barData = BarData()
        barData.addDataSet(barDataSet)

        // The line uses the same points as the bars, so it joins the bar tops; its own value
        // labels are turned off.
        val lineEntries = ArrayList<BarEntry>()
        (0 until suppliers.size).mapTo(lineEntries) { BarEntry(it.toFloat(), num[it]) }
        val lineDataSet = LineDataSet(lineEntries, "不良率")
        lineDataSet.setDrawValues(false)
        lineDataSet.color = Color.parseColor("#EA6102")
        lineDataSet.setCircleColor(Color.parseColor("#EA6102"))
        lineDataSet.valueTextSize = 8f
        lineDataSet.lineWidth = 2f

        lineDataSet.isHighlightEnabled = false //选中高亮

        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        // Calling setData twice stores the bar data and the line data side by side, and the chart
        // draws both.
        val combinedData = CombinedData()
        //设置柱状图
        combinedData.setData(barData)
        //设置折线
        combinedData.setData(lineData)
        //设置图表数据
        combinedChart2.data = combinedData

    }


    /**
     * Resets page to 0 and fetches the first page. The list is cleared before the new items are
     * added, so repeated refreshes do not pile up duplicates.
     */
    override fun onRefresh() {
        page = 0
        UserMapper.getZdNum(mType.toString(), mId.toString(), page.toString(), "12", object : OkGoStringCallBack<ZdNumBean>(this, ZdNumBean::class.java, false) {
            override fun onSuccess2Bean(bean: ZdNumBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    /**
     * Refetches the list every time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    var page = 0
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    hsl2.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }
            }
        }
    }

}
