/*
 * Keeps HuoDongBean.DataBean.ContentBean items in the list that RecyclerArrayAdapter holds. It
 * returns a new HotHuoDongHolder for every row, whatever the view type.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.HuoDongBean

class HotHuoDongAdapter(context: Context) : RecyclerArrayAdapter<HuoDongBean.DataBean.ContentBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HuoDongBean.DataBean.ContentBean> {
        return HotHuoDongHolder(parent);
    }
}
