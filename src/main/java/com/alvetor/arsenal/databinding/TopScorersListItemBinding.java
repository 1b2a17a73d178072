/*
 * Wraps top_scorers_list_item in a holder with its LinearLayout root and two TextViews,
 * playerNameLabel and goalsLabel. The inflate overloads produce the tree and pass it to bind,
 * which returns a holder only when both labels are found.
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
 * Holds the views of top_scorers_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class TopScorersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerNameLabel;

  @NonNull
  public final TextView goalsLabel;

  /**
   * Private, and bind calls it only after both labels have been found and cast.
   */
  private TopScorersListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView playerNameLabel, @NonNull TextView goalsLabel) {
    this.rootView = rootView;
    this.playerNameLabel = playerNameLabel;
    this.goalsLabel = goalsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopScorersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopScorersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.top_scorers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopScorersListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.playerNameLabel;
      TextView playerNameLabel = (TextView) rootView.findViewById(id);
      if (playerNameLabel == null) {
        break missingId;
      }

      // Reached only when playerNameLabel exists. If goalsLabel is null, id keeps R.id.goalsLabel
      // and the block is left.
      id = R.id.goalsLabel;
      TextView goalsLabel = (TextView) rootView.findViewById(id);
      if (goalsLabel == null) {
        break missingId;
      }

      return new TopScorersListItemBinding((LinearLayout) rootView, playerNameLabel, goalsLabel);
    }
    // Reached only after a break, so id holds the first missing label's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
