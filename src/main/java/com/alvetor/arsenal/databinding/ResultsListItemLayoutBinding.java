/*
 * Binds results_list_item_layout to a holder with its LinearLayout root, three TextViews and a
 * plain View. inflate builds the tree and always passes it to bind, which finds the four children
 * in constructor order and returns a holder only when every one is present.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of results_list_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class ResultsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView dateTimeOutput;

  @NonNull
  public final TextView unitCountLabel;

  /**
   * Typed as View, so its (View) cast in bind accepts any widget under this ID, and only its
   * absence can make bind fail.
   */
  @NonNull
  public final View blueBar;

  private ResultsListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreLabel, @NonNull TextView dateTimeOutput, @NonNull TextView unitCountLabel, @NonNull View blueBar) {
    this.rootView = rootView;
    this.scoreLabel = scoreLabel;
    this.dateTimeOutput = dateTimeOutput;
    this.unitCountLabel = unitCountLabel;
    this.blueBar = blueBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout parameters. Attaching,
    // if requested, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.results_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsListItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.scoreLabel;
      TextView scoreLabel = (TextView) rootView.findViewById(id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.dateTimeOutput;
      TextView dateTimeOutput = (TextView) rootView.findViewById(id);
      if (dateTimeOutput == null) {
        break missingId;
      }

      id = R.id.unitCountLabel;
      // Example: if unitCountLabel is absent, scoreLabel and dateTimeOutput are found first and id
      // is R.id.unitCountLabel at the break. blueBar is never searched.
      TextView unitCountLabel = (TextView) rootView.findViewById(id);
      if (unitCountLabel == null) {
        break missingId;
      }

      id = R.id.blueBar;
      View blueBar = (View) rootView.findViewById(id);
      if (blueBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a root of another type fails
      // with ClassCastException.
      return new ResultsListItemLayoutBinding((LinearLayout) rootView, scoreLabel, dateTimeOutput, unitCountLabel, blueBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
