/*
 * Wraps the view tree of the bet results filter dialog so callers reach its seven child views
 * through typed fields instead of repeated findViewById calls. Callers either go through inflate,
 * which inflates bet_results_filter_dialog_layout and hands the root to bind, or call bind
 * directly on a tree they already hold. bind looks each child up by ID in a fixed order and either
 * returns a fully populated instance or throws. The fields are therefore set once in the private
 * constructor and never change afterwards.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_results_filter_dialog_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetResultsFilterDialogLayoutBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView betTypeRecyclerView;

  @NonNull
  public final TextView filterByMonthLabel;

  @NonNull
  public final LinearLayout filterByMonthLabelBackground;

  @NonNull
  public final RecyclerView filterByMonthRecyclerView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button applyFilterButton;

  private BetResultsFilterDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout, @NonNull RecyclerView betTypeRecyclerView, @NonNull TextView filterByMonthLabel, @NonNull LinearLayout filterByMonthLabelBackground, @NonNull RecyclerView filterByMonthRecyclerView, @NonNull Button cancelBtn, @NonNull Button applyFilterButton) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.betTypeRecyclerView = betTypeRecyclerView;
    this.filterByMonthLabel = filterByMonthLabel;
    this.filterByMonthLabelBackground = filterByMonthLabelBackground;
    this.filterByMonthRecyclerView = filterByMonthRecyclerView;
    this.cancelBtn = cancelBtn;
    this.applyFilterButton = applyFilterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetResultsFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetResultsFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies LayoutParams
    // and inflate returns the inflated root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.bet_results_filter_dialog_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the view is added before bind runs, so bind sees
      // the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetResultsFilterDialogLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID just searched, and only a run
    // where all seven lookups succeed reaches the return inside the block. For example, if
    // cancelBtn is absent, the first five lookups succeed, id becomes R.id.cancelBtn, findViewById
    // returns null, and the break skips applyFilterButton entirely.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.betTypeRecyclerView;
      RecyclerView betTypeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (betTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterByMonthLabel;
      TextView filterByMonthLabel = (TextView) rootView.findViewById(id);
      if (filterByMonthLabel == null) {
        break missingId;
      }

      id = R.id.filterByMonthLabelBackground;
      LinearLayout filterByMonthLabelBackground = (LinearLayout) rootView.findViewById(id);
      if (filterByMonthLabelBackground == null) {
        break missingId;
      }

      id = R.id.filterByMonthRecyclerView;
      RecyclerView filterByMonthRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (filterByMonthRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      Button applyFilterButton = (Button) rootView.findViewById(id);
      if (applyFilterButton == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child is found, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new BetResultsFilterDialogLayoutBinding((LinearLayout) rootView, mainLayout, betTypeRecyclerView, filterByMonthLabel, filterByMonthLabelBackground, filterByMonthRecyclerView, cancelBtn, applyFilterButton);
    }
    // Turns the numeric ID into its resource name so the message names the view; getResourceName
    // itself throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
