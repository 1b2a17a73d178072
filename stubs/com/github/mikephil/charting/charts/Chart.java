// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart<T> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private T data;

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; invalidate(); }

    /** No animation here: the chart is drawn in its final state. */
    public void animateXY(int durationX, int durationY) { invalidate(); }
}
