package npay.npay.yinmengyuan.fragment.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.GoodListBean
import com.fenroren.xiaoniu.utils.StringUtils

/**
 * Goods tile holder; tv1 and tv2 are looked up once in the constructor and reused on every bind.
 */
class QuanBuHolder : BaseViewHolder<GoodListBean.DataBean> {

    val tv1:TextView
    val tv2:TextView

    constructor(parent: ViewGroup) : super(parent, R.layout.quanbu_item) {

        tv1 = itemView!!.findViewById<TextView>(R.id.tv1)
        tv2 = itemView!!.findViewById<TextView>(R.id.tv2)
    }

    /**
     * setData does not call super.setData, unlike the other holders in this package.
     */
    override fun setData(data: GoodListBean.DataBean) {

        // keep the image area square: height follows the laid-out width
        itemView.findViewById<RelativeLayout>(R.id.rls).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Replacing the layout params asks for another layout, which would fire this
                // listener again without end: it is removed once the square is set.
                itemView.findViewById<RelativeLayout>(R.id.rls).viewTreeObserver.removeOnGlobalLayoutListener(this)
                itemView.findViewById<RelativeLayout>(R.id.rls).setLayoutParams(LinearLayout.LayoutParams(
                        itemView.findViewById<RelativeLayout>(R.id.rls).width,
                        itemView.findViewById<RelativeLayout>(R.id.rls).width * 1));
            }
        })

        if (context != null) {
            // Items without imageAddr skip loading, and the image view is emptied instead.
            if (data.imageAddr != null) {
                Glide.with(context)
                        .load("http://images.example/" + data.imageAddr)
                        .into(itemView.findViewById<ImageView>(R.id.diaochaoji))
            } else {
                itemView.findViewById<ImageView>(R.id.diaochaoji).setImageDrawable(null)
            }
        }
        tv1.text = data.name
        // The price is passed through getTwoDecimal, for example 12.5 shows as 12.50 if the helper
        // rounds to two places.
        tv2.text = StringUtils.getTwoDecimal(data.price)
    }
}
