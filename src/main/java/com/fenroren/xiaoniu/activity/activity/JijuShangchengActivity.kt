/*
 * Shows a goods category screen: a 4-column grid of category titles above a ViewPager with one
 * QuanBuFragment per category. startAction prepares the cart icon, starts the category request and
 * attaches the grid adapter. When the request succeeds, the callback fills the shared companion
 * list and the page list, then wires up the pager. From then on, swiping the pager or tapping a
 * title rewrites every select flag in that same list, so the highlighted title and the visible
 * page stay on one position.
 */
package com.fenroren.xiaoniu.activity.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.xiaoniu.activity.adapter.RvTitleAdapter
import com.fenroren.xiaoniu.activity.bean.GoodCateBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_jiju_shangcheng.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.fragment.QuanBuFragment
import npay.npay.yinmengyuan.mapper.UserMapper

class JijuShangchengActivity : BaseActivity() {
    lateinit var adapter: RvTitleAdapter
    private var fragmentList: MutableList<Fragment> = ArrayList()

    companion object {
        // Shared by every instance and cleared on each successful fetch. Its indices match
        // fragmentList's because both are built from bean.data in the same order, so a list
        // position is also a pager position.
        var list  = ArrayList<GoodCateBean.DataBean>()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_jiju_shangcheng
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("机具物料")

        right_icon.setImageResource(R.mipmap.gouwuche)
        right_icon.visibility = View.VISIBLE
        right_icon.setOnClickListener {
            startActivity(Intent(this, GouWuCheActivity::class.java))
        }

        initTitle()

        initAdapter()
    }

    private fun initAdapter() {
        adapter = RvTitleAdapter(this)
        rv_title.setAdapter(adapter)
        var gridLayoutManager = GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_title.setLayoutManager(gridLayoutManager)
    }

    private fun initTitle() {
        UserMapper.getGoodCate(object : OkGoStringCallBack<GoodCateBean>(this@JijuShangchengActivity, GoodCateBean::class.java, false) {

            override fun onSuccess2Bean(bean: GoodCateBean) {

                // The first title is marked selected because the pager opens on page 0.
                bean.data[0].setSelect(true)
                list.clear()
                list.addAll(bean.data)
                adapter.clear()
                adapter.addAll(list)

                // one fragment per category
                for (i in bean.data.indices) {
                    val quanBuFragment = QuanBuFragment()
                    quanBuFragment.type = bean.data[i].name
                    fragmentList.add(quanBuFragment)
                }
                setSlidingTabsAndViewPager()
            }

        })

    }

    override fun onResume() {
        super.onResume()
        var intent: Intent = getIntent()
        // getIntent() still returns the launch intent, because onNewIntent below never calls
        // setIntent. A "go" extra delivered later is therefore handled in onNewIntent, not here.
        if (intent.getBooleanExtra("go", false)) {
            startActivity(Intent(this, WoDeDingDanActivity::class.java))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent!!.getBooleanExtra("go", false)) {
            startActivity(Intent(this, WoDeDingDanActivity::class.java))
            finish()
        }
    }

    private fun setSlidingTabsAndViewPager() {
        var myFragmentPagerAdapter: MyFragmentPagerAdapter = MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList)
        // ViewPager treats a limit below 1 as 1, so the pages next to the current one are still
        // created.
        vp.setOffscreenPageLimit(0)
        vp.setAdapter(myFragmentPagerAdapter)
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example with 4 categories: swiping to position 2 leaves the flags false, false,
            // true, false, and the whole grid is redrawn.
            override fun onPageSelected(position: Int) {
                for (i in list.indices) {
                    list.get(i).setSelect(i == position)
                }
                adapter.notifyDataSetChanged()
            }
        })
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                for (i in list.indices) {
                    list.get(i).setSelect(i == position)
                }
                adapter.notifyDataSetChanged()
                // Passing false jumps straight to the page with no scroll animation. If the
                // position changes, onPageSelected then repeats the same flag loop for it.
                vp.setCurrentItem(position, false)

            }

        })


    }

}
