/*
 * Makes the iv_close2 view in a NiceDialog layout dismiss that dialog when tapped; pass it to the
 * dialog as its ViewConvertListener.
 */
package com.fenroren.xiaoniu.activity.activity

import android.view.View

import com.fenroren.xiaoniu.R
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder

class ShanghuKuozhanCloseListener: ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        holder.setOnClickListener(R.id.iv_close2, View.OnClickListener {
            dialog.dismiss()
        })
    }
}
