/*
 * Keeps AddressListBean.DataBean address entries in the list that RecyclerArrayAdapter holds. It
 * returns a new DiZhiGuanLiHolder for every row, whatever the view type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.AddressListBean

class DiZhiGuanLiAdapter(context: Context) : RecyclerArrayAdapter<AddressListBean.DataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressListBean.DataBean> {
        return DiZhiGuanLiHolder(parent)
    }
}
