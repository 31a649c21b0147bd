/*
 * Shows the account's income screen: two lists filled from one type request, two balance figures
 * from a second request, a details link in the title bar and a withdraw button whose target screen
 * depends on whether a cash password is set. startAction sets up the title bar and then calls
 * initPrePare, which starts the list request, builds both RecyclerViews and wires the withdraw
 * button. Both request callbacks write into views and adapters owned by this activity. The type
 * callback relies on initAdapter having already assigned the adapters.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.Shouyi2Adapter
import com.fenroren.xiaoniu.activity.bean.IsSetPassBean
import com.fenroren.xiaoniu.activity.bean.ShouYi5Bean
import com.fenroren.xiaoniu.activity.bean.TypePosBean
import com.fenroren.xiaoniu.utils.getNum
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.stat.StatService
import java.util.Properties
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.ShouYiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class ShouYiActivity :BaseActivity(){
    override fun setLayoutId():Int {
        return R.layout.activity_shou_yi
    }

    /**
     * Both adapters are lateinit and are assigned only in initAdapter, so reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:ShouYiAdapter
    lateinit var adapter2:Shouyi2Adapter
    /**
     * Each list holds one "name1#*name0" string per entry: sLit for the tradition entries and
     * sLit2 for the smart ones. They are never cleared, and they are filled once per activity
     * because initList is reached only from startAction.
     */
    var sLit: MutableList<String> = ArrayList()
    var sLit2: MutableList<String> = ArrayList()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("收益")
        setRightText("明细")
        // Each tap records a custom stats event with a name property before opening
        // TixianmingxizActivity.
        findViewById<TextView>(R.id.right_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val prop = Properties()
                prop.setProperty("name", "账户明细点击")
                StatService.trackCustomKVEvent(this@ShouYiActivity, "click_yeji_mixi", prop)
                val it = Intent(this@ShouYiActivity, TixianmingxizActivity::class.java)
                startActivity(it)
            }
        })
        initPrePare()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initPrePare() {
        // initList runs before initAdapter, but only its callback touches the adapters. This order
        // works only while the response arrives after initAdapter has returned.
        initList()
        initAdapter()
        findViewById<TextView>(R.id.tx_Money).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val prop = Properties()
                prop.setProperty("name", "收益页面提现按钮点击")
                StatService.trackCustomKVEvent(this@ShouYiActivity, "click_yeji_tixian", prop)
                //查询提现密码是否设置
                UserMapper.isCashPasswordSet(object : OkGoStringCallBack<IsSetPassBean>(this@ShouYiActivity, IsSetPassBean::class.java) {
                    override fun onSuccess2Bean(bean: IsSetPassBean) {
                        // When isData is true the user goes straight to TiXianActivity, and when
                        // it is false they are sent to TiXianMiMaActivity instead.
                        if (bean.isData) {
                            val intent = Intent(context, TiXianActivity::class.java)
                            startActivity(intent)
                        } else {
                            val intent = Intent(context, TiXianMiMaActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }

        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initAdapter() {
        adapter = ShouYiAdapter(this)
        findViewById<RecyclerView>(R.id.shouyi_recyclerView).adapter = adapter
        // Nested scrolling is turned off on both lists. Each list gets its own vertical
        // LinearLayoutManager because a RecyclerView will not accept a layout manager already
        // attached to another one.
        findViewById<RecyclerView>(R.id.shouyi_recyclerView).isNestedScrollingEnabled = false
        val gridLayoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.shouyi_recyclerView).layoutManager=gridLayoutManager

        adapter2= Shouyi2Adapter(this)
        findViewById<RecyclerView>(R.id.shouyi2_recyclerView).adapter = adapter2
        findViewById<RecyclerView>(R.id.shouyi2_recyclerView).isNestedScrollingEnabled = false
        val gridLayoutManager2= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.shouyi2_recyclerView).layoutManager=gridLayoutManager2
    }

    private fun initList() {
        UserMapper.getType(object :OkGoStringCallBack<TypePosBean>(this@ShouYiActivity, TypePosBean::class.java,false){
            override fun onSuccess2Bean(bean: TypePosBean) {
                var size = bean.data.tradition.size
                for (i in 0 until size){
                    // Joins the two names with a "#*" separator, so name1 "A" and name0 "B" give
                    // "A#*B". An empty tradition list adds nothing.
                    sLit.add(bean.data.tradition[i].name1 + "#*"+ bean.data.tradition[i].name0)
                }
                var size2 = bean.data.smart.size
                for (i in 0 until size2){
                    sLit2.add(bean.data.smart[i].name1 + "#*"+ bean.data.smart[i].name0)
                }
                // Both adapters are filled in the same callback, and only after both lists have
                // been built.
                adapter.addAll(sLit)
                adapter2.addAll(sLit2)
            }

        })
        // getDetail is issued right after getType rather than from its callback, so the balance
        // figures do not wait for the lists.
        getDetail()
    }

    fun getDetail(){
        UserMapper.getXq(object : OkGoStringCallBack<ShouYi5Bean>(this@ShouYiActivity, ShouYi5Bean::class.java,false) {
            override fun onSuccess2Bean(bean: ShouYi5Bean) {
                // Each value goes through getNum before display: accountCanUse goes to
                // accountMoneyUsable and accountAllIncome goes to accountMoney.
                findViewById<TextView>(R.id.accountMoneyUsable).text = getNum(bean.data.accountCanUse)
                findViewById<TextView>(R.id.accountMoney).text = getNum(bean.data.accountAllIncome)
            }

        })
    }
}
