/*
 * Shows one binding as two strings and lets the user remove it. Tapping jie opens a confirmation
 * dialog, and confirming sends data[1] to UserMapper.unbind. A successful response removes this
 * same list from the owning JieBangAdapter and shows a toast. The holder relies on its adapter
 * being a JieBangAdapter, and data must hold at least two entries.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.mapper.UserMapper

class JieBangHolder(parent: ViewGroup) : BaseViewHolder<List<String>>(parent, R.layout.jiebang_item_layout) {
    override fun setData(data: List<String>) {
        super.setData(data)
        val tv1 = itemView.findViewById<TextView>(R.id.tv1)
        val tv2 = itemView.findViewById<TextView>(R.id.tv2)
        val jie = itemView.findViewById<TextView>(R.id.jie)
        // Index 0 goes into tv1 and is named as the merchant in the dialog, and index 1 goes into
        // tv2 as the device number. A list shorter than two throws IndexOutOfBoundsException here.
        tv1.text = data[0]
        tv2.text = data[1]
        jie.setOnClickListener {
            // With cancelable(false) the back key does not dismiss the dialog. The negative button
            // takes no action, so nothing is sent unless the user confirms.
            MaterialDialog.Builder(context)
                    .cancelable(false)
                    .backgroundColor(Color.WHITE)
                    .content("即将解除设备编号${data[1]}与商户${data[0]}绑定关系")
                    .positiveText("确认")
                    .negativeText("取消")
                    .canceledOnTouchOutside(false)
                    .canceledOnTouchOutside(true)
                    .onPositive { _, _ ->
                        UserMapper.unbind(data[1],object : OkGoStringCallBack<BaseBean>(context,BaseBean::class.java,false) {
                            // Removes the row only after the server confirms the unbind. It removes
                            // the item that was bound when the dialog was shown.
                            override fun onSuccess2Bean(bean: BaseBean) {
                                //成功回调
                                adapter?:throw NullPointerException()
                                (adapter  as JieBangAdapter).remove(data)
                                // Runs only after remove, so the toast confirms a row that is
                                // already gone from the adapter.
                                Toast.makeText(context,"解绑成功", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                    .onNegative { _, _ -> }
                    .show()
        }
    }
}
