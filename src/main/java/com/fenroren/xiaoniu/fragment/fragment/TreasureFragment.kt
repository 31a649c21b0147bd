/*
 * Shows an earnings and trading summary and hosts four switchable chart fragments below it. Once
 * the view exists, onViewCreated wires the click listeners and starts two independent UserMapper
 * requests. The whoami request builds the four chart fragments, all keyed by the user's id, and
 * shows the first one. The getCf request fills the summary text views, scaling long amounts
 * through formats. Responses may arrive in either order. onClick either opens a detail activity
 * or, once fragments is filled, highlights one tab and asks FragmentHelper2 to show the matching
 * chart by its list index.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.LeiJiShouYiActivity
import com.fenroren.xiaoniu.activity.activity.ShouYiActivity
import com.fenroren.xiaoniu.activity.activity.YeJiActivity
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.activity.bean.ShouYiBean
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Properties

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Handles clicks for seven areas itself: four chart tabs, two module entries and the total-income
 * area.
 */
class TreasureFragment : Fragment(), View.OnClickListener {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The superclass result is discarded. The layout is inflated without attaching, because the
    // fragment manager adds it to container.
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.treasure_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both setup calls use requireView(), so they must run here and not earlier in the lifecycle.
    // Each also uses context!!, which throws if the fragment is already detached when they start.
    initPrePare()
    initPrePare2()
  }

  /**
   * Fetches the summary with getCf and writes each field into its TextView. Income values pass
   * through getNum, and most get a 元 suffix. Four trade totals switch to scaled units when their
   * printed form is long.
   */
  private fun initPrePare2() {
    // The callback writes straight into this fragment's views, and skips the update when the view
    // is already gone by the time the response arrives.
    UserMapper.getCf(object : OkGoStringCallBack<ShouYiBean>(context!!, ShouYiBean::class.java, false) {
      @SuppressLint("SetTextI18n")
      override fun onSuccess2Bean(bean: ShouYiBean) {
        if (this@TreasureFragment.view == null) return
        // Unlike the other income fields, the all-time total gets no 元 suffix.
        requireView().findViewById<TextView>(R.id.all_come).text = bean.data.allIncome.getNum()
        requireView().findViewById<TextView>(R.id.benyue_treasure).text = bean.data.monthIncome.getNum() + "元"
        requireView().findViewById<TextView>(R.id.ye_treasure).text = bean.data.accountAllIncome.getNum() + "元"
        requireView().findViewById<TextView>(R.id.fx_treasure).text = bean.data.activateIncome.getNum() + "元"


        // Total trade volume is also shown as a bare number, with no unit.
        requireView().findViewById<TextView>(R.id.all_trade).text = bean.data.allTradeAmount.getNum()

        requireView().findViewById<TextView>(R.id.zf_treasure).text = bean.data.yesterdayIncome.getNum() + "元"


        // Long amounts are shown in units of 万 (10,000) or 亿 (100,000,000)
        if (bean.data.yesterdayTradeAmount.toString().length >= 9) {
          // The switch tests the character count of toString(), not the numeric size, so any sign
          // or decimal point also counts. A value printing as 123456789 has 9 characters. Dividing
          // by 10000 gives 12345.6789, which shows as 12345.67万元.
          requireView().findViewById<TextView>(R.id.my_zf_treasure).text = (formats(bean.data.yesterdayTradeAmount / 10000.00) + "万元")
        } else {
          requireView().findViewById<TextView>(R.id.my_zf_treasure).text = bean.data.yesterdayTradeAmount.getNum() + "元"

        }
        // Monthly volume uses a stricter cutoff before switching to 万: more than 13 characters, so
        // at least 14.
        if (bean.data.monthTradeAmount.toString().length > 13) {
          requireView().findViewById<TextView>(R.id.my_jy_treasure).text = (formats(bean.data.monthTradeAmount / 10000.00) + "万元")
        } else {
          requireView().findViewById<TextView>(R.id.my_jy_treasure).text = bean.data.monthTradeAmount.getNum() + "元"

        }
        if (bean.data.companionTradeAmount.toString().length > 13) {
          // Companion volume over 13 printed characters is divided by 100,000,000 instead. For
          // example, 1234567890123456 becomes 12345678.90123456, which shows as 12345678.9亿元
          // because formats truncates to two decimals and drops the trailing zero.
          requireView().findViewById<TextView>(R.id.my_yj_treasure).text = (formats(bean.data.companionTradeAmount / 100000000.00) + "亿元")
        } else {
          requireView().findViewById<TextView>(R.id.my_yj_treasure).text = bean.data.companionTradeAmount.getNum() + "元"

        }

        // Uses the same 9-or-more-character rule and 万 scaling as yesterday's volume.
        if (bean.data.directAllAmount.toString().length >= 9) {
          val f = formats(bean.data.directAllAmount / 10000.00)
          requireView().findViewById<TextView>(R.id.sh_jy_treasure).text = "" + f + "万元"
        } else {
          requireView().findViewById<TextView>(R.id.sh_jy_treasure).text = bean.data.directAllAmount.getNum() + "元"

        }
      }

    })
  }


  /**
   * Uses the default locale's number style with no grouping separators and at most two decimals.
   * It truncates toward zero instead of rounding, so 12345.679 gives 12345.67 and -1.239 gives
   * -1.23. Trailing zeros are not padded, so 5.10 gives 5.1.
   */
  private fun formats(d: Double): String {
    val instance = NumberFormat.getNumberInstance()
    instance.isGroupingUsed = false
    instance.maximumFractionDigits = 2
    instance.roundingMode = RoundingMode.DOWN
    return instance.format(d)
  }


  /**
   * This list is filled only inside the whoami callback. Until that request succeeds, the chart
   * tabs ignore taps.
   */
  val fragments: ArrayList<Fragment> = ArrayList()

  /**
   * Registers this fragment as the click handler for every clickable area first. It then requests
   * the current user, whose id the chart fragments need before any of them can be built.
   */
  private fun initPrePare() {
    requireView().findViewById<RelativeLayout>(R.id.jymoney_treasure_detail).setOnClickListener(this)
    requireView().findViewById<RelativeLayout>(R.id.zdNum_treasure_detail).setOnClickListener(this)
    requireView().findViewById<RelativeLayout>(R.id.mengyouNum_treasure_detail).setOnClickListener(this)
    requireView().findViewById<RelativeLayout>(R.id.shNum_treasure_detail).setOnClickListener(this)
    requireView().findViewById<RelativeLayout>(R.id.rl_treasure_shouyi).setOnClickListener(this)
    requireView().findViewById<RelativeLayout>(R.id.rl_treasure_yeji).setOnClickListener(this)
    requireView().findViewById<LinearLayout>(R.id.ll_zsy).setOnClickListener(this)
    UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(context!!, MydetailBean::class.java, false) {

      override fun onSuccess2Bean(bean: MydetailBean) {
        val money_histogram_fragment = JiaoyiMoney_histogram_fragment()
        // All four charts receive the same user id string through type. They are only created
        // here; switchFragment decides which one is attached.
        money_histogram_fragment.type = bean.data.id.toString()
        var mengyou_histogram_fragment = Mengyou_histogram_fragment()
        mengyou_histogram_fragment.type = bean.data.id.toString()
        var sh_histogram_fragment = Sh_histogram_fragment()
        sh_histogram_fragment.type = bean.data.id.toString()
        var zhongduan_histogramFragment = Zhongduan_histogramFragment()
        zhongduan_histogramFragment.type = bean.data.id.toString()
        // Insertion order fixes the indices that onClick relies on: 0 is money, 1 is mengyou, 2 is
        // sh and 3 is zhongduan. The zdNum tab therefore maps to index 3, not to its position
        // among the tabs.
        fragments.add(money_histogram_fragment)
        fragments.add(mengyou_histogram_fragment)
        fragments.add(sh_histogram_fragment)
        fragments.add(zhongduan_histogramFragment)
        // Shows index 0 in treasure_detail_fl as soon as the list is filled, so the money chart
        // appears without a tap.
        FragmentHelper2.switchFragment(fragmentManager, fragments, 0, R.id.treasure_detail_fl, 0, 0);
      }
    })
  }

  @SuppressLint("ResourceType")
  override fun onClick(v: View?) {
    // The four detail tabs each make exactly one indicator view VISIBLE and one label orange
    // (#E3610E), and reset the other three to GONE and #333333. Adding a tab means updating every
    // branch. The chart tabs wait for whoami, which fills fragments.
    if (fragments.isEmpty() && v?.id != R.id.rl_treasure_yeji && v?.id != R.id.rl_treasure_shouyi && v?.id != R.id.ll_zsy) return
    // The yeji and shouyi entries report a custom key-value event through StatService before
    // starting their activity. The ll_zsy entry starts its activity without reporting one.
    when (v?.id) {
      R.id.rl_treasure_yeji -> {

        val properties = Properties()
        properties.setProperty("name", "业绩模块业绩点击")
        StatService.trackCustomKVEvent(context, "click_yeji_yeji", properties)
        val intent = Intent(context, YeJiActivity::class.java)
        requireContext().startActivity(intent)
      }
      R.id.jymoney_treasure_detail -> {

        // view1 to view4 are the tab indicators in the order money, zdNum, mengyou, shNum. This
        // order differs from the order of the fragments list.
        requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE;
        requireView().findViewById<View>(R.id.view2).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view3).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view4).visibility = View.GONE;

        requireView().findViewById<TextView>(R.id.tv_jymoney_treasure_detail).setTextColor(Color.parseColor("#E3610E"))
        requireView().findViewById<TextView>(R.id.tv_zdNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_mengyouNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_shNum_treasure_detail).setTextColor(Color.parseColor("#333333"))

        // Index 0 is the money chart.
        FragmentHelper2.switchFragment(fragmentManager, fragments, 0, R.id.treasure_detail_fl, 0, 0);

      }
      R.id.zdNum_treasure_detail -> {

        requireView().findViewById<View>(R.id.view1).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE;
        requireView().findViewById<View>(R.id.view3).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view4).visibility = View.GONE;

        requireView().findViewById<TextView>(R.id.tv_jymoney_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_zdNum_treasure_detail).setTextColor(Color.parseColor("#E3610E"))
        requireView().findViewById<TextView>(R.id.tv_mengyouNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_shNum_treasure_detail).setTextColor(Color.parseColor("#333333"))

        // Index 3 is the zhongduan chart, which whoami adds last.
        FragmentHelper2.switchFragment(fragmentManager, fragments, 3, R.id.treasure_detail_fl, 0, 0);

      }
      R.id.mengyouNum_treasure_detail -> {

        requireView().findViewById<View>(R.id.view1).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view2).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view3).visibility = View.VISIBLE;
        requireView().findViewById<View>(R.id.view4).visibility = View.GONE;

        requireView().findViewById<TextView>(R.id.tv_jymoney_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_zdNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_mengyouNum_treasure_detail).setTextColor(Color.parseColor("#E3610E"))
        requireView().findViewById<TextView>(R.id.tv_shNum_treasure_detail).setTextColor(Color.parseColor("#333333"))

        // Index 1 is the mengyou chart, even though its indicator is view3.
        FragmentHelper2.switchFragment(fragmentManager, fragments, 1, R.id.treasure_detail_fl, 0, 0);

      }
      R.id.shNum_treasure_detail -> {

        requireView().findViewById<View>(R.id.view1).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view2).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view3).visibility = View.GONE;
        requireView().findViewById<View>(R.id.view4).visibility = View.VISIBLE;

        requireView().findViewById<TextView>(R.id.tv_jymoney_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_zdNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_mengyouNum_treasure_detail).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_shNum_treasure_detail).setTextColor(Color.parseColor("#E3610E"))

        // Index 2 is the sh chart, even though its indicator is view4.
        FragmentHelper2.switchFragment(fragmentManager, fragments, 2, R.id.treasure_detail_fl, 0, 0);


      }

      R.id.rl_treasure_shouyi -> {
        val properties = Properties()
        properties.setProperty("name", "业绩模块收益点击")
        StatService.trackCustomKVEvent(context, "click_yeji_shouyi", properties)
        val intent = Intent(context, ShouYiActivity::class.java)
        requireContext().startActivity(intent)
      }
      // This entry passes the empty-list guard, so it works before whoami answers.
      R.id.ll_zsy -> {
        val intent = Intent(context, LeiJiShouYiActivity::class.java)
        requireContext().startActivity(intent)
      }
    }
  }
}
