/*
 * Binds head_to_head_list_item's five text labels to typed fields. An inflate overload creates the
 * view tree and calls bind. bind looks up the labels in order and throws with the first absent ID;
 * otherwise it returns a binding that holds the root and the labels.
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
 * Holds the views of head_to_head_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class HeadToHeadListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final TextView matchResultLabel;

  @NonNull
  public final TextView awayLabel;

  @NonNull
  public final TextView compLabel;

  /**
   * All five labels are TextViews, so mixing up homeLabel and awayLabel in the call at the end of
   * bind compiles yet binds each one to the other's view.
   */
  private HeadToHeadListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel, @NonNull TextView homeLabel, @NonNull TextView matchResultLabel, @NonNull TextView awayLabel, @NonNull TextView compLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.homeLabel = homeLabel;
    this.matchResultLabel = matchResultLabel;
    this.awayLabel = awayLabel;
    this.compLabel = compLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no parent-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadToHeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_to_head_list_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadToHeadListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each failed lookup jumps to the throw with id set to its ID, so the lookups after it are not
    // tried.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = (TextView) rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.homeLabel;
      TextView homeLabel = (TextView) rootView.findViewById(id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.matchResultLabel;
      TextView matchResultLabel = (TextView) rootView.findViewById(id);
      if (matchResultLabel == null) {
        break missingId;
      }

      id = R.id.awayLabel;
      TextView awayLabel = (TextView) rootView.findViewById(id);
      if (awayLabel == null) {
        break missingId;
      }

      id = R.id.compLabel;
      TextView compLabel = (TextView) rootView.findViewById(id);
      if (compLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new HeadToHeadListItemBinding((LinearLayout) rootView, dateLabel, homeLabel, matchResultLabel, awayLabel, compLabel);
    }
    // getResourceName gives the package:type/entry form of id, which appears after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
