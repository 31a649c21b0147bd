// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the points of a line, drawn joined
// with a circle on each point.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private int circleColor = Color.GRAY;
    private boolean highlightEnabled = true;

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    /** In dp. */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
