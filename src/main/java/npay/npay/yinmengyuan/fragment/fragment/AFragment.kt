/*
 * Drives a home-screen fragment that shows earnings figures, notices, a banner carousel, activity
 * cards and badge dots, each filled by its own UserMapper request whose success callback writes
 * straight into the inflated views. onViewCreated wires the click handlers, most of which log a
 * StatService event and then open an activity, and starts the loads that run once per view
 * creation. onResume reloads the banner, activity cards, badges and notices every time the
 * fragment comes back. Pop-ups run in a fixed chain: the first-login ad, then the activity pop-up,
 * then the highlight guide, and each step starts the next when its dialog closes or when it has
 * nothing to show. The fields ttt and ttt2 keep the last fetched amounts so the eye toggles can
 * restore them after masking.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.hejunlin.superindicatorlibray.CircleIndicator
import com.hejunlin.superindicatorlibray.LoopViewPager
import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ActivityDetailActivity
import com.fenroren.xiaoniu.activity.activity.AuditActivity
import com.fenroren.xiaoniu.activity.activity.CreditCardActivity
import com.fenroren.xiaoniu.activity.activity.HotactivityActivity
import com.fenroren.xiaoniu.activity.activity.HuaBo2Activity
import com.fenroren.xiaoniu.activity.activity.InformActivity
import com.fenroren.xiaoniu.activity.activity.JijuShangchengActivity
import com.fenroren.xiaoniu.activity.activity.LianmengJiangtangActivity
import com.fenroren.xiaoniu.activity.activity.ManualAuditActivity
import com.fenroren.xiaoniu.activity.activity.MessageActivity
import com.fenroren.xiaoniu.activity.activity.NoobActivity
import com.fenroren.xiaoniu.activity.activity.ShanghuKuozhanActivity
import com.fenroren.xiaoniu.activity.activity.TuiGuangListActivity
import com.fenroren.xiaoniu.activity.activity.TuiGuangUserActivity
import com.fenroren.xiaoniu.activity.activity.YaoqingMengyouActivity
import com.fenroren.xiaoniu.activity.activity.YouhuiquanActivity
import com.fenroren.xiaoniu.activity.activity.ZhiMaActivity
import com.fenroren.xiaoniu.activity.adapter.HeadlineAdapter
import com.fenroren.xiaoniu.activity.bean.BenYueYeJiBean
import com.fenroren.xiaoniu.activity.bean.FirstLoginBean
import com.fenroren.xiaoniu.activity.bean.HuoDongBean
import com.fenroren.xiaoniu.activity.bean.JpushMsg
import com.fenroren.xiaoniu.activity.bean.LunboBean
import com.fenroren.xiaoniu.activity.bean.NotifyBean
import com.fenroren.xiaoniu.activity.bean.PopBean
import com.fenroren.xiaoniu.activity.bean.RealNameBean2
import com.fenroren.xiaoniu.activity.bean.ShowRedBean
import com.fenroren.xiaoniu.activity.bean.SmartV1Bean
import com.fenroren.xiaoniu.activity.bean.TouTiaoBean
import com.fenroren.xiaoniu.activity.bean.TuiGuangBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.GlideImageLoader
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.ChoiceDialog
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.tencent.stat.StatService
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import five.npay.com.fivelines.adapter.PicAdapter

import java.util.Properties

import npay.npay.yinmengyuan.mapper.UserMapper

/**
 * Keeps only a few views as fields and looks most others up again through requireView() at each
 * use, so every handler and callback below needs the fragment's view to exist when it runs.
 */
class AFragment : Fragment() {
    /**
     * First activity card, bound in onViewCreated; gethuodong shows it, hides it or gives it a
     * click target depending on how many activities the response holds.
     */
    var huodong1: LinearLayout? = null

    /**
     * Title and time row for the newest notice, filled by getInfom; the second notice goes to
     * inform2 and inform_time2, which are looked up on demand instead of kept as fields.
     */
    var inform: TextView? = null
    var inform_time: TextView? = null

    /**
     * Badge for location "2"; because it is a field, getRedInfo and the initRed helpers reach it
     * with !! instead of a view lookup.
     */
    var red2: TextView? = null
    /**
     * Assigned in initToutiaoAdapter; xiaoniuToutiao's success callback clears and refills it, so
     * it has to be assigned before that callback runs.
     */
    lateinit var adapter: HeadlineAdapter//头条适配器

    /**
     * page and size are sent as the strings "0" and "3" by gethuodong, and size matches the three
     * cards, huodong1 to huodong3, that gethuodong can fill.
     */
    var page = 0
    var size = 3//活动数量

    /**
     * Last formatted promotion total and monthly volume; the eye toggles write these back into the
     * text when unmasking, so each must be updated whenever its figure is shown.
     */
    var ttt: String = "0.00"//推广收益
    var ttt2: String = "0.00"//本月业绩
    /**
     * Image addresses for the activity pop-up banner, cleared and rebuilt inside getPop's
     * convertView every time that dialog is built.
     */
    var mBanner_img:ArrayList<String> = ArrayList()

