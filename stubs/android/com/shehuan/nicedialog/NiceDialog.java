// Stand-in for NiceDialog (not served by any registry): a dialog built from a layout id and a
// ViewConvertListener.
package com.shehuan.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    /**
     * Not kept across recreation, unlike NiceDialog.
     */
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
