/*
 * Shows one of two fragments in the fl_yhq container and switches between them when the yhq or dyq
 * tab is tapped. The fragments list is filled once in startAction, and the indices 0 and 1 passed
 * to FragmentHelper.switchFragment depend on the order the fragments are added. Each tap restyles
 * both tabs, so they always show opposite states. The toolbar is hidden, and the iv_backs area
 * closes the screen.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.DyqFragment
import com.fenroren.xiaoniu.fragment.fragment.FragmentHelper
import com.fenroren.xiaoniu.fragment.fragment.YhqFragment
import npay.npay.yinmengyuan.base.BaseActivity

class YouhuiquanActivity : BaseActivity() {

    /**
     * Index 0 holds the YhqFragment and index 1 the DyqFragment, and every switchFragment call
     * below relies on that order.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    @SuppressLint("ResourceType")
    override fun startAction() {

        // With the toolbar hidden, the iv_backs area is the back control on this screen, and it
        // simply finishes the activity.
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.iv_backs).setOnClickListener { finish() }

        val fragment = YhqFragment()
        val dyqFragment = DyqFragment()

        fragments.add(fragment)
        fragments.add(dyqFragment)
        // Shows index 0 (YhqFragment) before any tab is tapped.
        FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_yhq, 0, 0)

        // Restyles both tabs, not only the tapped one: yhq takes rl_shape with white text, and dyq
        // takes rl_shape2 with the other color.
        findViewById<RelativeLayout>(R.id.yhq).setOnClickListener {
            findViewById<RelativeLayout>(R.id.yhq).setBackgroundResource(R.drawable.rl_shape)
            findViewById<RelativeLayout>(R.id.dyq).setBackgroundResource(R.drawable.rl_shape2)
            findViewById<TextView>(R.id.tv_yhq).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.tv_dyq).setTextColor(Color.parseColor("#EA6001"))
            FragmentHelper.switchFragment(supportFragmentManager, fragments, 0, R.id.fl_yhq, 0, 0)
        }
        // Mirrors the yhq handler: dyq takes rl_shape3 with white text, yhq takes rl_shape4, and
        // index 1 is shown.
        findViewById<RelativeLayout>(R.id.dyq).setOnClickListener {
            findViewById<RelativeLayout>(R.id.yhq).setBackgroundResource(R.drawable.rl_shape4)
            findViewById<RelativeLayout>(R.id.dyq).setBackgroundResource(R.drawable.rl_shape3)
            findViewById<TextView>(R.id.tv_yhq).setTextColor(Color.parseColor("#EA6001"))
            findViewById<TextView>(R.id.tv_dyq).setTextColor(Color.parseColor("#FFFFFF"))
            FragmentHelper.switchFragment(supportFragmentManager, fragments, 1, R.id.fl_yhq, 0, 0)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_youhuiquan
    }
}
