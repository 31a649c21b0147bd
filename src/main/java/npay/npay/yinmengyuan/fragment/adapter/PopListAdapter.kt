/*
 * Supplies SnHuaBean.DataBean items to a RecyclerArrayAdapter list, and each row gets a
 * PopListHolder that shows the serial and type fields next to a selection check box.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.SnHuaBean

class PopListAdapter : RecyclerArrayAdapter<SnHuaBean.DataBean> {

    constructor(context: Context) : super(context)

    /**
     * viewType is ignored, so all rows share one holder class and layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnHuaBean.DataBean> {
        return PopListHolder(parent)
    }
}
