// Stand-in for MPAndroidChart 3.0.x (not served by any registry): one bar layer and one line layer
// drawn on the same axes; each setData keeps its own kind.
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }
}
