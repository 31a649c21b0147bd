// Stand-in for NiceDialog (not served by any registry): gives the convert listener the views of the
// dialog's inflated layout.
package com.shehuan.nicedialog;

import android.view.View;

public class ViewHolder {

    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
