/*
 * Gives typed access to the single CheckBox in one row of the bet results filter list, either by
 * inflating bet_results_filter_list_item_layout or by binding a row that already exists. inflate
 * always ends in bind, which either returns a binding with both fields set or throws.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_results_filter_list_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetResultsFilterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; bind fails with this ID's name when the row lacks it.
   */
  @NonNull
  public final CheckBox filterValueCheckBox;

  private BetResultsFilterListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filterValueCheckBox) {
    this.rootView = rootView;
    this.filterValueCheckBox = filterValueCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetResultsFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no LayoutParams from a list container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetResultsFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the row root; when attachToParent is true,
    // the row is added to parent by hand just after.
    View root = inflater.inflate(R.layout.bet_results_filter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetResultsFilterListItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.filterValueCheckBox;
      CheckBox filterValueCheckBox = (CheckBox) rootView.findViewById(id);
      if (filterValueCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // though the CheckBox was found.
      return new BetResultsFilterListItemLayoutBinding((LinearLayout) rootView, filterValueCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