    /**
     * Only inflates fragment_a without attaching it to the container; all lookups and wiring wait
     * for onViewCreated, when requireView() has a view to return.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_a, container, false)
    }

    /**
     * Binds the field views, attaches every click handler, then starts the loads that run once per
     * view creation; the loads that must refresh are left to onResume.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        red2 = view.findViewById(R.id.red2)
        huodong1 = view.findViewById(R.id.huodong1)
        inform = view.findViewById(R.id.inform)//公告
        inform_time = view.findViewById(R.id.inform_time)

        // Tapping the message icon logs a click_news event before opening MessageActivity; most
        // handlers below repeat this log-then-open shape, each with its own event key and display
        // name.
        requireView().findViewById<ImageView>(R.id.a_right_icon).setOnClickListener(object : View.OnClickListener {//消息icon
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "消息点击")
                StatService.trackCustomKVEvent(context, "click_news", properties1)
                val intent = Intent(context!!, MessageActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })
        // The view tag records whether the promotion total is visible and starts at true; the
        // listener casts it back to Boolean to decide which way to flip.
        requireView().findViewById<ImageView>(R.id.xinghao_btn5).setTag(true)
        requireView().findViewById<ImageView>(R.id.xinghao_btn5).setOnClickListener(object : View.OnClickListener {//推广收益小眼睛
            override fun onClick(v: View) {
                // Flip rule: true becomes false with the closed-eye icon and "***"; false becomes
                // true with the open-eye icon and ttt restored, which reads "0.00" until
                // getTuiGuang has stored a figure.
                if (requireView().findViewById<ImageView>(R.id.xinghao_btn5).getTag() as Boolean) {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn5).setTag(false)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn5).setImageResource(R.mipmap.biyan)
                    requireView().findViewById<TextView>(R.id.tuiguang_yj).setText("***")
                } else {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn5).setTag(true)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn5).setImageResource(R.mipmap.kaiyan)
                    requireView().findViewById<TextView>(R.id.tuiguang_yj).setText(ttt)
                }
            }
        })

        // Same tag-based toggle for the monthly volume, restoring ttt2, which getVolumeThisMonth
        // fills.
        requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(true)
        requireView().findViewById<ImageView>(R.id.xinghao_btn2).setOnClickListener(object : View.OnClickListener {//本月业绩小眼睛
            override fun onClick(v: View) {
                if (requireView().findViewById<ImageView>(R.id.xinghao_btn2).getTag() as Boolean) {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(false)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setImageResource(R.mipmap.biyan)
                    requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).setText("***")
                } else {
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setTag(true)
                    requireView().findViewById<ImageView>(R.id.xinghao_btn2).setImageResource(R.mipmap.kaiyan)
                    requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).setText(ttt2)
                }
            }
        })

        // The entry tiles below share one shape: build a Properties holding a display name, log it
        // under a fixed event key, then open that tile's activity; the real-name tile is the one
        // that queries the server first.
        requireView().findViewById<LinearLayout>(R.id.shanghu_kuozhan).setOnClickListener(object : View.OnClickListener {//商户扩展
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "商户登记点击")
                StatService.trackCustomKVEvent(context, "click_shanghudengji", properties1)
                val intent = Intent(context!!, ShanghuKuozhanActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.yaoqing_mengyou).setOnClickListener(object : View.OnClickListener {//邀请萌友
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "分享注册点击")
                StatService.trackCustomKVEvent(context, "click_invite", properties1)
                val intent = Intent(context!!, YaoqingMengyouActivity::class.java)
                this@AFragment.startActivity(intent)

            }
        })

        requireView().findViewById<LinearLayout>(R.id.tuijian_banka).setOnClickListener(object : View.OnClickListener {//推荐办卡
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "推荐办卡申请点击")
                StatService.trackCustomKVEvent(context, "click_xinyongka", properties1)
                val intent = Intent(context!!, CreditCardActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        // Opens the notice list with no statistics event, unlike most of its neighbours.
        requireView().findViewById<RelativeLayout>(R.id.rl_inform).setOnClickListener(object : View.OnClickListener {//公告
            override fun onClick(v: View) {
               val intent=Intent(context!!,InformActivity::class.java)
                startActivity(intent)
            }
        })

        // Opens no screen directly: it logs the click, asks the server for the real-name status,
        // and branches on the returned status string.
        requireView().findViewById<LinearLayout>(R.id.shiming_renzheng).setOnClickListener(object : View.OnClickListener {//实名认证
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "实名认证点击")
                StatService.trackCustomKVEvent(context, "click_certification", properties1)
                UserMapper.realName2(object : OkGoStringCallBack<RealNameBean2>(context!!, RealNameBean2::class.java, false) {
                    override fun onSuccess2Bean(bean: RealNameBean2) {
                        // Each known status chooses a target: verified, pending and failed all
                        // open AuditActivity with a type extra of pass, audit or fail, and the
                        // failed case also passes the cause as reason; unverified shows the
                        // tanchuang prompt; manual review opens ManualAuditActivity. A status
                        // matching none of these five does nothing.
                        if (bean.data.status == "已实名") {
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type", "pass")
                            this@AFragment.startActivity(intent)
                        } else if (bean.data.status == "未实名") {
                            tanchuang()
                        } else if (bean.data.status == "审核中") {
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type", "audit")
                            this@AFragment.startActivity(intent)

                        } else if (bean.data.status == "审核失败") {
                            val intent = Intent(context!!, AuditActivity::class.java)
                            intent.putExtra("type", "fail")
                            intent.putExtra("reason", bean.data.cause.toString())
                            this@AFragment.startActivity(intent)
                        } else if (bean.data.status == "人工审核") {
                            val intent = Intent(context!!, ManualAuditActivity::class.java)
                            this@AFragment.startActivity(intent)
                        }
                    }
                })
            }
        })

        requireView().findViewById<LinearLayout>(R.id.jiju_guanli).setOnClickListener(object : View.OnClickListener {//机具管理
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "机具管理点击")
                StatService.trackCustomKVEvent(context, "click_machinery_manage", properties1)
                val intent = Intent(context!!, HuaBo2Activity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.youhuiquan).setOnClickListener(object : View.OnClickListener {//优惠券
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "代金券点击")
                StatService.trackCustomKVEvent(context, "click_coupons", properties1)
                val intent = Intent(context!!, YouhuiquanActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.jiju_shangcheng).setOnClickListener(object : View.OnClickListener {//机具商城
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "机具物料点击")
                StatService.trackCustomKVEvent(context, "click_shop", properties1)
                val intent = Intent(context!!, JijuShangchengActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.lianmeng_jiangtang).setOnClickListener(object : View.OnClickListener {//联盟讲堂
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "业务知识点击")
                StatService.trackCustomKVEvent(context, "click_business_knowledge", properties1)
                val intent = Intent(context!!, LianmengJiangtangActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        // The available-income figure itself is the click target and opens the promotion list.
        requireView().findViewById<TextView>(R.id.reality_money2).setOnClickListener(object : View.OnClickListener {//实际收益
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "实际收益点击")
                StatService.trackCustomKVEvent(context, "click_practical_earnings", properties1)
                val intent = Intent(context!!, TuiGuangListActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        // Opens the invited-user list without logging a statistics event.
        requireView().findViewById<LinearLayout>(R.id.register_user).setOnClickListener(object : View.OnClickListener {//萌友
            override fun onClick(v: View) {
                val intent = Intent(context!!, TuiGuangUserActivity::class.java)
                this@AFragment.startActivity(intent)

            }
        })

        requireView().findViewById<ImageView>(R.id.noob).setOnClickListener(object : View.OnClickListener {//小白教程
            override fun onClick(v: View) {
                val intent = Intent(context!!, NoobActivity::class.java)
                this@AFragment.startActivity(intent)

            }
        })

        // The three water icons only show a toast naming their activation requirement; getSmartPos
        // decides which background each of them carries.
        requireView().findViewById<ImageView>(R.id.water1).setOnClickListener(object : View.OnClickListener {//激活1台机具可享万4
            override fun onClick(v: View) {
                Toast.makeText(context, "需激活1台机具可享万4", Toast.LENGTH_SHORT).show()
            }
        })

        requireView().findViewById<ImageView>(R.id.water3).setOnClickListener(object : View.OnClickListener {//激活3台机具可享万5
            override fun onClick(v: View) {
                Toast.makeText(context, "需激活3台机具可享万5", Toast.LENGTH_SHORT).show()
            }
        })

        requireView().findViewById<ImageView>(R.id.water5).setOnClickListener(object : View.OnClickListener {//激活5台机具可享万6
            override fun onClick(v: View) {
                Toast.makeText(context, "需激活5台机具可享万6", Toast.LENGTH_SHORT).show()
            }
        })


        // firstLogin starts the pop-up chain of first-login ad, getPop and initMasking, so the
        // guide can only appear after the earlier dialogs are closed or skipped.
        firstLogin()

        // xiaoniuToutiao's success callback writes into adapter, which is assigned by
        // initToutiaoAdapter on the following line.
        xiaoniuToutiao()

        initToutiaoAdapter()

        // These three load figures once per view creation and are not repeated in onResume, so the
        // amounts and tier icons stay as fetched until the view is created again.
        getSmartPos()//智能章

        getTuiGuang()//推广收益

        getVolumeThisMonth()//本月业绩

    }

    /**
     * Lays the headline list out horizontally and turns off its nested scrolling so it does not
     * join the nested scrolling of an enclosing scroll container.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initToutiaoAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setLayoutManager(linearLayoutManager)
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setNestedScrollingEnabled(false)
        adapter = HeadlineAdapter(context!!)
        requireView().findViewById<EasyRecyclerView>(R.id.rv_headline).setAdapter(adapter)
    }


    /**
     * Prompt for the unverified status; only the confirm callback is supplied, and it opens
     * ZhiMaActivity.
     */
    private fun tanchuang() {
        ChoiceDialog(context, "实名认证前无法获取全部功能", object : ChoiceDialog.MyChoiceListener {
            override fun ensure() {
                val intent = Intent(context, ZhiMaActivity::class.java)
                startActivity(intent)
            }

        }).show()

    }

