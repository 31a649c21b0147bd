/*
 * Shows a vertical list in fragment_daifukuan's EasyRecyclerView, backed by DaiFuKuanAdapter and
 * filled with the fixed strings "0", "1" and "2". All setup runs from onViewCreated each time the
 * view is created, and adds a thin divider between rows.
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

import npay.npay.yinmengyuan.fragment.adapter.DaiFuKuanAdapter

class DaifukuanFragment:Fragment(){
    /**
     * Set only in initList; any access before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter:DaiFuKuanAdapter
    /**
     * Kept across view recreation and appended to on every initList call. Three entries become six
     * after the view is created twice, and the fresh adapter gets all of them.
     */
    var sLit:MutableList<String> =ArrayList<String>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_daifukuan, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        adapter= DaiFuKuanAdapter(context!!)
        view!!.findViewById<EasyRecyclerView>(R.id.daifukuan_recyclerView).adapter=adapter
        view!!.findViewById<EasyRecyclerView>(R.id.daifukuan_recyclerView).setLayoutManager(LinearLayoutManager(context))
        val paintColor = Color.parseColor("#f4f4f4")
        // Arguments are color, height 2 and no side padding. The last row gets a divider, but a
        // header or footer does not.
        val itemDecoration = DividerDecoration(paintColor, 2, 0, 0)
        itemDecoration.setDrawLastItem(true)
        itemDecoration.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.daifukuan_recyclerView).addItemDecoration(itemDecoration)
        sLit.add("0")
        sLit.add("1")
        sLit.add("2")
        adapter.addAll(sLit)
    }
}
