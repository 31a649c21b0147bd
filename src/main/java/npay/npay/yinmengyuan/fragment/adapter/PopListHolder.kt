package npay.npay.yinmengyuan.fragment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.SnHuaBean

/**
 * Binds a device row (sn, typeApp, typePos) and keeps its check box in step with the item's select
 * flag.
 */
class PopListHolder : BaseViewHolder<SnHuaBean.DataBean> {

    constructor(parent: ViewGroup) : super(parent, R.layout.question_item2) {
    }

    /**
     * The check box state is set from the item's select flag here, so a recycled row shows the
     * checked state of the item it now holds.
     */
    override fun setData(data: SnHuaBean.DataBean) {
        super.setData(data)

        var tv1 = itemView!!.findViewById<TextView>(R.id.tv1)
        var tv2 = itemView!!.findViewById<TextView>(R.id.tv2)
        var tv3 = itemView!!.findViewById<TextView>(R.id.tv3)
        var box = itemView.findViewById<CheckBox>(R.id.q_check)

        tv1.text = data.sn
        tv2.text = data.typeApp
        tv3.text = data.typePos
        box.isChecked = data.isSelect

        // tapping the row toggles the check box and the item's selection together
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if (box.isChecked){
                    box.isChecked = false
                    data.setSelect(false)
                }else {
                    box.isChecked = true
                    data.setSelect(true)
                }
            }
        })
    }


}
