/*
 * Shows the detail screen for one service provider whose fields all arrive as string extras on the
 * launching Intent. startAction sets the title, calls initPrePare to fill the header and build
 * four histogram fragments keyed by the "id" extra, then adds a remark button that saves a new
 * remark through UserMapper. The four tab headers come back to onClick, which highlights one tab
 * and swaps in the fragment at the matching index of fragments. The whole-row views open separate
 * list screens or the phone dialer.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ReMarkBean
import com.fenroren.xiaoniu.fragment.fragment.FragmentHelper
import com.fenroren.xiaoniu.fragment.fragment.JiaoyiMoney_histogram_fragment
import com.fenroren.xiaoniu.fragment.fragment.Mengyou_histogram_fragment
import com.fenroren.xiaoniu.fragment.fragment.Sh_histogram_fragment
import com.fenroren.xiaoniu.fragment.fragment.Zhongduan_histogramFragment
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.RemarkDialog

import kotlinx.android.synthetic.main.activity_mengyou_detail.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus

class MengyouDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set from the "id" extra in initPrePare, then read by the fragments, the remark request and
     * every navigation Intent.
     */
    var mId: String? = null
    /**
     * Filled once in initPrePare in a fixed order (amount, members, merchants, terminals); the
     * indices passed to switchFragment in onClick depend on that order.
     */
    val fragments = ArrayList<Fragment>()
    var mPhone: String? = null
    var mName: String? = null
    /**
     * initPrePare runs before the remark button is set up, so mId is already set when the dialog
     * can first be opened.
     */
    override fun startAction() {
        // 初始化标题
        showLeftBackButton()
        setTitleCenter("服务商详情")


        initPrePare()
        right_text.visibility = View.VISIBLE
        right_text.text = "备注"
        right_text.setTextColor(Color.parseColor("#EA6102"))
        right_text.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The dialog hands back the entered text as b, which is sent with mId; the shown
                // name changes only after the request succeeds.
                RemarkDialog(this@MengyouDetailActivity,object : RemarkDialog.ReMarkListener{
                    override fun ensure(b: String) {
                        UserMapper.UpdateRemark(mId.toString(),b.toString(),object : OkGoStringCallBack<ReMarkBean>(
                            this@MengyouDetailActivity,ReMarkBean::class.java,false ){
                            override fun onSuccess2Bean(bean: ReMarkBean) {
                                name_mengyou_detail.text = b.toString()
                                // Broadcasts the plain string "remark" so that any EventBus
                                // subscriber taking String events can refresh after the change.
                                EventBus.getDefault().post("remark")
                                Toast.makeText(this@MengyouDetailActivity,"修改成功",Toast.LENGTH_SHORT).show()
                            }

                        })

                    }


                }).show()

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun initPrePare() {
        this.mId = intent.getStringExtra("id")


        // A non-empty remark takes precedence over the real name; in that case mName is never
        // assigned and stays null.
        if (intent.getStringExtra("mark")!=null&&intent.getStringExtra("mark").isNotEmpty()){
            name_mengyou_detail.text = intent.getStringExtra("mark").toString()
        }else{
            mName = intent.getStringExtra("name")
            // Names of up to 5 characters are shown whole; longer ones keep the first 3 plus "..",
            // so a 7-character name becomes its first 3 characters followed by "..".
            if (mName.toString().length<=5){
                name_mengyou_detail.text = mName
            }else{
                name_mengyou_detail.text = mName!!.substring(0,3)+".."
            }

        }
        // With a missing or empty "time" extra, the text the layout already holds is left in
        // place.
        if (intent.getStringExtra("time") != null&&intent.getStringExtra("time").isNotEmpty()) {
            time_my_detail.text = intent.getStringExtra("time")
        }



        this.mPhone = intent.getStringExtra("phone")
        phone_mengyou_detail.text = mPhone
        // The count extras are shown as passed, each followed by its unit: yuan, devices, people
        // and households.
        jyMoney_mengyou_detail.text = "${intent.getStringExtra("money")}元"
        tv_zdNum_detail.text = "${intent.getStringExtra("zduan")}台"
        tv_MengyouNum_detail.text = "${intent.getStringExtra("myou")}人"
        tv_shNum_detail.text = "${intent.getStringExtra("shu")}户"

        // The "head" extra is a path appended to a fixed host; without it the avatar view keeps
        // its layout image.
        if (intent.getStringExtra("head")!=null) {
            Glide.with(this).load("http://assets.example/" + intent.getStringExtra("head"))
                .into(civ_mengyou_detail)
        }
        // 实名认证
        if(intent.getStringExtra("sm")=="已实名"){
            // Only the exact text "已实名" selects the verified badge; any other value, including a
            // missing extra, selects the unverified one.
            smrz.setBackgroundResource(R.mipmap.ysm)
        }else{
            smrz.setBackgroundResource(R.mipmap.wsm)
        }

        // 点击事件
        jymoney_mengyou_detail.setOnClickListener(this)
        zdNum_mengyou_detail.setOnClickListener(this)
        mengyouNum_mengyou_detail.setOnClickListener(this)
        shNum_mengyou_detail.setOnClickListener(this)

        // 初始化fragment
        val fragment1 = JiaoyiMoney_histogram_fragment().apply { type = mId.toString() }
        val fragment2 = Mengyou_histogram_fragment().apply { type = mId.toString() }
        val fragment3 = Sh_histogram_fragment().apply { type = mId.toString() }
        val fragment4 = Zhongduan_histogramFragment().apply { type = mId.toString() }


        // Adding the fragments in this order fixes the indices 0 to 3 that onClick uses.
        this.fragments.add(fragment1)
        this.fragments.add(fragment2)
        this.fragments.add(fragment3)
        this.fragments.add(fragment4)



        // Index 0, the transaction-amount histogram, is shown first, matching the tab that starts
        // out selected.
        FragmentHelper.switchFragment(
            supportFragmentManager,
            fragments,
            0,
            R.id.mengyou_detail_fl,
            0,
            0
        )

        // Each row opens a list screen for the same provider, passing only mId as "id".
        rl_zdNum_detail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(this@MengyouDetailActivity,ZhongDuanNumActivity::class.java)
                intent.putExtra("id",mId.toString())
                startActivity(intent)
            }

        })
        rl_mengyouNum_detail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(this@MengyouDetailActivity,MengyouNumActivity::class.java)
                intent.putExtra("id",mId.toString())
                startActivity(intent)
            }

        })
        rl_shNum_detail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(this@MengyouDetailActivity,SHuNumActivity::class.java)
                intent.putExtra("id",mId.toString())
                startActivity(intent)
            }

        })
        rl_jyMoney_detail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(this@MengyouDetailActivity,JiaoYiMoneyActivity::class.java)
                intent.putExtra("id",mId.toString())
                startActivity(intent)
            }

        })
        // ACTION_DIAL only opens the dialer with mPhone filled in and does not start the call.
        phone2_mengyou_detail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:$mPhone")
                startActivity(intent)
            }

        })

    }

    @SuppressLint("ResourceType")
    override fun onClick(v: View?) {
        // Each branch shows one indicator view, gives its label the accent color and the other
        // three #333333, then switches fragments; a null view matches no branch.
        when (v?.id) {
            R.id.jymoney_mengyou_detail -> {
                view1.visibility = View.VISIBLE
                view2.visibility = View.GONE
                view3.visibility = View.GONE
                view4.visibility = View.GONE

                tv_jymoney_mengyou_detail.setTextColor(Color.parseColor("#E3610E"))
                tv_zdNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_mengyouNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_shNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))

                FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.mengyou_detail_fl, 0, 0)

            }
            // The member tab uses indicator view3 but fragment index 1, because indicator views
            // follow the on-screen tab order while indices follow the order fragments were added.
            R.id.mengyouNum_mengyou_detail -> {
                view1.visibility = View.GONE
                view2.visibility = View.GONE
                view3.visibility = View.VISIBLE
                view4.visibility = View.GONE

                tv_jymoney_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_zdNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_mengyouNum_mengyou_detail.setTextColor(Color.parseColor("#E3610E"))
                tv_shNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                FragmentHelper.switchFragment(supportFragmentManager, fragments, 1, R.id.mengyou_detail_fl, 0, 0)

            }
            R.id.shNum_mengyou_detail -> {

                view1.visibility = View.GONE
                view2.visibility = View.GONE
                view3.visibility = View.GONE
                view4.visibility = View.VISIBLE

                tv_jymoney_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_zdNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_mengyouNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_shNum_mengyou_detail.setTextColor(Color.parseColor("#E3610E"))

                FragmentHelper.switchFragment(supportFragmentManager, fragments, 2, R.id.mengyou_detail_fl, 0, 0)

            }
            // The terminal tab pairs indicator view2 with fragment index 3, the Zhongduan
            // histogram added last.
            R.id.zdNum_mengyou_detail -> {


                view1.visibility = View.GONE
                view2.visibility = View.VISIBLE
                view3.visibility = View.GONE
                view4.visibility = View.GONE

                tv_jymoney_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_zdNum_mengyou_detail.setTextColor(Color.parseColor("#E3610E"))
                tv_mengyouNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                tv_shNum_mengyou_detail.setTextColor(Color.parseColor("#333333"))
                FragmentHelper.switchFragment(supportFragmentManager, fragments, 3, R.id.mengyou_detail_fl, 0, 0)

            }
        }
    }

    /**
     * Supplies the layout whose views the synthetic imports above reach by id.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_mengyou_detail
    }

    override fun onResume() {
        super.onResume()
    }

}
