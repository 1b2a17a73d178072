/*
 * Binds force_update_dialog's text label and its two buttons to typed fields. Either inflate
 * overload creates the tree and passes it to bind. bind looks up the three views in order and
 * throws with the first absent ID; otherwise it constructs the binding with the root.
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
 * Holds the views of force_update_dialog. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class ForceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subHeaderLabel;

  /**
   * Both buttons must be Button instances or subclasses; a view of another type under either ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Button updateButton;

  @NonNull
  public final Button quitApplicationButton;

  private ForceUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView subHeaderLabel, @NonNull Button updateButton, @NonNull Button quitApplicationButton) {
    this.rootView = rootView;
    this.subHeaderLabel = subHeaderLabel;
    this.updateButton = updateButton;
    this.quitApplicationButton = quitApplicationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.force_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.subHeaderLabel;
      TextView subHeaderLabel = (TextView) rootView.findViewById(id);
      if (subHeaderLabel == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = (Button) rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.quitApplicationButton;
      Button quitApplicationButton = (Button) rootView.findViewById(id);
      if (quitApplicationButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ForceUpdateDialogBinding((LinearLayout) rootView, subHeaderLabel, updateButton, quitApplicationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
