/*
 * Exposes the LinearLayout root of results_item_details_screen and one ClockProgressBar child from
 * the app's widgets package. Both inflate overloads end in bind, which needs only that single view
 * to build the holder.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.widgets.ClockProgressBar;

/**
 * Holds the views of results_item_details_screen. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class ResultsItemDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts whatever has this ID to ClockProgressBar, so the layout must declare that class, or
   * a subclass of it, under this ID.
   */
  @NonNull
  public final ClockProgressBar clockProgressBar;

  private ResultsItemDetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull ClockProgressBar clockProgressBar) {
    this.rootView = rootView;
    this.clockProgressBar = clockProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsItemDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsItemDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent by hand, so a null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.results_item_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsItemDetailsScreenBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.clockProgressBar;
      ClockProgressBar clockProgressBar = (ClockProgressBar) rootView.findViewById(id);
      if (clockProgressBar == null) {
        break missingId;
      }

      return new ResultsItemDetailsScreenBinding((LinearLayout) rootView, clockProgressBar);
    }
    // Reached only when the single lookup returned null, and the message then names
    // clockProgressBar by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
