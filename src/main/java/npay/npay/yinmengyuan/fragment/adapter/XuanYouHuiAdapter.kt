/*
 * Supplies rows for a list of XuanYouHuiBean.DataBean. RecyclerArrayAdapter stores the items, and
 * OnCreateViewHolder returns a new XuanYouHuiHolder, which does all of the binding and selection.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.fenroren.xiaoniu.activity.bean.XuanYouHuiBean

class XuanYouHuiAdapter(context: Context):RecyclerArrayAdapter<XuanYouHuiBean.DataBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<XuanYouHuiBean.DataBean> {
       return XuanYouHuiHolder(parent)
    }
}
