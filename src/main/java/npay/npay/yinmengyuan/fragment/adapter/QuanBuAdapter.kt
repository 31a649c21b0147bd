/*
 * Adapter for GoodListBean.DataBean items that shows each one as a QuanBuHolder row with a square
 * image, a name and a price.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.GoodListBean

class QuanBuAdapter : RecyclerArrayAdapter<GoodListBean.DataBean> {

    constructor(context: Context) : super(context)

    /**
     * A new holder is made for every view type, so the list has one uniform layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GoodListBean.DataBean> {
        return QuanBuHolder(parent)
    }

}
