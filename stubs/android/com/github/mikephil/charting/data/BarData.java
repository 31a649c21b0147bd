// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the bar layer of a chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
}
