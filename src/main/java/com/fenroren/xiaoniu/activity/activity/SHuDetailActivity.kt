/*
 * Shows one merchant's details from the launching intent, a chart of monthly trade amounts and a
 * paged list of daily records for one month. At startup the extras are read and the monthly list
 * is fetched once for the chart. onRefresh then fetches it again to fill the summary for the month
 * at index pos, load that month's day records and rebuild the month picker. Picking a month stores
 * its index in pos and runs onRefresh again. initDay loads the first page of day records and
 * onLoadMore appends later ones; both use the shared page counter, the month in mMonth2 and the id
 * in the companion's mId2.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.ShuJyAdapter5
import com.fenroren.xiaoniu.activity.bean.ShJyBean
import com.fenroren.xiaoniu.activity.bean.ShuJyBean5
import com.fenroren.xiaoniu.utils.ConversionUtils
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_shu_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Acts as the list's pull-to-refresh and load-more listener, so a pull reloads the months and
 * scrolling to the end pages in more day records.
 */
class SHuDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    lateinit var adapter: ShuJyAdapter5
    /**
     * Instance copy of the merchant id; the day-record requests read the companion's mId2 instead.
     */
    var mId: String? = null
    var mPhone: String? = null
    var mStrs = arrayListOf<String>()
    /**
     * One counter serves both request types: onRefresh and initDay reset it to 0, and onLoadMore
     * advances it for the current month.
     */
    var page: Int = 0

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and keeps the last id any
         * instance read.
         */
        var mId2: String? = null
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_shu_detail
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("商户详情")

        // Posted 100 ms later rather than run at once, so the handler scrolls hsll2 only after
        // startAction has finished its setup.
        mHandler.postDelayed({ mHandler.sendEmptyMessage(0) }, 100)
        initPrePare()

        initPrePare2()
        onRefresh()

        // pvOptions exists only after onRefresh succeeds, so tapping the month before then does
        // nothing.
        sh_month.setOnClickListener {
            pvOptions?.show()
        }
    }

    private fun initPrePare2() {
        adapter = ShuJyAdapter5(this)
        shJy_recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        shJy_recyclerView.layoutManager = linearLayoutManager
        shJy_recyclerView.setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
    }


    @SuppressLint("SetTextI18n")
    private fun initPrePare() {

        // Both id fields are set only when the extra exists; otherwise they keep their earlier
        // values, and for mId2 that may come from an earlier instance.
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id")
            mId2 = intent.getStringExtra("id")
        }

        if (intent.getStringExtra("money") != null) {
            sh_money.text = intent.getStringExtra("money")+"元"
        }

        if (intent.getStringExtra("phone") != null) {
            mPhone = intent.getStringExtra("phone")
            phone_sh_detail.text = mPhone
        }

        if (intent.getStringExtra("name") != null) {
            name_mengyou_detail.text = intent.getStringExtra("name")
        }

        // A missing "jh" extra counts as true and shows the yjh image.
        if (intent.getBooleanExtra("jh",true)) {
            jh_sh.setBackgroundResource(R.mipmap.yjh)
        } else {
            jh_sh.setBackgroundResource(R.mipmap.wjh)
        }

        phone_mengyou_detail.setOnClickListener {
            val intent = Intent()
            // The dial action opens the dialer with the number filled in; it does not place the
            // call.
            intent.action = "android.intent.action.DIAL"
            intent.data = Uri.parse("tel:$mPhone")
            startActivity(intent)
        }
        // Page "0" with size "12" asks for the first twelve months; only the chart uses this
        // reply.
        UserMapper.ShuJyMonth(mId.toString(),"0","12",object :OkGoStringCallBack<ShJyBean>(this,ShJyBean::class.java,false){
            override fun onSuccess2Bean(bean: ShJyBean) {

                // Walks the reply from last to first, so the chart's left-to-right order is the
                // reverse of the order the server sent.
                for (i in bean.data.size-1 downTo   0) {
                    suppliers.add(bean.data[i].flag.toString())
                    num.add(bean.data[i].tradeAmount.toFloat())
                }
                initChart()
            }
        })

    }



    /**
     * Parallel lists filled by the monthly reply: suppliers[i] is the x label and num[i] the
     * amount for bar i.
     */
    var suppliers =  arrayListOf<String>()
    var num = arrayListOf<Float>()
    private fun initChart() {
        combinedChart8.setDrawBorders(false)  //是否在折线图上添加边框
        combinedChart8.description.isEnabled = false// 没有描述
        combinedChart8.setPinchZoom(true) // 能否缩放
        combinedChart8.animateY(1500)
        combinedChart8.isScaleEnabled = false   //是否可以缩放
        combinedChart8.setTouchEnabled(false)  //设置是否可以触摸


        combinedChart8.description = null //设置描述
        combinedChart8.legend.isEnabled = false   //设置图例

        val xAxis = combinedChart8.xAxis
        xAxis.setDrawGridLines(false)// 不显示网格
        // Half a unit of padding at each end centres every bar on its index; with 3 months the
        // axis runs from -0.5 to 2.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = suppliers.size - 0.5f
        xAxis.granularity = 1f
        xAxis.labelCount = suppliers.size
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels are looked up by casting the axis value to an index into suppliers, which
        // granularity 1 keeps whole.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis -> suppliers[value.toInt()] }

        //左边没有轴线
        val axisLeft = combinedChart8.axisLeft
        axisLeft.isEnabled = false

        //右边没有轴线
        val axisRight1 = combinedChart8.axisRight
        axisRight1.isEnabled = false

        val barEntries1 = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            val `val` = num[i]
            barEntries1.add(BarEntry(i.toFloat(), `val`))
        }
        val barDataSet1 = BarDataSet(barEntries1, "LAR")
        barDataSet1.color = Color.parseColor("#FFCCA9") //设置颜色
        barDataSet1.valueTextSize = 8f

        barDataSet1.valueTextColor = Color.parseColor("#EA6102")

        // Shows amounts in units of ten thousand: 56789 becomes 5.6789 and is formatted with 2
        // digits, while 50 becomes 0.005, which is under 0.01, so it gets 3 digits and does not
        // read as zero.
        barDataSet1.valueFormatter = object: IValueFormatter { override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String { if (value.toDouble() / 10000 < 0.01) { return ConversionUtils.doubleCalculator(value.toDouble() / 10000, 3) + "万"}  else { return ConversionUtils.doubleCalculator(value.toDouble() / 10000, 2) + "万" } }  }
        val barData1 = BarData()
        barData1.addDataSet(barDataSet1)

        // The line reuses the same amounts as the bars, drawing a trend across their tops with its
        // values hidden.
        val lineEntries = ArrayList<BarEntry>()
        for (i in 0 until suppliers.size) {
            val `val` = num[i]
            lineEntries.add(BarEntry(i.toFloat(), `val`))
        }
        val barDataSet = LineDataSet(lineEntries, "不良率")
        barDataSet.setDrawValues(false)
        barDataSet.color = Color.parseColor("#EA6102")
        barDataSet.setCircleColor(Color.parseColor("#EA6102")) //设置圆圈颜色
        barDataSet.valueTextSize = 8f
        barDataSet.lineWidth = 2f
        barDataSet.isHighlightEnabled = false


        val lineData = LineData()
        lineData.addDataSet(barDataSet)

        val combinedData = CombinedData()

        // CombinedData keeps one bar set and one line set, so the two setData calls fill different
        // slots.
        combinedData.setData(barData1)
        combinedData.setData(lineData)

        combinedChart8.data = combinedData

    }

