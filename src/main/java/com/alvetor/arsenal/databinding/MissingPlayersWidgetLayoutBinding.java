/*
 * Binds the missing-players widget: a ConstraintLayout root holding one RecyclerView. inflate
 * builds the tree and passes it to bind, which finds the list by ID and throws before construction
 * if it is absent.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of missing_players_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MissingPlayersWidgetLayoutBinding implements ViewBinding {
  /**
   * Private and final; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView missingPlayersRv;

  private MissingPlayersWidgetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView missingPlayersRv) {
    this.rootView = rootView;
    this.missingPlayersRv = missingPlayersRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingPlayersWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingPlayersWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the conditional addView attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.missing_players_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingPlayersWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // With one lookup, any exception from this method names R.id.missingPlayersRv.
    missingId: {
      id = R.id.missingPlayersRv;
      RecyclerView missingPlayersRv = (RecyclerView) rootView.findViewById(id);
      if (missingPlayersRv == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the inflated root is not a ConstraintLayout.
      return new MissingPlayersWidgetLayoutBinding((ConstraintLayout) rootView, missingPlayersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
