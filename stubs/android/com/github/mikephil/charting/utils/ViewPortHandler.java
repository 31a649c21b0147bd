// Stand-in for MPAndroidChart 3.0.x (not served by any registry): holds the area of the chart view
// that bars and lines are drawn in; the chart hands it to the value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