    /**
     * Runs on every return to the fragment, so the banner, activity cards, badges and notices
     * refresh each time, unlike the loads started in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        getLunbo()//轮播
        gethuodong()//活动
        getRedInfo()//小红点
        getInfom()
    }

    /**
     * Requests notices with the arguments "0" and 2 and fills up to two rows: index 0 goes to
     * inform and inform_time, index 1 to inform2 and inform_time2; an empty list leaves both rows
     * as they were.
     */
    private fun getInfom() {
        UserMapper.newNotif("0", 2, object : OkGoStringCallBack<NotifyBean>(context!!, NotifyBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(b: NotifyBean) {
                if (b.data.size > 0) {
                    if (b.data[0].showSubTitle != null) {
                        // Subtitles longer than 20 characters are cut to their first 20 and given
                        // "...": a 25-character subtitle shows 20 characters plus the dots, while
                        // one of exactly 20 is shown whole.
                        if (b.data[0].showSubTitle.length <= 20) {
                            inform!!.setText(b.data[0].showSubTitle.toString())
                        } else {
                            inform!!.setText(b.data[0].showSubTitle.toString().substring(0, 20) + "...")
                        }
                        // The time is set only when a subtitle exists, because this check sits
                        // inside the subtitle's null check; a row with a time but no subtitle
                        // stays unchanged.
                        if (b.data[0].showTime != null) {
                            inform_time!!.setText(b.data[0].showTime.toString() + "")
                        }
                    }
                    // The second row follows the same truncation and nesting rules and is reached
                    // only when at least two notices came back.
                    if (b.data.size > 1) {
                        if (b.data[1].showSubTitle != null) {
                            if (b.data[1].showSubTitle.length <= 20) {
                                requireView().findViewById<TextView>(R.id.inform2).setText(b.data[1].showSubTitle.toString())
                            } else {
                                requireView().findViewById<TextView>(R.id.inform2).setText(b.data[1].showSubTitle.toString().substring(0, 20) + "...")
                            }
                            if (b.data[1].showTime != null) {
                                requireView().findViewById<TextView>(R.id.inform_time2).setText(b.data[1].showTime.toString() + "")
                            }
                            }
                        }
                        }
                    }
                })
            }

