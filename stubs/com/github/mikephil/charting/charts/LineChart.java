// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

/** The entries as a polyline scaled to the view, with a circle at each point. */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private boolean autoScaleMinMax;
    private boolean drawMarkerViews;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public boolean isAutoScaleMinMaxEnabled() { return autoScaleMinMax; }
    public void setAutoScaleMinMaxEnabled(boolean enabled) { autoScaleMinMax = enabled; }
    public void setDrawMarkerViews(boolean enabled) { drawMarkerViews = enabled; }

    /**
     * Only the polyline and its circles are drawn, in the set's first colour; axes, grid lines,
     * labels, values, fill, legend and description never appear, unlike MPAndroidChart, which
     * draws these by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        LineData data = getData();
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
        }
        float w = getWidth(), h = getHeight(), pad = set.getCircleRadius() * 2;
        float sx = maxX > minX ? (w - 2 * pad) / (maxX - minX) : 0f, sy = maxY > minY ? (h - 2 * pad) / (maxY - minY) : 0f;
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        float px = 0, py = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = pad + (entries.get(i).getX() - minX) * sx, y = h - pad - (entries.get(i).getY() - minY) * sy;
            if (i > 0) canvas.drawLine(px, py, x, y, paint);
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, set.getCircleRadius(), paint);
            px = x; py = y;
        }
    }
}
