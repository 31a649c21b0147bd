/*
 * Searches for items to unbind and lists them. The search view's click sends the text of et_search
 * to UserMapper.find4Unbind, and each successful response replaces the rows of a JieBangAdapter.
 * That adapter backs a vertical list with thin dividers.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.JieBangBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_jie_bang.*

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.fragment.adapter.JieBangAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class JieBangActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_jie_bang
    }



    /**
     * Set in startAction before the click listener exists, so the search callback can always reach
     * it.
     */
    lateinit var adapter :JieBangAdapter

    override fun startAction() {
        setTitleCenter("解绑")
showLeftBackButton()
        adapter = JieBangAdapter(this)
        jiebang_recyclerView.setAdapter(adapter)

        val programLinearLayoutManager = LinearLayoutManager(this)
        jiebang_recyclerView.setLayoutManager(programLinearLayoutManager)

        // Light grey divider, 2 px tall, with zero padding on both sides; it is also drawn under
        // the last row but not around header or footer.
        val decoration = DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0)
        decoration.setDrawLastItem(true)
        decoration.setDrawHeaderFooter(false)
        jiebang_recyclerView.addItemDecoration(decoration)

        search.setOnClickListener {

            UserMapper.find4Unbind(et_search.text.toString(),object:OkGoStringCallBack<JieBangBean>(this,JieBangBean::class.java){
                override fun onSuccess2Bean(bean: JieBangBean) {
                  // Clearing first makes each search replace the previous results instead of
                  // appending; an empty data list leaves the list blank.
                  adapter.clear()
                    adapter.addAll(bean.data)
                }


            })
        }
    }

}
