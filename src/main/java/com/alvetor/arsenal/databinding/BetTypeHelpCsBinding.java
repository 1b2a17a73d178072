/*
 * Binds the bet_type_help_cs section, which exposes no child views, only its LinearLayout root.
 * BetTypeHelpBinding uses it for the whatIsUnitContent container, and inflate creates the section
 * on its own.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_type_help_cs. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetTypeHelpCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BetTypeHelpCsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetTypeHelpCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetTypeHelpCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bet_type_help_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetTypeHelpCsBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only case checked; the exception message names
    // the parameter instead of a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any LinearLayout is accepted as the root; a root of another type throws ClassCastException.
    return new BetTypeHelpCsBinding((LinearLayout) rootView);
  }
}
