/*
 * Wraps an inflated lineup widget view tree and exposes five of its child views as typed fields,
 * so callers avoid repeated findViewById calls. Either inflate overload builds the tree and hands
 * it to bind, which finds each child by ID in a fixed order and then calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. getRoot returns the
 * same ConstraintLayout that was passed to bind.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of lineup_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class LineupWidgetLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView teamPlayersRv;

  @NonNull
  public final TextView dataUnavailableLabel;

  @NonNull
  public final TextView teamSchema;

  @NonNull
  public final FrameLayout fieldContainer;

  @NonNull
  public final ImageView fieldBackground;

  /**
   * Private, so bind is the single place instances are created, and only after every lookup has
   * succeeded.
   */
  private LineupWidgetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView teamPlayersRv, @NonNull TextView dataUnavailableLabel, @NonNull TextView teamSchema, @NonNull FrameLayout fieldContainer, @NonNull ImageView fieldBackground) {
    this.rootView = rootView;
    this.teamPlayersRv = teamPlayersRv;
    this.dataUnavailableLabel = dataUnavailableLabel;
    this.teamSchema = teamSchema;
    this.fieldContainer = fieldContainer;
    this.fieldBackground = fieldBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // for the root without adding it; the root is added below only when asked. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lineup_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so any break leaves the exact missing ID
    // in it for the error message; the block ends only by return or break.
    missingId: {
      id = R.id.teamPlayersRv;
      RecyclerView teamPlayersRv = (RecyclerView) rootView.findViewById(id);
      if (teamPlayersRv == null) {
        break missingId;
      }

      id = R.id.dataUnavailableLabel;
      TextView dataUnavailableLabel = (TextView) rootView.findViewById(id);
      if (dataUnavailableLabel == null) {
        break missingId;
      }

      id = R.id.teamSchema;
      TextView teamSchema = (TextView) rootView.findViewById(id);
      if (teamSchema == null) {
        break missingId;
      }

      id = R.id.fieldContainer;
      FrameLayout fieldContainer = (FrameLayout) rootView.findViewById(id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.fieldBackground;
      ImageView fieldBackground = (ImageView) rootView.findViewById(id);
      if (fieldBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LineupWidgetLayoutBinding((ConstraintLayout) rootView, teamPlayersRv, dataUnavailableLabel, teamSchema, fieldContainer, fieldBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
