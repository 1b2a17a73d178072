/*
 * Exposes the LinearLayout root of smart_pick_list_item_layout and its one RadioButton. Both
 * inflate methods finish in bind, which builds the holder only when that button is found.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of smart_pick_list_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class SmartPickListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this up by ID from the root and casts it, so a view with that ID that is not a
   * RadioButton throws ClassCastException.
   */
  @NonNull
  public final RadioButton pickListItemRadioButton;

  private SmartPickListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton pickListItemRadioButton) {
    this.rootView = rootView;
    this.pickListItemRadioButton = pickListItemRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPickListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPickListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView call below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_pick_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPickListItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.pick_list_item_radio_button;
      RadioButton pickListItemRadioButton = (RadioButton) rootView.findViewById(id);
      if (pickListItemRadioButton == null) {
        break missingId;
      }

      // Reached only when the button exists. The root is then cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new SmartPickListItemLayoutBinding((LinearLayout) rootView, pickListItemRadioButton);
    }
    // The message names pick_list_item_radio_button, the single ID that bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
