// Stand-in for MPAndroidChart 3.0.x (not served by any registry): a plain view that keeps the
// CombinedData it is given and draws its bars and lines with value labels and x-axis labels, both
// made by the app's formatters. No zoom, touch handling or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends View {
    /** Bar width in x-axis units. */
    private static final float BAR_WIDTH = 0.85f;

    private CombinedData data;
    private Description description = new Description();
    /**
     * The legend, description and both y axes can only be configured here: onDraw never draws
     * them, while the library draws each one that is enabled.
     */
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /**
     * This default differs from the library's, which is an English no-data message.
     */
    private String noDataText = "暂无数据";
    private boolean drawBorders;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedData getData() {
        return data;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(10));
        if (data == null) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        BarData barData = data.getBarData();
        LineData lineData = data.getLineData();
        if (barData != null) sets.addAll(barData.getDataSets());
        if (lineData != null) sets.addAll(lineData.getDataSets());

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (DataSet<? extends Entry> set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX() - 0.5f);
                xMax = Math.max(xMax, e.getX() + 0.5f);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        if (!(xMax > xMin)) return;
        if (yMax == yMin) yMax = yMin + 1f;

        float labelRoom = xAxis.isEnabled() ? dp(18) : 0f;
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(4), getPaddingTop() + dp(16),
                getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - labelRoom);
        if (content.width() <= 0 || content.height() <= 0) return;
        float sx = content.width() / (xMax - xMin);
        float sy = content.height() / (yMax - yMin);
        float y0 = content.bottom + yMin * sy;

        if (xAxis.isEnabled()) drawXAxis(canvas, content, xMin, xMax, sx);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }

        int setIndex = 0;
        if (barData != null) {
            for (BarDataSet set : barData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float cx = content.left + (e.getX() - xMin) * sx;
                    float top = y0 - e.getY() * sy;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    canvas.drawRect(cx - BAR_WIDTH / 2 * sx, Math.min(top, y0), cx + BAR_WIDTH / 2 * sx,
                            Math.max(top, y0), paint);
                    drawValue(canvas, set, e, setIndex, cx, Math.min(top, y0) - dp(3));
                }
                setIndex++;
            }
        }
        if (lineData != null) {
            for (LineDataSet set : lineData.getDataSets()) {
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = content.left + (e.getX() - xMin) * sx;
                    float py = y0 - e.getY() * sy;
                    if (i == 0) path.moveTo(px, py);
                    else path.lineTo(px, py);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getLineWidth()));
                paint.setColor(set.getColor());
                canvas.drawPath(path, paint);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = content.left + (e.getX() - xMin) * sx;
                    float py = y0 - e.getY() * sy;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, dp(4), paint);
                    drawValue(canvas, set, e, setIndex, px, py - dp(6));
                }
                setIndex++;
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, int setIndex, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        IValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(e.getY(), e, setIndex, viewPortHandler)
                : String.valueOf(e.getY());
        if (text == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        canvas.drawText(text, x, y, paint);
    }

    /** One label (and grid line) every granularity step, at most labelCount of them. */
    private void drawXAxis(Canvas canvas, RectF content, float xMin, float xMax, float sx) {
        if (xAxis.getLabelCount() <= 0) return;
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / xAxis.getLabelCount());
        if (!(step > 0)) step = 1f;
        float first = (float) Math.ceil(xMin / step) * step;
        int count = (int) Math.floor((xMax - first) / step + 1e-4) + 1;
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        paint.setTextSize(dp(10));
        for (int i = 0; i < count; i++) {
            float value = first + i * step;
            float px = content.left + (value - xMin) * sx;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String label = formatter != null ? formatter.getFormattedValue(value, xAxis) : String.valueOf(value);
            if (label == null) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, px, content.bottom + dp(14), paint);
        }
    }
}
