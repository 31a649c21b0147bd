// Stand-in for Android-PickerView (not served by any registry): told the chosen index of each wheel
// when the picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
