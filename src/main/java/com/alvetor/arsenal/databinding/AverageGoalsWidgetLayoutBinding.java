/*
 * Finds and holds ten views under a LinearLayout root: two PieCharts, six TextViews and two
 * LinearLayout containers. inflate creates the layout detached, optionally adds it to the parent
 * and hands the root to bind. bind looks the views up in a fixed order, tracking the ID it is on.
 * It throws naming the first ID it cannot find; otherwise it builds the binding.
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
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the views of average_goals_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class AverageGoalsWidgetLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed only through getRoot; the other fields are found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * PieChart is the charting library's view. It is looked up and cast like any other view, so the
   * layout's view with this ID must be a PieChart.
   */
  @NonNull
  public final PieChart averageGoalsChartHome;

  @NonNull
  public final PieChart averageGoalsChartAway;

  @NonNull
  public final TextView averageGoalsHomeLeftLabel;

  @NonNull
  public final TextView averageGoalsHomeRightLabel;

  @NonNull
  public final TextView averageGoalsAwayLeftLabel;

  @NonNull
  public final TextView averageGoalsAwayRightLabel;

  @NonNull
  public final TextView noHomeDataAvailable;

  /**
   * The containers are typed as LinearLayout, and the cast in bind requires these IDs to be on
   * LinearLayouts, not just any ViewGroup.
   */
  @NonNull
  public final LinearLayout homeTeamChartContainer;

  @NonNull
  public final TextView noAwayDataAvailableLabel;

  @NonNull
  public final LinearLayout awayTeamChartContainer;

  private AverageGoalsWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull PieChart averageGoalsChartHome, @NonNull PieChart averageGoalsChartAway, @NonNull TextView averageGoalsHomeLeftLabel, @NonNull TextView averageGoalsHomeRightLabel, @NonNull TextView averageGoalsAwayLeftLabel, @NonNull TextView averageGoalsAwayRightLabel, @NonNull TextView noHomeDataAvailable, @NonNull LinearLayout homeTeamChartContainer, @NonNull TextView noAwayDataAvailableLabel, @NonNull LinearLayout awayTeamChartContainer) {
    this.rootView = rootView;
    this.averageGoalsChartHome = averageGoalsChartHome;
    this.averageGoalsChartAway = averageGoalsChartAway;
    this.averageGoalsHomeLeftLabel = averageGoalsHomeLeftLabel;
    this.averageGoalsHomeRightLabel = averageGoalsHomeRightLabel;
    this.averageGoalsAwayLeftLabel = averageGoalsAwayLeftLabel;
    this.averageGoalsAwayRightLabel = averageGoalsAwayRightLabel;
    this.noHomeDataAvailable = noHomeDataAvailable;
    this.homeTeamChartContainer = homeTeamChartContainer;
    this.noAwayDataAvailableLabel = noAwayDataAvailableLabel;
    this.awayTeamChartContainer = awayTeamChartContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AverageGoalsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageGoalsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root for
    // bind and the parent only lends layout params. addView then attaches it, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.average_goals_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageGoalsWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent ID in this order is the one reported,
      // whichever others are also absent.
      id = R.id.averageGoalsChartHome;
      PieChart averageGoalsChartHome = (PieChart) rootView.findViewById(id);
      if (averageGoalsChartHome == null) {
        break missingId;
      }

      id = R.id.averageGoalsChartAway;
      PieChart averageGoalsChartAway = (PieChart) rootView.findViewById(id);
      if (averageGoalsChartAway == null) {
        break missingId;
      }

      id = R.id.averageGoalsHomeLeftLabel;
      TextView averageGoalsHomeLeftLabel = (TextView) rootView.findViewById(id);
      if (averageGoalsHomeLeftLabel == null) {
        break missingId;
      }

      id = R.id.averageGoalsHomeRightLabel;
      TextView averageGoalsHomeRightLabel = (TextView) rootView.findViewById(id);
      if (averageGoalsHomeRightLabel == null) {
        break missingId;
      }

      id = R.id.averageGoalsAwayLeftLabel;
      TextView averageGoalsAwayLeftLabel = (TextView) rootView.findViewById(id);
      if (averageGoalsAwayLeftLabel == null) {
        break missingId;
      }

      id = R.id.averageGoalsAwayRightLabel;
      TextView averageGoalsAwayRightLabel = (TextView) rootView.findViewById(id);
      if (averageGoalsAwayRightLabel == null) {
        break missingId;
      }

      id = R.id.noHomeDataAvailable;
      TextView noHomeDataAvailable = (TextView) rootView.findViewById(id);
      if (noHomeDataAvailable == null) {
        break missingId;
      }

      id = R.id.homeTeamChartContainer;
      LinearLayout homeTeamChartContainer = (LinearLayout) rootView.findViewById(id);
      if (homeTeamChartContainer == null) {
        break missingId;
      }

      id = R.id.noAwayDataAvailableLabel;
      TextView noAwayDataAvailableLabel = (TextView) rootView.findViewById(id);
      if (noAwayDataAvailableLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamChartContainer;
      LinearLayout awayTeamChartContainer = (LinearLayout) rootView.findViewById(id);
      if (awayTeamChartContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException rather than the missing-view error.
      return new AverageGoalsWidgetLayoutBinding((LinearLayout) rootView, averageGoalsChartHome, averageGoalsChartAway, averageGoalsHomeLeftLabel, averageGoalsHomeRightLabel, averageGoalsAwayLeftLabel, averageGoalsAwayRightLabel, noHomeDataAvailable, homeTeamChartContainer, noAwayDataAvailableLabel, awayTeamChartContainer);
    }
    // Example: if averageGoalsHomeLeftLabel is missing, the two charts were already found and id
    // holds its ID. getResourceName then yields the package-qualified id name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
