// Stand-in for NiceDialog (not served by any registry): the caller's hook that fills in and wires
// the dialog's views once its layout is inflated.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
