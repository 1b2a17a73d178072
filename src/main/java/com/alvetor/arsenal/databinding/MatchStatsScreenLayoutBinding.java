/*
 * Binds the match statistics screen: a ConstraintLayout root with a clock progress bar, home and
 * away team names and icons, time, league and location text, a separator, a versus label, a bottom
 * navigation menu and a fragment container for widget pages. inflate creates the tree and passes
 * it to bind, which finds all twelve children by ID in declaration order. Callers then read the
 * public fields directly, and each field holds the same view object for the life of the binding.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.widgets.ClockProgressBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of match_stats_screen_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class MatchStatsScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ClockProgressBar comes from the app's widgets package; the cast in bind fails if the layout
   * declares a different view type under this ID.
   */
  @NonNull
  public final ClockProgressBar clockProgressBar;

  @NonNull
  public final TextView homeTeamNameLabel;

  @NonNull
  public final TextView awayTeamNameLabel;

  @NonNull
  public final TextView matchStatsTimeOutput;

  @NonNull
  public final TextView matchStatsLeagueOutput;

  @NonNull
  public final TextView matchStatsLocationOutput;

  @NonNull
  public final ImageView homeTeamIcon;

  @NonNull
  public final ImageView awayTeamIcon;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView matchStatsVersusLabel;

  @NonNull
  public final BottomNavigationView matchStatsScreenNavMenu;

  @NonNull
  public final FragmentContainerView widgetPageContainer;

  /**
   * Parameter order must match the argument order of the call at the end of bind; several
   * arguments share the TextView or ImageView type, so swapping two would still compile but wire
   * the wrong views.
   */
  private MatchStatsScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ClockProgressBar clockProgressBar, @NonNull TextView homeTeamNameLabel, @NonNull TextView awayTeamNameLabel, @NonNull TextView matchStatsTimeOutput, @NonNull TextView matchStatsLeagueOutput, @NonNull TextView matchStatsLocationOutput, @NonNull ImageView homeTeamIcon, @NonNull ImageView awayTeamIcon, @NonNull View separatorLine, @NonNull TextView matchStatsVersusLabel, @NonNull BottomNavigationView matchStatsScreenNavMenu, @NonNull FragmentContainerView widgetPageContainer) {
    this.rootView = rootView;
    this.clockProgressBar = clockProgressBar;
    this.homeTeamNameLabel = homeTeamNameLabel;
    this.awayTeamNameLabel = awayTeamNameLabel;
    this.matchStatsTimeOutput = matchStatsTimeOutput;
    this.matchStatsLeagueOutput = matchStatsLeagueOutput;
    this.matchStatsLocationOutput = matchStatsLocationOutput;
    this.homeTeamIcon = homeTeamIcon;
    this.awayTeamIcon = awayTeamIcon;
    this.separatorLine = separatorLine;
    this.matchStatsVersusLabel = matchStatsVersusLabel;
    this.matchStatsScreenNavMenu = matchStatsScreenNavMenu;
    this.widgetPageContainer = widgetPageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatsScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatsScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the separate addView keeps attachment under the caller's
    // control, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.match_stats_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatsScreenLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each step stores the ID before looking it up, so a break at any of the twelve checks leaves
    // that step's ID for getResourceName below. Example: if homeTeamIcon is absent, id equals
    // R.id.homeTeamIcon when the break runs, and the later views are never searched.
    missingId: {
      id = R.id.clockProgressBar;
      ClockProgressBar clockProgressBar = (ClockProgressBar) rootView.findViewById(id);
      if (clockProgressBar == null) {
        break missingId;
      }

      id = R.id.homeTeamNameLabel;
      TextView homeTeamNameLabel = (TextView) rootView.findViewById(id);
      if (homeTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamNameLabel;
      TextView awayTeamNameLabel = (TextView) rootView.findViewById(id);
      if (awayTeamNameLabel == null) {
        break missingId;
      }

      id = R.id.matchStatsTimeOutput;
      TextView matchStatsTimeOutput = (TextView) rootView.findViewById(id);
      if (matchStatsTimeOutput == null) {
        break missingId;
      }

      id = R.id.matchStatsLeagueOutput;
      TextView matchStatsLeagueOutput = (TextView) rootView.findViewById(id);
      if (matchStatsLeagueOutput == null) {
        break missingId;
      }

      id = R.id.matchStatsLocationOutput;
      TextView matchStatsLocationOutput = (TextView) rootView.findViewById(id);
      if (matchStatsLocationOutput == null) {
        break missingId;
      }

      id = R.id.homeTeamIcon;
      ImageView homeTeamIcon = (ImageView) rootView.findViewById(id);
      if (homeTeamIcon == null) {
        break missingId;
      }

      id = R.id.awayTeamIcon;
      ImageView awayTeamIcon = (ImageView) rootView.findViewById(id);
      if (awayTeamIcon == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = (View) rootView.findViewById(id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.matchStatsVersusLabel;
      TextView matchStatsVersusLabel = (TextView) rootView.findViewById(id);
      if (matchStatsVersusLabel == null) {
        break missingId;
      }

      // This ID and the next use snake_case resource names that differ from their camelCase
      // fields.
      id = R.id.match_stats_screen_nav_menu;
      BottomNavigationView matchStatsScreenNavMenu = (BottomNavigationView) rootView.findViewById(id);
      if (matchStatsScreenNavMenu == null) {
        break missingId;
      }

      id = R.id.widget_page_container;
      FragmentContainerView widgetPageContainer = (FragmentContainerView) rootView.findViewById(id);
      if (widgetPageContainer == null) {
        break missingId;
      }

      // All twelve views were found; the root cast requires a ConstraintLayout.
      return new MatchStatsScreenLayoutBinding((ConstraintLayout) rootView, clockProgressBar, homeTeamNameLabel, awayTeamNameLabel, matchStatsTimeOutput, matchStatsLeagueOutput, matchStatsLocationOutput, homeTeamIcon, awayTeamIcon, separatorLine, matchStatsVersusLabel, matchStatsScreenNavMenu, widgetPageContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
