/*
 * Finds and holds the three views of the age confirmation layout under its LinearLayout root. Both
 * inflate methods inflate the layout without attaching it, optionally add it to the parent, and
 * pass the root to bind. bind looks each view up by ID in a fixed order and either builds the
 * binding or throws for the first missing one.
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
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of age_confirmation_screen_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class AgeConfirmationScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageRestrictionLabel;

  @NonNull
  public final Button yesIAmOldBtn;

  @NonNull
  public final Button noIAmUnder;

  private AgeConfirmationScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ageRestrictionLabel, @NonNull Button yesIAmOldBtn, @NonNull Button noIAmUnder) {
    this.rootView = rootView;
    this.ageRestrictionLabel = ageRestrictionLabel;
    this.yesIAmOldBtn = yesIAmOldBtn;
    this.noIAmUnder = noIAmUnder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeConfirmationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeConfirmationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the root, not the parent, comes
    // back to bind; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.age_confirmation_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeConfirmationScreenLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ageRestrictionLabel;
      TextView ageRestrictionLabel = (TextView) rootView.findViewById(id);
      if (ageRestrictionLabel == null) {
        break missingId;
      }

      id = R.id.yesIAmOldBtn;
      Button yesIAmOldBtn = (Button) rootView.findViewById(id);
      if (yesIAmOldBtn == null) {
        break missingId;
      }

      id = R.id.noIAmUnder;
      Button noIAmUnder = (Button) rootView.findViewById(id);
      if (noIAmUnder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new AgeConfirmationScreenLayoutBinding((LinearLayout) rootView, ageRestrictionLabel, yesIAmOldBtn, noIAmUnder);
    }
    // Example: if yesIAmOldBtn is absent, id still holds R.id.yesIAmOldBtn and the message ends
    // with its resource name; noIAmUnder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
