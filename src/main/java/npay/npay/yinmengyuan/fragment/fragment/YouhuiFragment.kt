/*
 * Shows one discount list chosen by the "key" argument. "1" loads UserMapper.myDiscountUnUsed, "2"
 * loads myDiscountUsed and "3" loads myDiscountExpired. The key is read before initList because
 * the adapter is built with key.toInt(). The list has no paging and no refresh: it loads once into
 * a cleared adapter. A numeric key other than 1 to 3, such as "4", leaves the list empty, since no
 * request is made.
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
import com.fenroren.xiaoniu.activity.bean.DaiBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.fragment.adapter.DaiAdapter
import npay.npay.yinmengyuan.mapper.UserMapper

@Suppress("PLUGIN_WARNING")
class YouhuiFragment : Fragment() {


    lateinit var adapter: DaiAdapter
    var key="" //1 未使用   2 已使用   3 已过期

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_youhui, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to come before initList, which passes the key into the adapter constructor.
        key=arguments!!.getString("key")
        initList()
        // Separate checks are fine here, because one string can match at most one of them.
        if (key=="1") getList1()
        if (key=="2") getList2()
        if (key=="3") getList3()


    }

    private fun initList() {
        // toInt throws NumberFormatException for a non-numeric key such as "", and this happens
        // before any list request is made.
        adapter = DaiAdapter(context!!,key.toInt())
        requireView().findViewById<EasyRecyclerView>(R.id.new_recyclerView).adapter = adapter
        requireView().findViewById<EasyRecyclerView>(R.id.new_recyclerView).layoutManager = LinearLayoutManager(context)

    }
    fun getList1(){
        UserMapper.myDiscountUnUsed(object : OkGoStringCallBack<DaiBean>(context!!, DaiBean::class.java, false) {
            override fun onSuccess2Bean(bean: DaiBean) {
                // Clears old rows before adding, so a repeated load shows only the latest
                // response.
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }
    fun getList2(){
        UserMapper.myDiscountUsed(object : OkGoStringCallBack<DaiBean>(context!!, DaiBean::class.java, false) {
            override fun onSuccess2Bean(bean: DaiBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }
    fun getList3(){
        UserMapper.myDiscountExpired(object : OkGoStringCallBack<DaiBean>(context!!, DaiBean::class.java, false) {
            override fun onSuccess2Bean(bean: DaiBean) {
                adapter.clear()
                adapter.addAll(bean.data)
            }
        })
    }
}
