/*
 * Wraps an inflated league_position_widget_layout tree and exposes eleven views. For the home side
 * and for the away side there are pts, gd and position TextViews, a container and a no-data
 * TextView, plus one view found by the leaguePositionRoot ID. Both inflate overloads pass the new
 * view to bind, which resolves the eleven IDs in a fixed order and constructs the binding only
 * when all are present. The binding shows no data itself; callers fill the labels and decide which
 * views are visible.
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
 * Holds the views of league_position_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class LeaguePositionWidgetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The home and away sides use parallel fields, pts, gd and position for each; bind looks up the
   * three home views before the three away views.
   */
  @NonNull
  public final TextView ptsHomeTextView;

  @NonNull
  public final TextView gdHomeTextView;

  @NonNull
  public final TextView positionHomeTextView;

  @NonNull
  public final TextView ptsAwayTextView;

  @NonNull
  public final TextView gdAwayTextView;

  @NonNull
  public final TextView positionAwayTextView;

  /**
   * Each side has a container and a separate no-data TextView; the binding sets no visibility on
   * either, so switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout homeTeamContainer;

  @NonNull
  public final TextView noHomeDataAvailable;

  @NonNull
  public final LinearLayout awayTeamContainer;

  @NonNull
  public final TextView noAwayDataAvailableLabel;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries the
   * leaguePositionRoot ID, this field is the same object as rootView.
   */
  @NonNull
  public final LinearLayout leaguePositionRoot;

  private LeaguePositionWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ptsHomeTextView, @NonNull TextView gdHomeTextView, @NonNull TextView positionHomeTextView, @NonNull TextView ptsAwayTextView, @NonNull TextView gdAwayTextView, @NonNull TextView positionAwayTextView, @NonNull LinearLayout homeTeamContainer, @NonNull TextView noHomeDataAvailable, @NonNull LinearLayout awayTeamContainer, @NonNull TextView noAwayDataAvailableLabel, @NonNull LinearLayout leaguePositionRoot) {
    this.rootView = rootView;
    this.ptsHomeTextView = ptsHomeTextView;
    this.gdHomeTextView = gdHomeTextView;
    this.positionHomeTextView = positionHomeTextView;
    this.ptsAwayTextView = ptsAwayTextView;
    this.gdAwayTextView = gdAwayTextView;
    this.positionAwayTextView = positionAwayTextView;
    this.homeTeamContainer = homeTeamContainer;
    this.noHomeDataAvailable = noHomeDataAvailable;
    this.awayTeamContainer = awayTeamContainer;
    this.noAwayDataAvailableLabel = noAwayDataAvailableLabel;
    this.leaguePositionRoot = leaguePositionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaguePositionWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaguePositionWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent while still using
    // parent for layout parameters; addView attaches it afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.league_position_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaguePositionWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // The eleven lookups run in field order and stop at the first gap. For example, if only
    // awayTeamContainer is absent, the first eight lookups succeed and the ninth fails with id set
    // to R.id.awayTeamContainer. noAwayDataAvailableLabel and leaguePositionRoot are then never
    // searched for.
    missingId: {
      id = R.id.ptsHomeTextView;
      TextView ptsHomeTextView = (TextView) rootView.findViewById(id);
      if (ptsHomeTextView == null) {
        break missingId;
      }

      id = R.id.gdHomeTextView;
      TextView gdHomeTextView = (TextView) rootView.findViewById(id);
      if (gdHomeTextView == null) {
        break missingId;
      }

      id = R.id.positionHomeTextView;
      TextView positionHomeTextView = (TextView) rootView.findViewById(id);
      if (positionHomeTextView == null) {
        break missingId;
      }

      id = R.id.ptsAwayTextView;
      TextView ptsAwayTextView = (TextView) rootView.findViewById(id);
      if (ptsAwayTextView == null) {
        break missingId;
      }

      id = R.id.gdAwayTextView;
      TextView gdAwayTextView = (TextView) rootView.findViewById(id);
      if (gdAwayTextView == null) {
        break missingId;
      }

      id = R.id.positionAwayTextView;
      TextView positionAwayTextView = (TextView) rootView.findViewById(id);
      if (positionAwayTextView == null) {
        break missingId;
      }

      id = R.id.homeTeamContainer;
      LinearLayout homeTeamContainer = (LinearLayout) rootView.findViewById(id);
      if (homeTeamContainer == null) {
        break missingId;
      }

      id = R.id.noHomeDataAvailable;
      TextView noHomeDataAvailable = (TextView) rootView.findViewById(id);
      if (noHomeDataAvailable == null) {
        break missingId;
      }

      id = R.id.awayTeamContainer;
      LinearLayout awayTeamContainer = (LinearLayout) rootView.findViewById(id);
      if (awayTeamContainer == null) {
        break missingId;
      }

      id = R.id.noAwayDataAvailableLabel;
      TextView noAwayDataAvailableLabel = (TextView) rootView.findViewById(id);
      if (noAwayDataAvailableLabel == null) {
        break missingId;
      }

      id = R.id.leaguePositionRoot;
      LinearLayout leaguePositionRoot = (LinearLayout) rootView.findViewById(id);
      if (leaguePositionRoot == null) {
        break missingId;
      }

      return new LeaguePositionWidgetLayoutBinding((LinearLayout) rootView, ptsHomeTextView, gdHomeTextView, positionHomeTextView, ptsAwayTextView, gdAwayTextView, positionAwayTextView, homeTeamContainer, noHomeDataAvailable, awayTeamContainer, noAwayDataAvailableLabel, leaguePositionRoot);
    }
    // The message carries the full resource name, for instance
    // com.alvetor.arsenal:id/awayTeamContainer in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
