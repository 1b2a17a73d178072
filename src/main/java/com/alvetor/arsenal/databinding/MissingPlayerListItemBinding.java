/*
 * Binds one missing-player list row: a LinearLayout root with a name label and an injury
 * description label. inflate creates the row and bind finds both labels by ID, name first, before
 * building the binding.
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
 * Holds the views of missing_player_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MissingPlayerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView missingPlayerName;

  @NonNull
  public final TextView missingPlayerInjuryDescription;

  /**
   * Both labels are TextViews, so passing them in the wrong order would still compile; the call in
   * bind keeps the name first.
   */
  private MissingPlayerListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView missingPlayerName, @NonNull TextView missingPlayerInjuryDescription) {
    this.rootView = rootView;
    this.missingPlayerName = missingPlayerName;
    this.missingPlayerInjuryDescription = missingPlayerInjuryDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to take the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingPlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params only; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.missing_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingPlayerListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // If both labels are missing, the name is checked first, so R.id.missingPlayerName is the ID
    // reported.
    missingId: {
      id = R.id.missingPlayerName;
      TextView missingPlayerName = (TextView) rootView.findViewById(id);
      if (missingPlayerName == null) {
        break missingId;
      }

      id = R.id.missingPlayerInjuryDescription;
      TextView missingPlayerInjuryDescription = (TextView) rootView.findViewById(id);
      if (missingPlayerInjuryDescription == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new MissingPlayerListItemBinding((LinearLayout) rootView, missingPlayerName, missingPlayerInjuryDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
