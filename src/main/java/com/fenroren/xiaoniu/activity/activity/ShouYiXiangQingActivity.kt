/*
 * Shows the income breakdown for one category, keyed by the type and tp extras the screen was
 * started with. startAction reads those extras, sets the title from tp and wires four links. One
 * opens a history screen that also receives the latest total, and three open detail screens that
 * receive only type. getAll runs on every onResume, requests the figures for type and writes them
 * into seven TextViews, so they refresh each time the screen returns to the front.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.AllBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.FragmentMapper

class ShouYiXiangQingActivity:BaseActivity(){
    override fun setLayoutId():Int {
        return R.layout.activity_shou_yi_xiang_qing
    }

    /**
     * Holds the last fetched total as text and stays null until the first getAll response arrives.
     */
    var mZlj:String? = null
    /**
     * Both start empty and are replaced from the intent extras in startAction. type is the key
     * sent to the request and to every child screen.
     */
    var type=""
    var tp=""

    override fun onResume() {
        super.onResume()
        // The figures are fetched again on each resume, including after returning from any of the
        // screens opened below.
        getAll()
    }

    override fun startAction() {
        showLeftBackButton()
        findViewById<TextView>(R.id.right_text).text = "历史收益"
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).setTextColor(Color.parseColor("#EA6102"))
        type = intent.getStringExtra("type")
        tp = intent.getStringExtra("tp")
        findViewById<TextView>(R.id.right_text).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent =Intent(this@ShouYiXiangQingActivity,LishiShouyiActivity::class.java)
                intent.putExtra("type",type)
                intent.putExtra("tp",tp)
                // Passes the total as last cached. A tap before the first response sends the text
                // "null", because toString on a null String? yields "null".
                intent.putExtra("money",mZlj.toString())
                startActivity(intent)
            }

        })
        // The title is tp with a fixed suffix appended.
        setTitleCenter(tp + "收益")
        findViewById<RelativeLayout>(R.id.zhiying_fenrun).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent =Intent(this@ShouYiXiangQingActivity,ZhiyingFenrunActivity::class.java)
                intent.putExtra("type",type)
                startActivity(intent)
            }
        })
        findViewById<RelativeLayout>(R.id.zhiying_jihuo).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent =Intent(this@ShouYiXiangQingActivity,ZhiyingJihuoActivity::class.java)
                intent.putExtra("type",type)
                startActivity(intent)
            }
        })
        findViewById<RelativeLayout>(R.id.zhiying_fanxian).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent =Intent(this@ShouYiXiangQingActivity,ZhiyingFanxianActivity::class.java)
                intent.putExtra("type",type)
                startActivity(intent)
            }
        })
    }
    private fun getAll(){
        // Uses whatever type holds at call time, so it depends on startAction having already
        // filled type from the intent.
        FragmentMapper.myIncomeDetail(type,object :OkGoStringCallBack<AllBean>(this,AllBean::class.java){
            override fun onSuccess2Bean(bean: AllBean) {
                // The all value is cached in mZlj for the history link and also shown in zongji.
                // The other six fields are shown as their plain toString values.
                mZlj = bean.data.all.toString()
                findViewById<TextView>(R.id.benyue).text = bean.data.month.toString()
                findViewById<TextView>(R.id.zongji).text = bean.data.all.toString()
                findViewById<TextView>(R.id.zyfr).text = bean.data.directFR.toString()
                findViewById<TextView>(R.id.myfr).text = bean.data.expandFR.toString()
                findViewById<TextView>(R.id.zyjh).text = bean.data.directActivate.toString()
                findViewById<TextView>(R.id.myjh).text = bean.data.expandActivate.toString()
                findViewById<TextView>(R.id.fx).text = bean.data.activateCash.toString()
            }
        })

}


}
