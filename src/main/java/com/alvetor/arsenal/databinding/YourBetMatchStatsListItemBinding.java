/*
 * Holds the views of one your_bet_match_stats_list_item row: a LinearLayout root, three TextViews,
 * three ImageViews and an inner LinearLayout. inflate builds the tree and always finishes in bind,
 * which looks up the seven children in constructor order, stops at the first missing one and only
 * then builds the holder. The fields pair home and guest views, such as homeValueLabel with
 * guestValueLabel and homeBarProgress with guestBarProgress, but homeBarBackground has no guest
 * counterpart among them.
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
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of your_bet_match_stats_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class YourBetMatchStatsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView propertyNameLabel;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView homeValueLabel;

  @NonNull
  public final TextView guestValueLabel;

  /**
   * homeBarProgress and guestBarProgress are both cast to ImageView, so a view of another type
   * under either ID throws ClassCastException.
   */
  @NonNull
  public final ImageView homeBarProgress;

  @NonNull
  public final ImageView guestBarProgress;

  @NonNull
  public final LinearLayout homeBarBackground;

  /**
   * Only bind calls this, with every argument already found and cast.
   */
  private YourBetMatchStatsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView propertyNameLabel, @NonNull ImageView cardImage, @NonNull TextView homeValueLabel, @NonNull TextView guestValueLabel, @NonNull ImageView homeBarProgress, @NonNull ImageView guestBarProgress, @NonNull LinearLayout homeBarBackground) {
    this.rootView = rootView;
    this.propertyNameLabel = propertyNameLabel;
    this.cardImage = cardImage;
    this.homeValueLabel = homeValueLabel;
    this.guestValueLabel = guestValueLabel;
    this.homeBarProgress = homeBarProgress;
    this.guestBarProgress = guestBarProgress;
    this.homeBarBackground = homeBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourBetMatchStatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourBetMatchStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView does it when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.your_bet_match_stats_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourBetMatchStatsListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Example: if cardImage is absent, propertyNameLabel is found and id is R.id.cardImage at the
    // break. The five later views are never searched.
    missingId: {
      id = R.id.propertyNameLabel;
      TextView propertyNameLabel = (TextView) rootView.findViewById(id);
      if (propertyNameLabel == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = (ImageView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.homeValueLabel;
      TextView homeValueLabel = (TextView) rootView.findViewById(id);
      if (homeValueLabel == null) {
        break missingId;
      }

      id = R.id.guestValueLabel;
      TextView guestValueLabel = (TextView) rootView.findViewById(id);
      if (guestValueLabel == null) {
        break missingId;
      }

      id = R.id.homeBarProgress;
      ImageView homeBarProgress = (ImageView) rootView.findViewById(id);
      if (homeBarProgress == null) {
        break missingId;
      }

      id = R.id.guestBarProgress;
      ImageView guestBarProgress = (ImageView) rootView.findViewById(id);
      if (guestBarProgress == null) {
        break missingId;
      }

      id = R.id.homeBarBackground;
      LinearLayout homeBarBackground = (LinearLayout) rootView.findViewById(id);
      if (homeBarBackground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed.
      return new YourBetMatchStatsListItemBinding((LinearLayout) rootView, propertyNameLabel, cardImage, homeValueLabel, guestValueLabel, homeBarProgress, guestBarProgress, homeBarBackground);
    }
    // getResourceName turns the ID left in id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
