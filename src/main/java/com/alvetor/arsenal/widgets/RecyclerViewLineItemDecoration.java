package com.alvetor.arsenal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;

/**
 * A thin line under each row, inset from the left by the given number of dp.
 */
public class RecyclerViewLineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float inset;

    public RecyclerViewLineItemDecoration(Context context, int insetDp) {
        // Converts dp to px: an inset of 16 at density 2 gives 32 px. The stroke below is one dp
        // in pixels.
        inset = insetDp * context.getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.mail_divider));
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves the line's thickness below every row, rounded up; at density 2.625 that is 3
        // px, so the line doesn't sit over the next row.
        outRect.bottom = (int) Math.ceil(paint.getStrokeWidth());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding half the stroke width centres the line inside the gap reserved below the
            // row's bottom edge.
            float y = child.getBottom() + paint.getStrokeWidth() / 2;
            // The line runs from the left padding plus the inset to the right padding edge, so the
            // inset only shortens its left end.
            c.drawLine(parent.getPaddingLeft() + inset, y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
