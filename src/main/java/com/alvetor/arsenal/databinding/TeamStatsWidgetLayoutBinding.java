/*
 * Holds the views of team_stats_widget_layout: a LinearLayout root, a TextView, an inner
 * LinearLayout, two separator Views and two FragmentContainerViews. inflate creates the tree and
 * always finishes in bind, which finds the six children in constructor order and throws at the
 * first one it cannot find. The holder stores the FragmentContainerView fields but adds no
 * fragments to them.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of team_stats_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class TeamStatsWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView overallDataNotAvailableText;

  @NonNull
  public final LinearLayout teamStatsWidget;

  /**
   * separatorLine1 and separatorLine2 are typed as View, so bind's casts for them accept any
   * widget, and only a missing ID fails.
   */
  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  /**
   * failedToScoreWidget and cleanSheetsWidget are cast to FragmentContainerView, so bind throws
   * ClassCastException if either ID belongs to another view type.
   */
  @NonNull
  public final FragmentContainerView failedToScoreWidget;

  @NonNull
  public final FragmentContainerView cleanSheetsWidget;

  private TeamStatsWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView overallDataNotAvailableText, @NonNull LinearLayout teamStatsWidget, @NonNull View separatorLine1, @NonNull View separatorLine2, @NonNull FragmentContainerView failedToScoreWidget, @NonNull FragmentContainerView cleanSheetsWidget) {
    this.rootView = rootView;
    this.overallDataNotAvailableText = overallDataNotAvailableText;
    this.teamStatsWidget = teamStatsWidget;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.failedToScoreWidget = failedToScoreWidget;
    this.cleanSheetsWidget = cleanSheetsWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.team_stats_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatsWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order matches field order. For example, with separatorLine2 and cleanSheetsWidget
      // both absent, id stops at R.id.separatorLine2 and only that one is named.
      id = R.id.overallDataNotAvailableText;
      TextView overallDataNotAvailableText = (TextView) rootView.findViewById(id);
      if (overallDataNotAvailableText == null) {
        break missingId;
      }

      id = R.id.teamStatsWidget;
      LinearLayout teamStatsWidget = (LinearLayout) rootView.findViewById(id);
      if (teamStatsWidget == null) {
        break missingId;
      }

      id = R.id.separatorLine1;
      View separatorLine1 = (View) rootView.findViewById(id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.separatorLine2;
      View separatorLine2 = (View) rootView.findViewById(id);
      if (separatorLine2 == null) {
        break missingId;
      }

      id = R.id.failedToScoreWidget;
      FragmentContainerView failedToScoreWidget = (FragmentContainerView) rootView.findViewById(id);
      if (failedToScoreWidget == null) {
        break missingId;
      }

      id = R.id.cleanSheetsWidget;
      FragmentContainerView cleanSheetsWidget = (FragmentContainerView) rootView.findViewById(id);
      if (cleanSheetsWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new TeamStatsWidgetLayoutBinding((LinearLayout) rootView, overallDataNotAvailableText, teamStatsWidget, separatorLine1, separatorLine2, failedToScoreWidget, cleanSheetsWidget);
    }
    // getResourceName converts the int ID left in id into a name of the form package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