            //首次登录广告弹框
            private fun firstLogin() {
                // Fetches the first-login ad list; with entries it shows a fixed-size dialog
                // holding the first entry's image, and with none it goes straight to getPop. On a
                // successful response the chain therefore reaches getPop either at once or when
                // the ad is closed, so the activity pop-up follows the ad instead of overlapping
                // it.
                UserMapper.firstRegistLogin(object : OkGoStringCallBack<FirstLoginBean>(context!!, FirstLoginBean::class.java, false) {
                    override fun onSuccess2Bean(b: FirstLoginBean) {
                        if (b.data.size > 0) {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.ad3_layout)     // 设置dialog布局文件
                                    .setConvertListener(object : ViewConvertListener() {
                                        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                                            //进行相关View操作的回调
                                            if (b.data[0].imageAddr != null) {
                                                // Only entry 0 is drawn even when more entries
                                                // arrive; its path is appended to the image host
                                                // prefix, and the launcher icon stands in while
                                                // loading and on error.
                                                Glide.with(context)
                                                        .load("http://images.example/" + b.data[0].imageAddr)
                                                        .placeholder(R.mipmap.ic_launcher)
                                                        .error(R.mipmap.ic_launcher)
                                                        .into(holder.getView<ImageView>(R.id.iv_first))

                                            }


                            // The close button is the way onward: outside taps are turned off
                            // further down, and dismissing here is also what starts getPop.
                            holder.setOnClickListener(R.id.iv_close, object : View.OnClickListener {//关闭
                                override fun onClick(v: View) {
                                    dialog.dismiss()
                                    getPop()
                                }
                            })
                        }
                    })
                            .setWidth(340)    // 设置dialog宽度
                            .setHeight(476)
                            .setOutCancel(false)    // 设置外部是否可点击
                            .setAnimStyle(R.style.EnterExitAnimation)   // 设置dialog动画
                            .show(fragmentManager)
                } else {
                    // No ad to show, so the chain moves on to the activity pop-up at once.
                    getPop()
                }
            }
        })
    }

    //活动弹框
    private fun getPop() {
        // Fetches pop-up activities and shows them as a banner inside a dialog. Closing the dialog
        // or receiving an empty list leads to initMasking, while tapping a slide opens its detail
        // page for a result that onActivityResult can turn into initMasking.
        UserMapper.popUp(object : OkGoStringCallBack<PopBean>(context!!, PopBean::class.java, false) {
            override fun onSuccess2Bean(b: PopBean) {
                if (b.data.size > 0) {
                    // Sized by a margin of 20 rather than a fixed width and height, unlike the
                    // first-login ad's 340 by 476.
                    NiceDialog.init()
                            .setLayoutId(R.layout.ad2_layout)     // 设置dialog布局文件
                            .setConvertListener(object : ViewConvertListener() {
                                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                                    //进行相关View操作的回调
                                    mBanner_img.clear()
                                    for (i in 0 until b.data.size) {
                                        // Image addresses are appended to the shared field
                                        // mBanner_img, which is cleared first.
                                        mBanner_img.add("http://images.example/" + b.data[i].imageAddr)
                                    }
                                      // Slide i comes from b.data[i], because the list is filled
                                      // in index order, and OnBannerClick relies on that to map
                                      // its position back to the entry; autoplay is switched off.
                                      holder.getView<Banner>(R.id.iv).setImages(mBanner_img)
                                            .setImageLoader(GlideImageLoader()).isAutoPlay(false).setDelayTime(2000).start()


                                    holder.setOnClickListener(R.id.close, object : View.OnClickListener { //关闭
                                        override fun onClick(v: View) {
                                            dialog.dismiss()
                                            initMasking()
                                        }
                                    })

                                    // Dismisses the dialog before opening the detail page with
                                    // request code 2; the guide then waits for onActivityResult
                                    // instead of starting here.
                                    holder.getView<Banner>(R.id.iv).setOnBannerListener(object :OnBannerListener{
                                        override fun OnBannerClick(position: Int) {
                                            dialog.dismiss()
                                            val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                            intent.putExtra("title", b.data[position].title)
                                            intent.putExtra("time", b.data[position].createAt)
                                            intent.putExtra("url", b.data[position].url)
                                            intent.putExtra("title2", b.data[position].subhead)
                                            intent.putExtra("small", b.data[position].smallImageAddr)
                                            startActivityForResult(intent, 2)
                                        }
                                    })

                                }

                            })
                            .setMargin(20)
                            .setOutCancel(false)    // 设置外部是否可点击
                            .setAnimStyle(R.style.EnterExitAnimation)   // 设置dialog动画
                            .show(fragmentManager)
                } else {
                  // Empty list: the dialog is skipped and the chain goes straight to the guide
                  // step.
                  initMasking()
                }
            }


        })
    }

    /**
     * Shows the expansion-count badge: rlNum is hidden for a count of zero or less, otherwise
     * number and container are shown with a font size that shrinks as the digit count grows.
     */
    private fun getSnNum() {
        UserMapper.expandNum(object : OkGoStringCallBack<JpushMsg>(context!!, JpushMsg::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: JpushMsg) {
                if (bean.data > 0) {
                    // tvNums is made visible again here because a location "0" badge response
                    // hides it.
                    requireView().findViewById<TextView>(R.id.tvNums).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rlNum).visibility = View.VISIBLE
                    // Digit count picks the size: 7 gives 10f, 42 gives 9f, 123 gives 7f, and any
                    // count of four or more digits, such as 1500, shows "999+" at 5f.
                    if (bean.data.toString().length == 1) {
                        requireView().findViewById<TextView>(R.id.tvNums).textSize = 10f
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else if (bean.data.toString().length == 2) {
                        requireView().findViewById<TextView>(R.id.tvNums).textSize = 9f
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else if (bean.data.toString().length == 3) {
                        requireView().findViewById<TextView>(R.id.tvNums).textSize = 7f
                        requireView().findViewById<TextView>(R.id.tvNums).text = bean.data.toString()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNums).textSize = 5f
                        requireView().findViewById<TextView>(R.id.tvNums).text = "999+"
                    }

                } else {
                    // Only the container is hidden; tvNums keeps whatever visibility it last had.
                    requireView().findViewById<RelativeLayout>(R.id.rlNum).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Swaps the message icon: true selects whitemessage and false selects message_white; it uses
     * requireView(), so the view must exist when this is called.
     */
    fun setMessage(flag: Boolean) {
        if (flag) {
            requireView().findViewById<ImageView>(R.id.a_right_icon).setImageResource(R.mipmap.whitemessage)
        } else {
            requireView().findViewById<ImageView>(R.id.a_right_icon).setImageResource(R.mipmap.message_white)
        }

    }

    //轮播图
    fun getLunbo() {
        // Loads the carousel and calls setLunbo only for a non-empty list while the fragment is
        // still added, because setLunbo reads resources and requireView().
        UserMapper.LunboList(object : OkGoStringCallBack<LunboBean>(context!!, LunboBean::class.java, false) {
            override fun onSuccess2Bean(bean: LunboBean) {
                if (bean.data.size > 0 && isAdded) {
                    setLunbo(bean.data)
                }
            }
        })
    }

    /**
     * Sizes the frame and the pager to the full screen width with a height of 0.5625 times that
     * width, e.g. 1080 px wide gives (1080 × 0.5625).toInt() = 607 px high, then installs a
     * looping PicAdapter and ties the indicator to the pager.
     */
    private fun setLunbo(listt: List<LunboBean.DataBean>) {
        val size = resources.displayMetrics
        val linearParams = requireView().findViewById<FrameLayout>(R.id.fm).getLayoutParams() //取控件当前的布局参数
        linearParams.width = size.widthPixels// 宽设为屏幕宽度
        linearParams.height = (linearParams.width * 0.5625).toInt()
        requireView().findViewById<FrameLayout>(R.id.fm).setLayoutParams(linearParams) //应用设置好的布局参数


        val layoutParams = requireView().findViewById<LoopViewPager>(R.id.viewpager).getLayoutParams() //取控件当前的布局参数
        layoutParams.width = size.widthPixels// 宽设为屏幕宽度
        layoutParams.height = (layoutParams.width * 0.5625).toInt()
        requireView().findViewById<LoopViewPager>(R.id.viewpager).setLayoutParams(layoutParams) //应用设置好的布局参数

        // A new adapter is set on each call, and getLunbo runs on every onResume, so the slides
        // are rebuilt from the latest list each time.
        requireView().findViewById<LoopViewPager>(R.id.viewpager).setAdapter(PicAdapter(activity, listt))
        requireView().findViewById<LoopViewPager>(R.id.viewpager).setLooperPic(true)
        requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(requireView().findViewById<LoopViewPager>(R.id.viewpager))


    }

    //引导
    fun initMasking() {
        // Shows the two-page highlight guide only while the stored guide flag is shorter than
        // three characters; after showing it stores "yes", three characters long, so later calls
        // from getPop or onActivityResult skip the guide.
        if (BaseApplication.getFirstGuide(context!!).length < 3) {


            // Highlight decoration: a red 5-pixel outline drawn 20 px inside the highlight's top
            // and bottom edges, so a rectangle from top 100 to bottom 300 is outlined from 120 to
            // 280.
            val options1 = HighlightOptions.Builder()
                    .setOnHighlightDrewListener { canvas, rectF ->
                        val paint = Paint()
                        paint.setColor(Color.RED)
                        paint.setStyle(Paint.Style.STROKE)
                        paint.setStrokeWidth(5f)
                        canvas.drawRect(rectF.left, rectF.top + 20, rectF.right, rectF.bottom - 20, paint)
                    }
                    .build()


            // alwaysShow(true) leaves the show-once rule to the flag check above; pages appear in
            // order, first the machine-shop tile and then the merchant tile, and each can be
            // dismissed by a tap anywhere.
            NewbieGuide.with(this)
                    .setLabel("guide1")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(true)
                            .addHighLightWithOptions(requireView().findViewById<LinearLayout>(R.id.jiju_shangcheng), HighLight.Shape.CIRCLE, options1)
                            .setLayoutRes(R.layout.view_guide_simple3)
                    )
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(true)
                            .addHighLightWithOptions(requireView().findViewById<LinearLayout>(R.id.shanghu_kuozhan), HighLight.Shape.CIRCLE, options1)
                            .setLayoutRes(R.layout.view_guide_simple)
                    )

                    .show()

            // The flag is written right after show() is called, so the guide counts as seen even
            // if it is cancelled at once.
            BaseApplication.setFirstGuide(context!!, "yes")
        }
    }


    //活动获取
    fun gethuodong() {
        // Attaches the "more" handler, then requests one page of activities and fills up to three
        // cards; since a view holds a single click listener, each onResume call replaces the
        // previous handler.
        requireView().findViewById<LinearLayout>(R.id.ll_more_huodong).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val properties1 = Properties()
                properties1.setProperty("name", "精彩活动更多点击")
                StatService.trackCustomKVEvent(context, "click_activity", properties1)
                val intent = Intent(context!!, HotactivityActivity::class.java)
                this@AFragment.startActivity(intent)
            }
        })

        UserMapper.huodong(page.toString() + "", size.toString() + "", object : OkGoStringCallBack<HuoDongBean>(context!!, HuoDongBean::class.java, false) {
            override fun onSuccess2Bean(b: HuoDongBean) {
                // The item count picks the layout: 0 hides all three cards, and 1 to 3 show that
                // many cards and fill titles, images and click targets in order. A count above
                // three matches no branch and leaves the cards as the last call set them.
                when (b.data.content.size) {
                    0 -> {
                        huodong1!!.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.huodong2).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.huodong3).visibility = View.GONE
                    }
                    1 -> {
                        huodong1!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.huodong2).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.huodong3).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.huodong_title1).text = b.data.content[0].title
                        requireView().findViewById<SimpleDraweeView>(R.id.image1).setImageURI("http://images.example/" + b.data.content[0].imageAddr)
                        // Each card's handler captures this response's entry and passes title,
                        // createAt, url, subhead and smallImageAddr to ActivityDetailActivity,
                        // started through the context rather than for a result.
                        huodong1!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[0].title)
                                intent.putExtra("time", b.data.content[0].createAt)
                                intent.putExtra("url", b.data.content[0].url)
                                intent.putExtra("title2", b.data.content[0].subhead)
                                intent.putExtra("small", b.data.content[0].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })

                    }
                    2 -> {
                        huodong1!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.huodong2).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.huodong3).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.huodong_title1).text = b.data.content[0].title
                        requireView().findViewById<SimpleDraweeView>(R.id.image1).setImageURI("http://images.example/" + b.data.content[0].imageAddr)
                        requireView().findViewById<TextView>(R.id.huodong_title2).text = b.data.content[1].title
                        requireView().findViewById<SimpleDraweeView>(R.id.image2).setImageURI("http://images.example/" + b.data.content[1].imageAddr)
                        huodong1!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[0].title)
                                intent.putExtra("time", b.data.content[0].createAt)
                                intent.putExtra("url", b.data.content[0].url)
                                intent.putExtra("title2", b.data.content[0].subhead)
                                intent.putExtra("small", b.data.content[0].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })
                        requireView().findViewById<LinearLayout>(R.id.huodong2).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[1].title)
                                intent.putExtra("time", b.data.content[1].createAt)
                                intent.putExtra("url", b.data.content[1].url)
                                intent.putExtra("title2", b.data.content[1].subhead)
                                intent.putExtra("small", b.data.content[1].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })

                    }
                    // With three items every card is visible; content[2] is read only in this
                    // branch, so each branch indexes within the list's size.
                    3 -> {
                        huodong1!!.visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.huodong2).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.huodong3).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.huodong_title1).text = b.data.content[0].title
                        requireView().findViewById<SimpleDraweeView>(R.id.image1).setImageURI("http://images.example/" + b.data.content[0].imageAddr)
                        requireView().findViewById<SimpleDraweeView>(R.id.image2).setImageURI("http://images.example/" + b.data.content[1].imageAddr)
                        requireView().findViewById<SimpleDraweeView>(R.id.image3).setImageURI("http://images.example/" + b.data.content[2].imageAddr)
                        requireView().findViewById<TextView>(R.id.huodong_title2).text = b.data.content[1].title
                        requireView().findViewById<TextView>(R.id.huodong_title3).text = b.data.content[2].title
                        huodong1!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[0].title)
                                intent.putExtra("time", b.data.content[0].createAt)
                                intent.putExtra("url", b.data.content[0].url)
                                intent.putExtra("title2", b.data.content[0].subhead)
                                intent.putExtra("small", b.data.content[0].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })
                        requireView().findViewById<LinearLayout>(R.id.huodong2).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[1].title)
                                intent.putExtra("time", b.data.content[1].createAt)
                                intent.putExtra("url", b.data.content[1].url)
                                intent.putExtra("title2", b.data.content[1].subhead)
                                intent.putExtra("small", b.data.content[1].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })
                        requireView().findViewById<LinearLayout>(R.id.huodong3).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent(context!!, ActivityDetailActivity::class.java)
                                intent.putExtra("title", b.data.content[2].title)
                                intent.putExtra("time", b.data.content[2].createAt)
                                intent.putExtra("url", b.data.content[2].url)
                                intent.putExtra("title2", b.data.content[2].subhead)
                                intent.putExtra("small", b.data.content[2].smallImageAddr)
                                context!!.startActivity(intent)

                            }
                        })
                    }
                }
            }
        })
    }

    //头条
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun xiaoniuToutiao() {
        // Replaces the headline list with the response by clearing before addAll, so repeated
        // loads do not stack items.
        UserMapper.toutiaoList(object : OkGoStringCallBack<TouTiaoBean>(context!!, TouTiaoBean::class.java, false) {
            override fun onSuccess2Bean(bean: TouTiaoBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }

        })
    }

    /**
     * Fills available income, total promotion income and invitee count, and caches the formatted
     * total in ttt for the eye toggle.
     */
    private fun getTuiGuang() {
        UserMapper.generalizeMoney(object : OkGoStringCallBack<TuiGuangBean>(context!!, TuiGuangBean::class.java, false) {
            override fun onSuccess2Bean(bean: TuiGuangBean) {
                // Returns early when the view is gone, since requireView() below throws for a
                // fragment without a view.
                if (view == null) return
                requireView().findViewById<TextView>(R.id.reality_money2).text = getNum(bean.data.promotionAvilableIncome)
                ttt = getNum(bean.data.promotionAllIncome)
                // getNum formats the raw amount, and the same formatting feeds both ttt and the
                // text, so the two stay equal.
                requireView().findViewById<TextView>(R.id.tuiguang_yj).text = getNum(bean.data.promotionAllIncome)
                requireView().findViewById<TextView>(R.id.register_user2).text = bean.data.promotionInviterNum.toString()

            }
        })

    }

    /**
     * Chooses between two panels from isSupV1: true shows ll_zjyl and view13, otherwise ll_smart
     * and view12 are shown and the tier icons are set from currentS.
     */
    private fun getSmartPos() {
        UserMapper.smartPos(object : OkGoStringCallBack<SmartV1Bean>(context!!, SmartV1Bean::class.java, false) {
            override fun onSuccess2Bean(bean: SmartV1Bean) {
                if (bean.data.isSupV1 == true) {//是否是智能章，是就不显示这个
                    requireView().findViewById<LinearLayout>(R.id.ll_smart).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_zjyl).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view12).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view13).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_zjyl).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_smart).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view12).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view13).visibility = View.GONE


                    // currentS from 0 to 5 marks one position: the even values 0, 2 and 4 make
                    // water0, water2 or water4 visible, and the odd values 1, 3 and 5 switch
                    // water1, water3 or water5 to its "s" background. For example, currentS 3
                    // hides all even markers and uses water_wan5s; any other value leaves the
                    // icons as they were.
                    if (bean.data.currentS == 0) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data.currentS == 1) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4s)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data.currentS == 2) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data.currentS == 3) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5s)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data.currentS == 4) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6)
                    } else if (bean.data.currentS == 5) {
                        requireView().findViewById<ImageView>(R.id.water0).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water1).setBackgroundResource(R.mipmap.water_wan4)
                        requireView().findViewById<ImageView>(R.id.water2).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water3).setBackgroundResource(R.mipmap.water_wan5)
                        requireView().findViewById<ImageView>(R.id.water4).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.water5).setBackgroundResource(R.mipmap.water_wan6s)
                    }
                }
            }
        })
    }

    /**
     * Shows this month's volume and accumulated income, caching the formatted volume in ttt2 so
     * the eye toggle can restore it.
     */
    private fun getVolumeThisMonth() {
        UserMapper.volumeThisMonth(object : OkGoStringCallBack<BenYueYeJiBean>(context!!, BenYueYeJiBean::class.java, false) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess2Bean(bean: BenYueYeJiBean) {
                ttt2 = getNum(bean.data.allAmount)
                requireView().findViewById<TextView>(R.id.jiaoyi_zongliang).text = getNum(bean.data.allAmount)
                // The accumulated income sits inside a fixed label with two spaces on each side of
                // the formatted number.
                requireView().findViewById<TextView>(R.id.jiaoyi_jinzhang).setText("累计收益  " + getNum(bean.data.allIncome) + "  元")
            }
        })
    }

    /**
     * Shows one badge chosen by location and hides the others through the matching initRed helper,
     * then loads the expansion count unless the location is "0".
     */
    private fun getRedInfo() {
        UserMapper.getRedInform(object : OkGoStringCallBack<ShowRedBean>(context!!, ShowRedBean::class.java, false) {
            override fun onSuccess2Bean(b: ShowRedBean) {
                if (b.data != null) {
                    // Location to badge: "0" to red0, "1" to red1, "2" to red2, "4" to red3, "5"
                    // to red4, "6" to red5; location "0" also hides tvNums. A value such as "3"
                    // matches no branch, so the badges keep their previous state.
                    if (b.data.location == "0") {
                        requireView().findViewById<TextView>(R.id.tvNums).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.red0).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.red0).text = b.data.notice.toString()
                        initRed()
                    } else if (b.data.location == "1") {
                        requireView().findViewById<TextView>(R.id.red1).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.red1).text = b.data.notice.toString()
                        initRed2()
                    } else if (b.data.location == "2") {
                        red2!!.visibility = View.VISIBLE
                        red2!!.text = b.data.notice.toString()
                        initRed3()
                    } else if (b.data.location == "4") {
                        requireView().findViewById<TextView>(R.id.red3).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.red3).text = b.data.notice.toString()
                        initRed4()
                    } else if (b.data.location == "5") {
                        requireView().findViewById<TextView>(R.id.red4).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.red4).text = b.data.notice.toString()
                        initRed5()
                    } else if (b.data.location == "6") {
                        requireView().findViewById<TextView>(R.id.red5).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.red5).text = b.data.notice.toString()
                        initRed6()
                    }
                    // 红点在位置0时不显示扩展数
                    if (b.data.location != "0") {
                        getSnNum()//扩展
                    }
                } else {
                    // No badge data: the expansion count still loads, and initRe7 hides all six
                    // badges.
                    getSnNum()//扩展
                    initRe7()
                }
            }
        })
    }

    /**
     * Hides all six badges; used when the server returns no badge data.
     */
    private fun initRe7() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }

    /**
     * Each initRed helper hides the five badges other than the one its location shows; this one
     * leaves red5 untouched.
     */
    private fun initRed6() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
    }

    /**
     * Leaves red4 alone for location "5" and hides the other five.
     */
    private fun initRed5() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }

    /**
     * Leaves red3 alone for location "4" and hides the other five.
     */
    private fun initRed4() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }

    /**
     * Leaves red2 alone for location "2" and hides the other five.
     */
    private fun initRed3() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }

    /**
     * Leaves red1 alone for location "1" and hides the other five.
     */
    private fun initRed2() {
        requireView().findViewById<TextView>(R.id.red0).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }

    /**
     * Leaves red0 alone for location "0" and hides the other five.
     */
    private fun initRed() {
        requireView().findViewById<TextView>(R.id.red1).visibility = View.GONE
        red2!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.red5).visibility = View.GONE
    }
    /**
     * Checks only the result code, not the request code: any returning activity that sets result
     * 3, such as the banner detail started with request code 2, leads on to the guide step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3) {
            initMasking()
        }
    }
}
