/*
 * Shows a fixed list of three string rows, "0", "1" and "2", through NewAdapter in an
 * EasyRecyclerView with thin light-grey dividers, and nothing is fetched or refreshed.
 * onViewCreated calls initList, which sets the adapter, layout manager and divider before filling
 * the rows.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.fenroren.xiaoniu.R

import npay.npay.yinmengyuan.fragment.adapter.NewAdapter

class NewFragment : Fragment() {
    lateinit var adapter: NewAdapter
    /**
     * Holds the rows handed to the adapter, and initList refills it each time it runs.
     */
    var sLit : MutableList<String> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList reads view, which is only set once onCreateView has returned, so it runs here.
        initList()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        adapter = NewAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).adapter = adapter
        val mLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).setLayoutManager(mLayoutManager)
        val color = Color.parseColor("#f4f4f4")
        // The divider is 2 high, with 0 padding on the left and right.
        val decoration = DividerDecoration(color, 2, 0, 0)
        // A divider also follows the last row, but none is drawn around header or footer views.
        decoration.setDrawLastItem(true)
        decoration.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.new_recyclerView).addItemDecoration(decoration)
        // sLit is cleared first, so running initList again shows the same three rows.
        sLit.clear()
        sLit.add("0")
        sLit.add("1")
        sLit.add("2")
        adapter.addAll(sLit)
    }

}
