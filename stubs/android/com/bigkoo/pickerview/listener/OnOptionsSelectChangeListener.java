// Stand-in for Android-PickerView (not served by any registry): told the wheel indexes each time a
// wheel of the picker turns.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
