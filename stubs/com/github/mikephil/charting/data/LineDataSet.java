// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int highLightColor = 0xFFBB7364;
    private boolean drawFilled, drawHighlightIndicators = true, drawCircleHole = true, drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Keeps the radius as given and uses it as pixels, unlike MPAndroidChart, which converts it
     * from dp and ignores a radius below 1.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
}
