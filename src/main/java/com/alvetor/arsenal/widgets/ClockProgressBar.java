package com.alvetor.arsenal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A busy indicator: a clock hand that turns while the view is shown. */
public class ClockProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public ClockProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2 px margin keeps the 4 px stroke, which is centred on the circle, inside the view;
        // a 100×80 view gives cx 50, cy 40 and r 38.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2f;
        canvas.drawCircle(cx, cy, r, paint);
        double a = Math.toRadians(angle);
        // Angle 0 points up: sin gives the x offset, and cos is subtracted because screen y grows
        // downward.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(a)), cy - (float) (r * Math.cos(a)), paint);
        // Six degrees per frame makes a full turn every 60 frames, about one second at 16 ms per
        // frame.
        angle = (angle + 6f) % 360f;
        // Each draw schedules the next one only while the view is visible, which ends the loop
        // once it is hidden.
        if (getVisibility() == VISIBLE) postInvalidateDelayed(16);
    }
}
