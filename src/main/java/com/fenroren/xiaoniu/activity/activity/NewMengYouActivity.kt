/*
 * Shows a list from UserMapper.newMengyou with pull-to-refresh. startAction builds the adapter and
 * sets up the list. onResume and the refresh gesture both call onRefresh, which replaces the
 * adapter's contents with the server data. adapter is lateinit, so initPrepare must run before the
 * first onRefresh.
 */
package com.fenroren.xiaoniu.activity.activity

import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.adapter.NewMyouAdapter
import com.fenroren.xiaoniu.activity.bean.NewMyBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_new_meng_you.*
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class NewMengYouActivity : BaseActivity() ,SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        UserMapper.newMengyou(object :OkGoStringCallBack<NewMyBean>(this,NewMyBean::class.java, false){
            override fun onSuccess2Bean(bean: NewMyBean) {
                // Clearing before addAll replaces the rows instead of appending, so repeated
                // refreshes never duplicate entries.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })

    }

    override fun setLayoutId(): Int=R.layout.activity_new_meng_you
    lateinit var adapter: NewMyouAdapter
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("新增服务商")
        initPrepare()
    }

    private fun initPrepare() {
        adapter = NewMyouAdapter(this)
        newMy_recyclerView.adapter=adapter
        val linearLayoutManager = LinearLayoutManager(this)
        newMy_recyclerView.layoutManager = linearLayoutManager
        // Pull-to-refresh calls onRefresh because this activity is registered as the listener.
        newMy_recyclerView.setRefreshListener(this)

        // Divider of height 2 with no side padding. It is drawn after the last item but not around
        // a header or footer.
        DividerDecoration(Color.parseColor("#f4f4f4"), 2, 0, 0).apply {
            setDrawLastItem(true)
            setDrawHeaderFooter(false)
            newMy_recyclerView.addItemDecoration(this)
        }

    }

    override fun onResume() {
        super.onResume()
        // The list reloads each time the screen comes back to the front.
        onRefresh()
    }
}
