/*
 * Binds freeplay_main_menu_fragment's list, two help texts and two LinearLayout sections to typed
 * fields. inflate builds the view tree and hands it to bind. bind searches for the five views in
 * order and throws with the first ID it cannot find; otherwise it builds the binding around the
 * root. Nothing here sets visibility, content or an adapter.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of freeplay_main_menu_fragment. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FreeplayMainMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound without an adapter or layout manager; a caller sets both before the list can show items.
   */
  @NonNull
  public final RecyclerView freePlayRv;

  @NonNull
  public final TextView whatIsFreePlayText;

  @NonNull
  public final TextView freePlayContainerHelpText;

  /**
   * bind requires both this section and loggedInDynamicView, so a layout lacking either one fails
   * to bind.
   */
  @NonNull
  public final LinearLayout loggedOutStaticInformation;

  @NonNull
  public final LinearLayout loggedInDynamicView;

  private FreeplayMainMenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView freePlayRv, @NonNull TextView whatIsFreePlayText, @NonNull TextView freePlayContainerHelpText, @NonNull LinearLayout loggedOutStaticInformation, @NonNull LinearLayout loggedInDynamicView) {
    this.rootView = rootView;
    this.freePlayRv = freePlayRv;
    this.whatIsFreePlayText = whatIsFreePlayText;
    this.freePlayContainerHelpText = freePlayContainerHelpText;
    this.loggedOutStaticInformation = loggedOutStaticInformation;
    this.loggedInDynamicView = loggedInDynamicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeplayMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeplayMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true a non-null parent is required, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.freeplay_main_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FreeplayMainMenuFragmentBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw below, so the lookups after it are skipped and id
    // still holds the ID that was searched.
    missingId: {
      id = R.id.freePlayRv;
      RecyclerView freePlayRv = (RecyclerView) rootView.findViewById(id);
      if (freePlayRv == null) {
        break missingId;
      }

      id = R.id.whatIsFreePlayText;
      TextView whatIsFreePlayText = (TextView) rootView.findViewById(id);
      if (whatIsFreePlayText == null) {
        break missingId;
      }

      id = R.id.freePlayContainerHelpText;
      TextView freePlayContainerHelpText = (TextView) rootView.findViewById(id);
      if (freePlayContainerHelpText == null) {
        break missingId;
      }

      id = R.id.loggedOutStaticInformation;
      LinearLayout loggedOutStaticInformation = (LinearLayout) rootView.findViewById(id);
      if (loggedOutStaticInformation == null) {
        break missingId;
      }

      id = R.id.loggedInDynamicView;
      LinearLayout loggedInDynamicView = (LinearLayout) rootView.findViewById(id);
      if (loggedInDynamicView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups pass.
      return new FreeplayMainMenuFragmentBinding((LinearLayout) rootView, freePlayRv, whatIsFreePlayText, freePlayContainerHelpText, loggedOutStaticInformation, loggedInDynamicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
