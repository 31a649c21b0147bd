/*
 * Row holder for ZzwBean.DataBean that inflates the activity_login layout and binds none of the
 * item's fields. setData only passes the item on to BaseViewHolder.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ZzwBean

class ZzwViewHolder(parent: ViewGroup) :
    BaseViewHolder<ZzwBean.DataBean>(parent, R.layout.activity_login) {

    override fun setData(data: ZzwBean.DataBean) {
        super.setData(data)
    }
}
