/*
 * Binds general_error_dialog's header, sub-header and OK button to typed fields. inflate builds
 * the tree and passes it to bind. bind checks the three views in order and throws with the first
 * absent ID; otherwise it creates the binding with the root.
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
 * Holds the views of general_error_dialog. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class GeneralErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView subHeaderLabel;

  /**
   * Must be a Button or a subclass in the layout; another view type under okButton makes the cast
   * in bind throw ClassCastException.
   */
  @NonNull
  public final Button okButton;

  private GeneralErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLabel, @NonNull TextView subHeaderLabel, @NonNull Button okButton) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.subHeaderLabel = subHeaderLabel;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The optional attach is done below and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.general_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralErrorDialogBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.headerLabel;
      TextView headerLabel = (TextView) rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.subHeaderLabel;
      TextView subHeaderLabel = (TextView) rootView.findViewById(id);
      if (subHeaderLabel == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a root that is not a LinearLayout fails
      // only here.
      return new GeneralErrorDialogBinding((LinearLayout) rootView, headerLabel, subHeaderLabel, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
