/*
 * Backs a pager with a list of fragments and a parallel array of titles, both indexed by page
 * position.
 */
package com.fenroren.xiaoniu.fragment.fragment.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import java.util.ArrayList

class MyViewPagerAdapter(fm: FragmentManager, private val mList: ArrayList<Fragment>?,
                         private val titles: Array<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return this.mList!![position]
    }

    override fun getCount(): Int {
        // A null list counts as zero pages, so the pager shows none.
        return if (mList == null) 0 else mList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }


}
