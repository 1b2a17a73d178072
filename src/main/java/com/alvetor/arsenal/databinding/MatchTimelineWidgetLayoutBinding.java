/*
 * Binds a LinearLayout holding the match timeline RecyclerView, its one child view. inflate builds
 * the tree and delegates to bind, which finds the list by ID before constructing the binding.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of match_timeline_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MatchTimelineWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView matchTimelineRv;

  /**
   * Private; instances come only from bind.
   */
  private MatchTimelineWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView matchTimelineRv) {
    this.rootView = rootView;
    this.matchTimelineRv = matchTimelineRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTimelineWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTimelineWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.match_timeline_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTimelineWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Only R.id.matchTimelineRv can be reported here, since it is the block's single lookup.
    missingId: {
      id = R.id.matchTimelineRv;
      RecyclerView matchTimelineRv = (RecyclerView) rootView.findViewById(id);
      if (matchTimelineRv == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new MatchTimelineWidgetLayoutBinding((LinearLayout) rootView, matchTimelineRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
