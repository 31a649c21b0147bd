/*
 * Shows a list of JiangliBean entries that is loaded once, when the view is created. onCreateView
 * inflates the layout. onViewCreated then binds a JiangliAdapter and a vertical
 * LinearLayoutManager to the recycler view and calls UserMapper.award with the "key" argument.
 * When the response parses, the callback replaces the adapter contents with bean.data. There is no
 * refresh or paging.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jude.easyrecyclerview.EasyRecyclerView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.fragment.fragment.bean.JiangliBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.JiangliAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

class JiangliFragment : Fragment() {
    /**
     * Assigned in onViewCreated before the request is sent, so the success callback always finds
     * it initialised.
     */
    lateinit var adapter: JiangliAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_jiangli, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs an attached fragment and arguments holding "key"; the !! operators throw if either
        // is null.
        adapter = JiangliAdapter(context!!)
        this.view!!.findViewById<EasyRecyclerView>(R.id.jiangli_recyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        this.view!!.findViewById<EasyRecyclerView>(R.id.jiangli_recyclerView).layoutManager =
            layoutManager
        UserMapper.award(
            arguments!!.getString("key"),
            object : OkGoStringCallBack<JiangliBean>(context!!, JiangliBean::class.java, false) {
                override fun onSuccess2Bean(bean: JiangliBean) {
                    // Clearing first means a repeated response replaces the list rather than
                    // appending a duplicate copy.
                    adapter.clear()
                    adapter.addAll(bean.data)
                }
            })
    }


}
