// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the app's hook that turns an entry
// value into the text the chart draws above the bar or point.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
