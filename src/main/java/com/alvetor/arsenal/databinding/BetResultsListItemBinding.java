/*
 * Binds one row of the bet results list, which shows a header, a prize and a time in three
 * TextViews. inflate creates the row from bet_results_list_item, and bind resolves the three
 * labels in order, throwing on the first that is absent. A returned row binding therefore never
 * has an unset label.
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
 * Holds the views of bet_results_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetResultsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three label fields are set once in the constructor and point into the same tree as
   * rootView.
   */
  @NonNull
  public final TextView poolHeaderLabel;

  @NonNull
  public final TextView poolPrizeLabel;

  @NonNull
  public final TextView poolTimeLabel;

  private BetResultsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView poolHeaderLabel, @NonNull TextView poolPrizeLabel, @NonNull TextView poolTimeLabel) {
    this.rootView = rootView;
    this.poolHeaderLabel = poolHeaderLabel;
    this.poolPrizeLabel = poolPrizeLabel;
    this.poolTimeLabel = poolTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetResultsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetResultsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the row is added to parent afterwards,
    // which lets this method return the row root in both cases.
    View root = inflater.inflate(R.layout.bet_results_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetResultsListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Lookups run header, prize, time; if both prize and time are missing, only the prize ID is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.poolHeaderLabel;
      TextView poolHeaderLabel = (TextView) rootView.findViewById(id);
      if (poolHeaderLabel == null) {
        break missingId;
      }

      id = R.id.poolPrizeLabel;
      TextView poolPrizeLabel = (TextView) rootView.findViewById(id);
      if (poolPrizeLabel == null) {
        break missingId;
      }

      id = R.id.poolTimeLabel;
      TextView poolTimeLabel = (TextView) rootView.findViewById(id);
      if (poolTimeLabel == null) {
        break missingId;
      }

      // All three labels exist at this point; the root cast to LinearLayout is the only check left
      // and throws ClassCastException for any other root type.
      return new BetResultsListItemBinding((LinearLayout) rootView, poolHeaderLabel, poolPrizeLabel, poolTimeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
