// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the app's hook that turns an axis
// position into the label the chart draws under it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
