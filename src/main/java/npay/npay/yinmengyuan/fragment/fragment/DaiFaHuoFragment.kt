/*
 * Shows a vertical list in fragment_daifahuo's EasyRecyclerView, backed by DaiFaHuoAdapter and
 * filled with the fixed strings "0", "1" and "2". All setup runs from onViewCreated, once per view
 * creation, and puts a light divider between rows.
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

import npay.npay.yinmengyuan.fragment.adapter.DaiFaHuoAdapter

class DaiFaHuoFragment:Fragment(){
    /**
     * Assigned only in initList, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter:DaiFaHuoAdapter
    /**
     * This list outlives the view, and initList appends to it each time. After a second
     * onViewCreated it holds six entries, and the new adapter receives all of them.
     */
    var sLit:MutableList<String> =ArrayList<String>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_daifahuo, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        adapter= DaiFaHuoAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).adapter=adapter
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).setLayoutManager(LinearLayoutManager(context))
        val paintColor = Color.parseColor("#f4f4f4")
        // Arguments are color, height 2 and zero left and right padding. The divider is drawn
        // after the last row but not around a header or footer.
        val itemDecoration = DividerDecoration(paintColor, 2, 0, 0)
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.daifahuo_recyclerView).addItemDecoration(itemDecoration)
        sLit.add("0")
        sLit.add("1")
        sLit.add("2")
        adapter.addAll(sLit)
    }
}
