/*
 * Wraps an inflated horizontal_lit_item_layout tree and exposes its six named child views as typed
 * fields under a ConstraintLayout root. Callers can go through one of the two inflate overloads,
 * both of which end in bind. They can also pass an already inflated view straight to bind. bind
 * looks up each child by ID in a fixed order and builds the object only when all six are found, so
 * the fields are set once in the private constructor and never change afterwards.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of horizontal_lit_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class HorizontalLitItemLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout poolListItem;

  @NonNull
  public final TextView horizontalItemHeader;

  @NonNull
  public final ImageView rolloverOutline;

  @NonNull
  public final TextView rolloverText;

  @NonNull
  public final TextView horizontalItemPrizeLabel;

  @NonNull
  public final TextView horizontalItemBottomLineLabel;

  /**
   * Only bind calls this, and only after all six lookups have succeeded.
   */
  private HorizontalLitItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout poolListItem, @NonNull TextView horizontalItemHeader, @NonNull ImageView rolloverOutline, @NonNull TextView rolloverText, @NonNull TextView horizontalItemPrizeLabel, @NonNull TextView horizontalItemBottomLineLabel) {
    this.rootView = rootView;
    this.poolListItem = poolListItem;
    this.horizontalItemHeader = horizontalItemHeader;
    this.rolloverOutline = rolloverOutline;
    this.rolloverText = rolloverText;
    this.horizontalItemPrizeLabel = horizontalItemPrizeLabel;
    this.horizontalItemBottomLineLabel = horizontalItemBottomLineLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root
    // (passing true would return the parent instead), while still letting the parent supply layout
    // parameters; attaching is then done by hand. parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.horizontal_lit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLitItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block id holds
    // the first view not found. For example, if rollover_outline is absent, the two lookups before
    // it succeed, the break fires with id set to R.id.rollover_outline, and the last three are
    // never tried.
    missingId: {
      id = R.id.poolListItem;
      LinearLayout poolListItem = (LinearLayout) rootView.findViewById(id);
      if (poolListItem == null) {
        break missingId;
      }

      id = R.id.horizontal_item_header;
      TextView horizontalItemHeader = (TextView) rootView.findViewById(id);
      if (horizontalItemHeader == null) {
        break missingId;
      }

      id = R.id.rollover_outline;
      ImageView rolloverOutline = (ImageView) rootView.findViewById(id);
      if (rolloverOutline == null) {
        break missingId;
      }

      id = R.id.rollover_text;
      TextView rolloverText = (TextView) rootView.findViewById(id);
      if (rolloverText == null) {
        break missingId;
      }

      id = R.id.horizontal_item_prize_label;
      TextView horizontalItemPrizeLabel = (TextView) rootView.findViewById(id);
      if (horizontalItemPrizeLabel == null) {
        break missingId;
      }

      id = R.id.horizontal_item_bottom_line_label;
      TextView horizontalItemBottomLineLabel = (TextView) rootView.findViewById(id);
      if (horizontalItemBottomLineLabel == null) {
        break missingId;
      }

      return new HorizontalLitItemLayoutBinding((ConstraintLayout) rootView, poolListItem, horizontalItemHeader, rolloverOutline, rolloverText, horizontalItemPrizeLabel, horizontalItemBottomLineLabel);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.alvetor.arsenal:id/rollover_outline, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
