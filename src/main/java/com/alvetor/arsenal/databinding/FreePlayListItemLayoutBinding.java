/*
 * Binds free_play_list_item_layout's four text labels to typed fields. An inflate overload builds
 * the tree and passes it to bind. bind looks up the labels in a fixed order and throws with the
 * first absent ID; otherwise it wraps the root and labels in a new binding. Instances hold only
 * view references.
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
 * Holds the views of free_play_list_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FreePlayListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView poolPrizeLabel;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final TextView freePlaysTokenAvailableLabel;

  /**
   * Every parameter after the root is a TextView, so a reordered argument list in bind still
   * compiles while binding labels to the wrong fields.
   */
  private FreePlayListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLabel, @NonNull TextView poolPrizeLabel, @NonNull TextView expireLabel, @NonNull TextView freePlaysTokenAvailableLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.poolPrizeLabel = poolPrizeLabel;
    this.expireLabel = expireLabel;
    this.freePlaysTokenAvailableLabel = freePlaysTokenAvailableLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePlayListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePlayListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.free_play_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePlayListItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // On a failed lookup the break lands at the throw below, with id set to the ID being searched.
    missingId: {
      id = R.id.headerLabel;
      TextView headerLabel = (TextView) rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.poolPrizeLabel;
      TextView poolPrizeLabel = (TextView) rootView.findViewById(id);
      if (poolPrizeLabel == null) {
        break missingId;
      }

      id = R.id.expireLabel;
      TextView expireLabel = (TextView) rootView.findViewById(id);
      if (expireLabel == null) {
        break missingId;
      }

      id = R.id.freePlaysTokenAvailableLabel;
      TextView freePlaysTokenAvailableLabel = (TextView) rootView.findViewById(id);
      if (freePlaysTokenAvailableLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups succeed; any other root type
      // throws ClassCastException here.
      return new FreePlayListItemLayoutBinding((LinearLayout) rootView, headerLabel, poolPrizeLabel, expireLabel, freePlaysTokenAvailableLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
