/*
 * Binds the bet_type_help_btts section, whose only required child is the TextView bttsHtmlText. It
 * is used on its own through inflate, or by BetTypeHelpBinding, which passes the whatIsLineContent
 * container to bind. Either way, bind returns a complete binding or throws.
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
 * Holds the views of bet_type_help_btts. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetTypeHelpBttsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child bind requires; if it is absent, bind throws with this ID's name.
   */
  @NonNull
  public final TextView bttsHtmlText;

  private BetTypeHelpBttsBinding(@NonNull LinearLayout rootView, @NonNull TextView bttsHtmlText) {
    this.rootView = rootView;
    this.bttsHtmlText = bttsHtmlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetTypeHelpBttsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetTypeHelpBttsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below instead of here, so the returned view is this section's root.
    View root = inflater.inflate(R.layout.bet_type_help_btts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetTypeHelpBttsBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bttsHtmlText;
      TextView bttsHtmlText = (TextView) rootView.findViewById(id);
      if (bttsHtmlText == null) {
        break missingId;
      }

      // The section root must be a LinearLayout, which also applies when the root is the
      // whatIsLineContent container passed in by BetTypeHelpBinding.
      return new BetTypeHelpBttsBinding((LinearLayout) rootView, bttsHtmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
