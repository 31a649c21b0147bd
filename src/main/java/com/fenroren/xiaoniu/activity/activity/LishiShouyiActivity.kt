/*
 * Shows an income history screen: a bar chart with a line over it, one point per month, above a
 * pull-to-refresh list. At start the activity reads the "type" and "tp" extras and requests
 * records with "0" and "12". It copies the response in reverse into the parallel lists suppliers
 * and num, builds the chart from them, and fills the adapter. A delayed handler message scrolls
 * hsll8 to its right edge. A refresh requests the same records again and replaces only the list
 * contents, so the chart keeps the data loaded at start.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.HorizontalScrollView
import android.widget.TextView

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
import com.fenroren.xiaoniu.activity.bean.HisBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_lishi_shouyi.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.HisAdapter
import npay.npay.yinmengyuan.mapper.FragmentMapper

class LishiShouyiActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener{
    /**
     * Resets page to 0 and swaps the adapter contents for the new response. suppliers and num are
     * not touched here, so the chart is never rebuilt on refresh.
     */
    override fun onRefresh() {
        page = 0
        FragmentMapper.myIncomeHistory(page.toString(), "12", type, object : OkGoStringCallBack<HisBean>(this@LishiShouyiActivity, HisBean::class.java, false) {
            override fun onSuccess2Bean(bean: HisBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }
    override fun setLayoutId(): Int = R.layout.activity_lishi_shouyi

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("历史收益")
        // After a 100 ms delay, message 0 goes to mHandler, which scrolls hsll8 fully to the
        // right.
        mHandler.postDelayed({ mHandler.sendEmptyMessage(0) }, 100)
        // type must be set before getAll runs, because getAll passes it in the request.
        type = intent.getStringExtra("type")
       tp = intent.getStringExtra("tp")
        val titleText = findViewById<TextView>(R.id.title_top)
        titleText.text = tp
        // getAll's callback uses the lateinit adapter, which initList assigns. That callback has
        // to arrive after initList has run.
        getAll()
        initList()
    }

    var page = 0
    var type = ""
    private fun initList() {
        adapter = HisAdapter(this)
        his_recyclerView.adapter = adapter

        //设置布局管理器
        val layoutManager = LinearLayoutManager(this)
        his_recyclerView.layoutManager = layoutManager
        //设置下拉刷新监听
        his_recyclerView.setRefreshListener(this)
    }

    /**
     * Formats bar value labels with two decimals, e.g. 3.5 becomes "3.50" and 0.123 becomes
     * "0.12".
     */
    val fnum = DecimalFormat("##0.00")
    /**
     * suppliers and num are parallel lists: index i holds the month label and the income of the
     * same record, in the order getAll builds them.
     */
    var suppliers = ArrayList<String>()
    var num = ArrayList<Float>()
    //设置监听事务处理
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    //将水平滚动条水平移动
                    hsll8.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }
            }
        }
    }
    /**
     * Places bar i at x = i and pads the axis by half a bar width on each side. For 5 months the
     * axis runs from -0.5 to 4.5, so the edge bars are not clipped.
     */
    private fun initChart(){
        val xai = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Maps an axis position back to its month label by truncating to an index. A
                // granularity of 1 keeps labels on whole positions.
                return suppliers[value.toInt()]
            }
        }


        var barWidth = 1f
        combinedChart22.setDrawBorders(false)
        //去掉描述文本的开启
        combinedChart22.description.setEnabled(false)
        //开启双指缩放
        combinedChart22.setPinchZoom(true)
        //设置动画
        combinedChart22.animateY(1500)
        //设置描述
        combinedChart22.setDescription(null)
        //是否显示图例
        val l = combinedChart22.legend
        l.setEnabled(false)

        val xAxis = combinedChart22.xAxis
        xAxis.setDrawGridLines(false) //不绘制网格线
        xAxis.axisMinimum = 0 - barWidth / 2
        xAxis.axisMaximum=((suppliers.size-1).toFloat() + barWidth / 2)

        xAxis.setGranularity(barWidth)

        xAxis.setLabelCount(suppliers.size)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) //设置在图表下方显示
        xAxis.setValueFormatter(xai)

        //去除Y轴左侧标签
        combinedChart22.axisLeft.setEnabled(false)
        //去除Y轴右侧标签
        combinedChart22.axisRight.setEnabled(false);

        val barEntries = ArrayList<BarEntry>()
        var i = 0
        val size = suppliers.size
        // Adds one bar per month, with x as the index and the height as that month's income from
        // num.
        while (true) {
            if (i >= size)
                break
            val shouyiBean = num[i]
            barEntries.add(BarEntry(i.toFloat(), shouyiBean))
            i++
        }
        var barDataSet = BarDataSet(barEntries, "LAR")

        barDataSet.setColor(Color.parseColor("#FFCCA9"))
        //条柱上字体的大小
        barDataSet.setValueTextSize(8f)
        barDataSet.setValueTextColor(Color.parseColor("#EA6102"))
        barDataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                return fnum.format(value).toString()
            }
        })
        val barData = BarData()
        barData.addDataSet(barDataSet)

        //设置加载数据

        val lineEntries = ArrayList<BarEntry>()
        var j = 0
        val lineSize = suppliers.size
        while (j < lineSize) {
            val shouyiBean = num[j]
            lineEntries.add(BarEntry(j.toFloat(), shouyiBean))
            j++
        }
        val lineData = LineData()
        val lineDataSet = LineDataSet(lineEntries, "不良率")
        lineDataSet.setDrawValues(false)
        lineDataSet.color = Color.parseColor("#EA6102")
        lineDataSet.circleColor = Color.parseColor("#EA6102")
        lineDataSet.setValueTextSize(8f)
        lineDataSet.lineWidth = 2f
        lineDataSet.setHighlightEnabled(false)
        lineData.addDataSet(lineDataSet)

        // CombinedData draws both sets on the shared x axis. The line has its value labels turned
        // off, so each number is shown only once, on the bars.
        val cbData = CombinedData()
        cbData.setData(barData)
        cbData.setData(lineData)

        //设置数据
        combinedChart22.setData(cbData)

    }


    private fun getAll() {
        FragmentMapper.myIncomeHistory("0", "12", type, object : OkGoStringCallBack<HisBean>(this@LishiShouyiActivity, HisBean::class.java, false) {
            override fun onSuccess2Bean(bean: HisBean) {
                // Walks bean.data from last to first, so the chart order is the reverse of the
                // list order. For example, data [A, B, C] gives suppliers [C, B, A], while the
                // adapter shows A, B, C.
                for(i in bean.data.size -1 downTo 0){
                    suppliers.add(bean.data[i].month)
                    num.add(bean.data[i].income.toFloat())
                }
                // Must run after both lists are filled, because the axis range, the label count
                // and the entries all come from their size.
                initChart()
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }

    lateinit var adapter: HisAdapter
    var tp=""
}
