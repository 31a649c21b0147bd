/*
 * Shows the signed-in user's profile screen: the layout is inflated, and six rows are wired to
 * open other activities. On every resume it fetches the current user through UserMapper.whoami and
 * fills in the phone number, invitation code, two level labels and the avatar. Rows are bound in
 * onViewCreated, so clicks work before any data arrives. The fetch callback can arrive after the
 * view is gone, so it checks view before touching widgets. Level codes become display text through
 * two private when-tables.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lzy.okgo.utils.HttpUtils
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.KeFuActivity
import com.fenroren.xiaoniu.activity.activity.MySetActivity
import com.fenroren.xiaoniu.activity.activity.MydetialActivity
import com.fenroren.xiaoniu.activity.activity.MyqianbaoActivity
import com.fenroren.xiaoniu.activity.activity.WoDeDingDanActivity
import com.fenroren.xiaoniu.activity.activity.YijianActivity
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Properties

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * The fragment is its own listener for all six rows, so onClick tells them apart by view id.
 */
class DFragment:Fragment(),View.OnClickListener{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_d, container, false)
        return rootView
    }



    /**
     * Binding happens here because this.view is only set after onCreateView returns. Each id must
     * exist in fragment_d, or the null result makes setOnClickListener throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<LinearLayout>(R.id.my_order).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.my_qianbao).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.geren_xinxi).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.yijian_fankui).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.shezhi).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.kefu).setOnClickListener(this)

    }

    /**
     * Holds isRealNamed from the latest successful fetch; it stays null until the first response
     * arrives.
     */
    var mSm:String?=null;

    /**
     * Refetching on each resume means the screen reloads after returning from any activity started
     * by onClick.
     */
    override fun onResume() {
        super.onResume()
        getDetail()
    }

    override fun onClick(v: View?) {
        // A new Properties is made per click; only the order, card and service rows fill its
        // "name" key and send a StatService event.
        val properties = Properties()
        // A null view or an id not listed matches no branch, so nothing happens.
        when(v?.id){
            R.id.my_order->{
                properties.setProperty("name","我的模块订单点击");
                StatService.trackCustomKVEvent(context, "click_mine_order", properties);
                startActivity(Intent(context,WoDeDingDanActivity::class.java))
            }
            R.id.my_qianbao->{
                properties.setProperty("name","我的模块卡包点击");
                StatService.trackCustomKVEvent(context, "click_mine_kabao", properties);
                startActivity(Intent(context!!,MyqianbaoActivity::class.java))
            }
            // These three rows start their activity without any stat event.
            R.id.geren_xinxi->{
                startActivity(Intent(context!!,MydetialActivity::class.java))
            }
            R.id.yijian_fankui->{
                startActivity(Intent(context!!,YijianActivity::class.java))
            }
            R.id.shezhi->{
                startActivity(Intent(context!!,MySetActivity::class.java))
            }
            R.id.kefu->{
                properties.setProperty("name","我的模块在线客服点击");
                StatService.trackCustomKVEvent(context, "click_mine_zaixiankefu", properties);
                startActivity(Intent(context,KeFuActivity::class.java))
            }
        }
    }

    /**
     * Needs the fragment attached, because context!! throws otherwise; onResume only calls it
     * while attached.
     */
    fun getDetail() {
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(context!!, MydetailBean::class.java, false) {

            override fun onSuccess2Bean(b: MydetailBean) {
                // Only the avatar load is posted to the UI thread and guarded against a finishing
                // activity. The text and level updates below run directly in the callback and
                // are skipped once the view has been destroyed.
                HttpUtils.runOnUiThread(Runnable {
                   if(activity!=null&&!activity!!.isFinishing&&view!=null&&context!=null){
                       Glide.with(context).load("http://images.example/"+b.data.imageHeadPic).into(view!!.findViewById<CircleImageView>(R.id.my_touxiang2))
                   }
                })
                // The avatar work above is already posted by this point, so only the direct field
                // updates below depend on this check.
                if (view == null) return
                view!!.findViewById<TextView>(R.id.zhuce_shou).text = b.data.phone
                view!!.findViewById<TextView>(R.id.tuijian).text = b.data.invitationCode
                // Level codes are passed through unchanged, and an unknown code leaves that label
                // as it was.
                setTradLevels(b.data.infoTraditionLevel)
                setSmartLevels(b.data.infoSmartLevel)
                // This is overwritten on every success and never cleared on failure.
                mSm = b.data.isRealNamed
            }
        })

    }




    /**
     * Maps "v1" to "v9" onto fixed labels in the chuantong view; for example, "v4" sets "万6.5". A
     * null or unlisted code matches nothing and leaves the old text.
     */
    private fun setTradLevels(infoTraditionLevel: String?) {
        when (infoTraditionLevel ) {
            "v1"-> view!!.findViewById<TextView>(R.id.chuantong).text = "万4"
             "v2"->view!!.findViewById<TextView>(R.id.chuantong).text = "万5"
             "v3"->view!!.findViewById<TextView>(R.id.chuantong).text = "万6"
             "v4"->view!!.findViewById<TextView>(R.id.chuantong).text = "万6.5"
             "v5"->view!!.findViewById<TextView>(R.id.chuantong).text = "万7"
             "v6"->view!!.findViewById<TextView>(R.id.chuantong).text = "万7.5"
             "v7"->view!!.findViewById<TextView>(R.id.chuantong).text = "万8"
             "v8"->view!!.findViewById<TextView>(R.id.chuantong).text = "万8.5"
             "v9"->view!!.findViewById<TextView>(R.id.chuantong).text = "万9"
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setSmartLevels(infoSmartLevel: String?) {
        // This table also accepts "m1" and "m2", and it maps the same "v" codes to other labels
        // than setTradLevels. For example, "v1" gives "万6" here but "万4" there. Unmatched or null
        // codes change nothing.
        when (infoSmartLevel) {
             "m1"->view!!.findViewById<TextView>(R.id.lanya).text = "万4"
             "m2"->view!!.findViewById<TextView>(R.id.lanya).text = "万5"
             "v1"->view!!.findViewById<TextView>(R.id.lanya).text = "万6"
             "v2"->view!!.findViewById<TextView>(R.id.lanya).text = "万7"
             "v3"->view!!.findViewById<TextView>(R.id.lanya).text = "万8"
             "v4"->view!!.findViewById<TextView>(R.id.lanya).text = "万9"
             "v5"->view!!.findViewById<TextView>(R.id.lanya).text = "万10"
             "v6"->view!!.findViewById<TextView>(R.id.lanya).text = "万11"
             "v7"->view!!.findViewById<TextView>(R.id.lanya).text = "万12"
             "v8"->view!!.findViewById<TextView>(R.id.lanya).text = "万12.5"
             "v9"->view!!.findViewById<TextView>(R.id.lanya).text = "万13"
        }
    }

    }
