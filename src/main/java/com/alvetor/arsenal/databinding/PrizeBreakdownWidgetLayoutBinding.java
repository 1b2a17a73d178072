/*
 * Wraps a prize_breakdown_widget_layout view tree in a typed holder with its LinearLayout root,
 * one RecyclerView and one TextView. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and hands the root to bind. bind finds each child by ID, casts it, and
 * is the only caller of the private constructor, so callers get an instance only through these
 * static methods.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of prize_breakdown_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class PrizeBreakdownWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView prizeBreakdownRv;

  @NonNull
  public final TextView unitTitle;

  private PrizeBreakdownWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView prizeBreakdownRv, @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.prizeBreakdownRv = prizeBreakdownRv;
    this.unitTitle = unitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeBreakdownWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeBreakdownWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root that suit that
    // container. Attaching is always deferred to addView below, so a true attachToParent with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.prize_breakdown_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeBreakdownWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.prizeBreakdownRv;
      RecyclerView prizeBreakdownRv = (RecyclerView) rootView.findViewById(id);
      if (prizeBreakdownRv == null) {
        break missingId;
      }

      id = R.id.unitTitle;
      TextView unitTitle = (TextView) rootView.findViewById(id);
      if (unitTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both children are found, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new PrizeBreakdownWidgetLayoutBinding((LinearLayout) rootView, prizeBreakdownRv, unitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
