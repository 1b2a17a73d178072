/*
 * Binds fancy_changes_confirmation_dialog, exposing a label, a Button and a RecyclerView under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind(), which
 * finds the three views in order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of fancy_changes_confirmation_dialog. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FancyChangesConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fancyLabel;

  @NonNull
  public final Button smartPickDialogCancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; the only caller is bind(), after all three lookups have succeeded.
   */
  private FancyChangesConfirmationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView fancyLabel, @NonNull Button smartPickDialogCancelBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fancyLabel = fancyLabel;
    this.smartPickDialogCancelBtn = smartPickDialogCancelBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyChangesConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyChangesConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind() receives the inflated root. parent, if
    // any, only supplies layout params, and attaching next needs a non-null parent.
    View root = inflater.inflate(R.layout.fancy_changes_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyChangesConfirmationDialogBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id is set before each search, so after a break it names the view that failed.
    missingId: {
      id = R.id.fancyLabel;
      TextView fancyLabel = (TextView) rootView.findViewById(id);
      if (fancyLabel == null) {
        break missingId;
      }

      id = R.id.smartPickDialogCancelBtn;
      Button smartPickDialogCancelBtn = (Button) rootView.findViewById(id);
      if (smartPickDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Cast to the androidx RecyclerView; a RecyclerView class from another package under this ID
      // would throw ClassCastException.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FancyChangesConfirmationDialogBinding((LinearLayout) rootView, fancyLabel, smartPickDialogCancelBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
