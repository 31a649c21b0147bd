/*
 * Fills one address row from an AddressListBean.DataBean and wires three actions to it: making the
 * address primary, editing it and deleting it. The primary and delete actions call UserMapper with
 * an OkGoStringCallBack. Only on success does the holder change the owning DiZhiGuanLiAdapter's
 * shared list and call notifyDataSetChanged, which rebinds every row from that list. Editing
 * passes the row's fields to EditDizhiActivity as Intent extras.
 */
package npay.npay.yinmengyuan.fragment.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.EditDizhiActivity
import com.fenroren.xiaoniu.activity.bean.AddressListBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.mapper.UserMapper

class DiZhiGuanLiHolder(parent: ViewGroup) : BaseViewHolder<AddressListBean.DataBean>(parent, R.layout.dizhi_list) {


    override fun setData(b: AddressListBean.DataBean) {
        super.setData(b)

        val nameText = itemView.findViewById<TextView>(R.id.name_text)
        val phoneText = itemView.findViewById<TextView>(R.id.phone_text)
        val addrText = itemView.findViewById<TextView>(R.id.address_txt)
        val box = itemView.findViewById<CheckBox>(R.id.checkbox)
        val editText = itemView.findViewById<TextView>(R.id.edit_text)
        val delText = itemView.findViewById<TextView>(R.id.del_text)

        nameText.text = b.receiverName
        phoneText.text = b.phone
        addrText.text = b.addr
        // isPrimary is a string flag: only the exact value "true" checks the box, and "", null or
        // any other value leaves it unchecked.
        box.isChecked = (b.isPrimary == "true")
        //默认地址不能选择
        if (b.isPrimary != "true") {
            box.setOnClickListener {
                UserMapper.setPrimary(b.id.toString(), object : OkGoStringCallBack<BaseBean>(context, BaseBean::class.java) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        // The list is changed in place instead of being reloaded. Clearing every
                        // entry's flag to "" before setting this one keeps a single primary entry:
                        // if row 0 was primary and row 2 is tapped, row 0 becomes "" and row 2
                        // becomes "true".
                        for (i in 0 until getOwnerAdapter<DiZhiGuanLiAdapter>()!!.allData.size) {
                            getOwnerAdapter<DiZhiGuanLiAdapter>()!!.allData.get(i).isPrimary = ""
                        }
                        getOwnerAdapter<DiZhiGuanLiAdapter>()!!.allData.get(position).isPrimary = "true"
                        getOwnerAdapter<DiZhiGuanLiAdapter>()!!.notifyDataSetChanged()
                    }

                })
            }
        } else {
            // Holders are recycled, so a listener left from a non-primary row must be cleared
            // here, or tapping the primary row would call setPrimary again.
            box.setOnClickListener(null)
        }
        // The extra keys (id, name, phone, address, province, city, district) are what
        // EditDizhiActivity receives, so renaming one changes what that screen gets.
        editText.setOnClickListener {
            val i = Intent(context, EditDizhiActivity::class.java)
            i.putExtra("id", b.id.toString())
            i.putExtra("name", b.receiverName)
            i.putExtra("phone", b.phone)
            i.putExtra("address", b.addr)
            i.putExtra("province", b.province)
            i.putExtra("city", b.city)
            i.putExtra("district", b.district)

            context.startActivity(i)
        }
        // Nothing is removed until the positive button is pressed and the delete call succeeds;
        // the negative button has no handler of its own.
        delText.setOnClickListener {
            MaterialDialog.Builder(context)
                    .content("删除地址")
                    .contentColorRes(R.color.textcolor)
                    .backgroundColorRes(R.color.white)
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive { dialog, which ->
                        UserMapper.delete(b.id.toString(), object : OkGoStringCallBack<BaseBean>(context, BaseBean::class.java) {
                            override fun onSuccess2Bean(bean: BaseBean) {
                                // position is read when the response arrives, not when the tap
                                // happened.
                                getOwnerAdapter<DiZhiGuanLiAdapter>()!!.remove(position)
                                getOwnerAdapter<DiZhiGuanLiAdapter>()!!.notifyDataSetChanged()
                            }
                        })
                    }
                    .show()
        }
    }
}
