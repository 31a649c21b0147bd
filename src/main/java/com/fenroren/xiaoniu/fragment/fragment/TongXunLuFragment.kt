/*
 * Shows a two-tab contact screen. Once the view exists, it builds two child fragments and shows
 * the first one in the txl_fl container. Tapping a tab restyles both tabs, then switches to that
 * tab's child fragment. The search control records an analytics event and opens SearchActivity.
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

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.SearchActivity
import com.tencent.stat.StatService
import kotlinx.android.synthetic.main.tongxunlu_fragment.*

import java.util.Properties

class TongXunLuFragment : Fragment() {
    /**
     * Index order matters: 0 is Mengyou_fragment and 1 is Shanghu_fragment, and the click handlers
     * switch by these indices.
     */
    val fragments = java.util.ArrayList<Fragment>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.tongxunlu_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView because the synthetic view references such as
        // rl_mengyou_txl only resolve after the inflated view is attached.
        initPrePare()
    }


    @SuppressLint("ResourceType")
    private fun initPrePare() {
        fragments.add(Mengyou_fragment())
        fragments.add(Shanghu_fragment())
        // Index 0 is shown at first so the visible child matches the Mengyou tab's starting style.
        FragmentHelper.switchFragment(childFragmentManager, fragments, 0, R.id.txl_fl, 0, 0)
        rl_mengyou_txl.setOnClickListener {
            rl_mengyou_txl.setBackgroundResource(R.drawable.rl_shape)
            rl_sh_txl.setBackgroundResource(R.drawable.rl_shape2)
            tv_mengyou_txl2.setTextColor(Color.parseColor("#FFFFFF"))
            tv_sh_txl2.setTextColor(Color.parseColor("#EA6001"))
            FragmentHelper.switchFragment(childFragmentManager, fragments, 0, R.id.txl_fl, 0, 0)
        }
        rl_sh_txl.setOnClickListener {
            // The Mengyou tab uses a different pair of drawables here than the pair it uses in its
            // own selected state.
            rl_mengyou_txl.setBackgroundResource(R.drawable.rl_shape4)
            rl_sh_txl.setBackgroundResource(R.drawable.rl_shape3)
            tv_mengyou_txl2.setTextColor(Color.parseColor("#EA6001"))
            tv_sh_txl2.setTextColor(Color.parseColor("#FFFFFF"))
            FragmentHelper.switchFragment(childFragmentManager, fragments, 1, R.id.txl_fl, 0, 0)

        }
        search_txl.setOnClickListener {

                var searchProperties = Properties()
                searchProperties.setProperty("name", "\u670d\u52a1\u641c\u7d22\u70b9\u51fb")
                // The tracking call runs before startActivity, so the click is recorded before the
                // search screen opens.
                StatService.trackCustomKVEvent(context, "click_service_search", searchProperties)
                var intent = Intent(context, SearchActivity::class.java)
                startActivity(intent)

        }
    }
}
