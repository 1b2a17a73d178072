/*
 * Binds one row of the match timeline list: a LinearLayout root with an event label and an action
 * icon for each side, a minute label, a vertical line and two circle views. bind looks up all
 * eight children by ID in order and constructs the binding only when every lookup succeeds;
 * inflate is the usual entry point for a new row. The home side's icon field is
 * localTeamActionIcon, not a home-prefixed name, which matters when searching for it.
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
 * Holds the views of match_timeline_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MatchTimelineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guestTeamEventLabel;

  @NonNull
  public final TextView homeTeamEventLabel;

  /**
   * Typed as View, as are both circle fields; bind casts them only to View, so any view type in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final View timelineCirclePrimaryColor;

  @NonNull
  public final View timelineCircleWhite;

  @NonNull
  public final TextView minuteOutputLabel;

  @NonNull
  public final ImageView guestTeamActionIcon;

  @NonNull
  public final ImageView localTeamActionIcon;

  /**
   * Arguments are positional and many share a type, so their order must match the constructor call
   * in bind exactly; a swap would compile and bind the wrong views.
   */
  private MatchTimelineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView guestTeamEventLabel, @NonNull TextView homeTeamEventLabel, @NonNull View verticalLine, @NonNull View timelineCirclePrimaryColor, @NonNull View timelineCircleWhite, @NonNull TextView minuteOutputLabel, @NonNull ImageView guestTeamActionIcon, @NonNull ImageView localTeamActionIcon) {
    this.rootView = rootView;
    this.guestTeamEventLabel = guestTeamEventLabel;
    this.homeTeamEventLabel = homeTeamEventLabel;
    this.verticalLine = verticalLine;
    this.timelineCirclePrimaryColor = timelineCirclePrimaryColor;
    this.timelineCircleWhite = timelineCircleWhite;
    this.minuteOutputLabel = minuteOutputLabel;
    this.guestTeamActionIcon = guestTeamActionIcon;
    this.localTeamActionIcon = localTeamActionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTimelineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTimelineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for its layout params but attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.match_timeline_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTimelineListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id tracks the lookup in progress; for example, a row layout lacking minuteOutputLabel breaks
    // with id equal to R.id.minuteOutputLabel, and the two icon lookups after it are skipped.
    missingId: {
      id = R.id.guestTeamEventLabel;
      TextView guestTeamEventLabel = (TextView) rootView.findViewById(id);
      if (guestTeamEventLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamEventLabel;
      TextView homeTeamEventLabel = (TextView) rootView.findViewById(id);
      if (homeTeamEventLabel == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = (View) rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.timelineCirclePrimaryColor;
      View timelineCirclePrimaryColor = (View) rootView.findViewById(id);
      if (timelineCirclePrimaryColor == null) {
        break missingId;
      }

      id = R.id.timelineCircleWhite;
      View timelineCircleWhite = (View) rootView.findViewById(id);
      if (timelineCircleWhite == null) {
        break missingId;
      }

      id = R.id.minuteOutputLabel;
      TextView minuteOutputLabel = (TextView) rootView.findViewById(id);
      if (minuteOutputLabel == null) {
        break missingId;
      }

      id = R.id.guestTeamActionIcon;
      ImageView guestTeamActionIcon = (ImageView) rootView.findViewById(id);
      if (guestTeamActionIcon == null) {
        break missingId;
      }

      id = R.id.localTeamActionIcon;
      ImageView localTeamActionIcon = (ImageView) rootView.findViewById(id);
      if (localTeamActionIcon == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups; the root must be a LinearLayout for the cast to
      // pass.
      return new MatchTimelineListItemBinding((LinearLayout) rootView, guestTeamEventLabel, homeTeamEventLabel, verticalLine, timelineCirclePrimaryColor, timelineCircleWhite, minuteOutputLabel, guestTeamActionIcon, localTeamActionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
