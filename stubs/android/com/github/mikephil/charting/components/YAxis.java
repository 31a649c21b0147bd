// Stand-in for MPAndroidChart 3.0.x (not served by any registry): a value axis; the app only turns
// it off, so the chart draws no y labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
