/*
 * Wraps an inflated layout_otherbet_result_help tree: a LinearLayout root with a close image and a
 * go-to-bet button. Both inflate overloads give their new view to bind, which finds the two
 * children by ID. bind returns a binding holding them, or throws naming the first that is absent.
 * The binding attaches no listeners and sets no content.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of layout_otherbet_result_help. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class LayoutOtherbetResultHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button btnGotoBet;

  private LayoutOtherbetResultHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull Button btnGotoBet) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.btnGotoBet = btnGotoBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherbetResultHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherbetResultHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflated root as the value handed to bind; parent only contributes
    // layout parameters, and attaching is done by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_otherbet_result_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherbetResultHelpBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Order matters for the message: closeBtn is looked up first, so it is the one reported when
    // both views are missing.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.btnGotoBet;
      Button btnGotoBet = (Button) rootView.findViewById(id);
      if (btnGotoBet == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new LayoutOtherbetResultHelpBinding((LinearLayout) rootView, closeBtn, btnGotoBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
