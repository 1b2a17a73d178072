/*
 * Wraps results_widget_layout in a holder that exposes its LinearLayout root and two
 * RecyclerViews, resultsWidgetRv and prizeListRv. The inflate overloads create the tree and hand
 * it to bind, which resolves both lists by ID and throws instead of returning a holder if either
 * is missing.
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
 * Holds the views of results_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class ResultsWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resultsWidgetRv;

  @NonNull
  public final RecyclerView prizeListRv;

  /**
   * Private, and bind is its only caller, passing views it has already found and cast.
   */
  private ResultsWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView resultsWidgetRv, @NonNull RecyclerView prizeListRv) {
    this.rootView = rootView;
    this.resultsWidgetRv = resultsWidgetRv;
    this.prizeListRv = prizeListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach. When attachToParent is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.results_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.resultsWidgetRv;
      RecyclerView resultsWidgetRv = (RecyclerView) rootView.findViewById(id);
      if (resultsWidgetRv == null) {
        break missingId;
      }

      // Runs only after resultsWidgetRv was found. If both lists are missing, the message names
      // resultsWidgetRv, since the first failure ends the block.
      id = R.id.prizeListRv;
      RecyclerView prizeListRv = (RecyclerView) rootView.findViewById(id);
      if (prizeListRv == null) {
        break missingId;
      }

      return new ResultsWidgetLayoutBinding((LinearLayout) rootView, resultsWidgetRv, prizeListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