/**
 * Index of the selected month in the order the server returns, which is also the order of mStrs,
 * so a picker index maps to the same entry.
 */
var pos=0
    override fun onRefresh() {
        page=0
        UserMapper.ShuJyMonth(mId.toString(),page.toString(),"12",object : OkGoStringCallBack<ShJyBean>(this, ShJyBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: ShJyBean) {
                // An empty reply leaves the summary and day list unchanged but still rebuilds the
                // picker with no months.
                if (bean.data.size>0){
                    // The flag is split on "-", its first two parts becoming the year and month
                    // text, e.g. "A-B" gives "A年B月".
                    val month2 = bean.data[pos].flag.split("-")
                    time_sh.text = "${month2[0]}年${month2[1]}月"
                    jye_sh.text ="交易额 ¥ "+getNum(bean.data[pos].tradeAmount)
                    income_sh.text ="收益 ¥ "+ getNum(bean.data[pos].income)
                    // Loading the selected month's days here keeps the list in step with the
                    // summary after every refresh or picker choice.
                    initDay(bean.data[pos].flag.toString(),mId2)
                }


                // Cleared first so repeated refreshes do not add the months again.
                mStrs.clear()
                for (i in 0 until bean.data.size) {
                    val split = bean.data[i].flag.split("-")
                    val month =    "${split[0]}年${split[1]}月"
                    mStrs.add(month)
                }
                initOptionPicker()


            }

        })

    }





    var mMonth2: String? = null

    /**
     * The parameter mId2 shadows the companion field of the same name; callers pass the companion
     * value.
     */
    private fun initDay(mMon: String, mId2: String?) {
        page=0
        mMonth2 = mMon
        // Replaces the whole list with page 0, and mMonth2 records the month so onLoadMore asks
        // for the same one.
        UserMapper.ShuJyDay(mId2!!,mMon,page.toString(),"12",object :OkGoStringCallBack<ShuJyBean5>(this,ShuJyBean5::class.java,false){
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }
    var pvOptions: OptionsPickerView<String>? = null

    /**
     * Advances the shared page and appends, so each further scroll fetches the next twelve day
     * records for the month in mMonth2.
     */
    override fun onLoadMore() {
        page++
        UserMapper.ShuJyDay(mId2.toString(),mMonth2!!,page.toString(),"12",object :OkGoStringCallBack<ShuJyBean5>(this,ShuJyBean5::class.java,false){
            override fun onSuccess2Bean(bean: ShuJyBean5) {
                adapter.addAll(bean.data)
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun initOptionPicker() {
        // The picker is rebuilt after every refresh, and confirming a choice triggers another
        // refresh, which builds a new picker again.
        pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            pos = options1
            onRefresh()
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener { options1, options2, options3 -> }
                .build<Any>() as OptionsPickerView<String>

        // A single column list: only the first option index is used.
        pvOptions!!.setPicker(mStrs)
    }

    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        // Message 0 scrolls the horizontal container to its right end.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                hsll2.fullScroll(View.FOCUS_RIGHT)

            }

        }
    }

}
