/*
 * Collects the views of the bet results screen: the results list, the filter button area, the
 * progress clock, the bottom navigation and the chip group of chosen filters. inflate builds the
 * tree from bet_results_fragment_layout and passes its root to bind. bind searches for the five
 * children in declaration order and throws on the first one absent. A returned instance therefore
 * always holds every view, and because the fields are final, the same objects serve for the
 * binding's whole lifetime.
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
import com.alvetor.arsenal.widgets.ClockProgressBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the views of bet_results_fragment_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetResultsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView betResultsListRv;

  @NonNull
  public final LinearLayout filterButtonContainer;

  /**
   * A view of the app's own ClockProgressBar type; bind casts the found view to it, so a view with
   * this ID of another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ClockProgressBar clockProgressBar;

  @NonNull
  public final BottomNavigationView menuNavigation;

  @NonNull
  public final ChipGroup selectedFilterChips;

  private BetResultsFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView betResultsListRv, @NonNull LinearLayout filterButtonContainer, @NonNull ClockProgressBar clockProgressBar, @NonNull BottomNavigationView menuNavigation, @NonNull ChipGroup selectedFilterChips) {
    this.rootView = rootView;
    this.betResultsListRv = betResultsListRv;
    this.filterButtonContainer = filterButtonContainer;
    this.clockProgressBar = clockProgressBar;
    this.menuNavigation = menuNavigation;
    this.selectedFilterChips = selectedFilterChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetResultsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetResultsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the branch below, so the
    // returned root is the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.bet_results_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetResultsFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each break leaves id pointing at the view that was not found. For example, with
    // menuNavigation absent, the first three lookups pass, id becomes R.id.menuNavigation, and
    // control jumps past selectedFilterChips to the throw.
    missingId: {
      id = R.id.betResultsListRv;
      RecyclerView betResultsListRv = (RecyclerView) rootView.findViewById(id);
      if (betResultsListRv == null) {
        break missingId;
      }

      id = R.id.filterButtonContainer;
      LinearLayout filterButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (filterButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockProgressBar;
      ClockProgressBar clockProgressBar = (ClockProgressBar) rootView.findViewById(id);
      if (clockProgressBar == null) {
        break missingId;
      }

      id = R.id.menuNavigation;
      BottomNavigationView menuNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (menuNavigation == null) {
        break missingId;
      }

      id = R.id.selectedFilterChips;
      ChipGroup selectedFilterChips = (ChipGroup) rootView.findViewById(id);
      if (selectedFilterChips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast to LinearLayout
      // is the last check.
      return new BetResultsFragmentLayoutBinding((LinearLayout) rootView, betResultsListRv, filterButtonContainer, clockProgressBar, menuNavigation, selectedFilterChips);
    }
    // Resolves the failing ID to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
