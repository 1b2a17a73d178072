/*
 * Binds failed_to_score_widget_layout: a header, two PieCharts, three TextViews per side, and a
 * no-data label and a LinearLayout container for each side. bind() looks up all 13 children in a
 * fixed order, throws on the first one that is absent, and otherwise builds the binding. Both
 * inflate overloads inflate the layout and pass its root to bind().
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
 * Holds the views of failed_to_score_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FailedToScoreWidgetLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind(), kept as LinearLayout for getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetHeader;

  /**
   * Typed as the charting library's PieChart; the lookup casts to it, so the layout must declare
   * that class or a subclass under this ID.
   */
  @NonNull
  public final PieChart homeTeamChart;

  @NonNull
  public final PieChart awayTeamChart;

  @NonNull
  public final TextView homeTeamLeftLabel;

  @NonNull
  public final TextView homeTeamRightLabel;

  @NonNull
  public final TextView homeTeamPlayedLabel;

  @NonNull
  public final TextView awayTeamLeftLabel;

  @NonNull
  public final TextView awayTeamRightLabel;

  @NonNull
  public final TextView awayTeamPlayedLabel;

  /**
   * bind() sets no visibility or text, so the no-data labels and chart containers start in
   * whatever state the XML declares.
   */
  @NonNull
  public final TextView noHomeDataAvailable;

  @NonNull
  public final LinearLayout homeTeamChartContainer;

  @NonNull
  public final TextView noAwayDataAvailableLabel;

  @NonNull
  public final LinearLayout awayTeamChartContainer;

  /**
   * Parameter order matches bind()'s lookup order; many parameters are TextViews, so swapping two
   * of them would compile and bind the wrong label.
   */
  private FailedToScoreWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView widgetHeader, @NonNull PieChart homeTeamChart, @NonNull PieChart awayTeamChart, @NonNull TextView homeTeamLeftLabel, @NonNull TextView homeTeamRightLabel, @NonNull TextView homeTeamPlayedLabel, @NonNull TextView awayTeamLeftLabel, @NonNull TextView awayTeamRightLabel, @NonNull TextView awayTeamPlayedLabel, @NonNull TextView noHomeDataAvailable, @NonNull LinearLayout homeTeamChartContainer, @NonNull TextView noAwayDataAvailableLabel, @NonNull LinearLayout awayTeamChartContainer) {
    this.rootView = rootView;
    this.widgetHeader = widgetHeader;
    this.homeTeamChart = homeTeamChart;
    this.awayTeamChart = awayTeamChart;
    this.homeTeamLeftLabel = homeTeamLeftLabel;
    this.homeTeamRightLabel = homeTeamRightLabel;
    this.homeTeamPlayedLabel = homeTeamPlayedLabel;
    this.awayTeamLeftLabel = awayTeamLeftLabel;
    this.awayTeamRightLabel = awayTeamRightLabel;
    this.awayTeamPlayedLabel = awayTeamPlayedLabel;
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
  public static FailedToScoreWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedToScoreWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind() gets the inflated root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.failed_to_score_widget_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedToScoreWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each id assignment precedes its search, so after a break id names the missing view; lookups
    // cover rootView and its descendants.
    missingId: {
      id = R.id.widgetHeader;
      TextView widgetHeader = (TextView) rootView.findViewById(id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The PieChart casts throw ClassCastException if another view type sits under these IDs, and
      // that exception is not turned into the missing-view message.
      id = R.id.homeTeamChart;
      PieChart homeTeamChart = (PieChart) rootView.findViewById(id);
      if (homeTeamChart == null) {
        break missingId;
      }

      id = R.id.awayTeamChart;
      PieChart awayTeamChart = (PieChart) rootView.findViewById(id);
      if (awayTeamChart == null) {
        break missingId;
      }

      id = R.id.homeTeamLeftLabel;
      TextView homeTeamLeftLabel = (TextView) rootView.findViewById(id);
      if (homeTeamLeftLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamRightLabel;
      TextView homeTeamRightLabel = (TextView) rootView.findViewById(id);
      if (homeTeamRightLabel == null) {
        break missingId;
      }

      id = R.id.homeTeamPlayedLabel;
      TextView homeTeamPlayedLabel = (TextView) rootView.findViewById(id);
      if (homeTeamPlayedLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamLeftLabel;
      TextView awayTeamLeftLabel = (TextView) rootView.findViewById(id);
      if (awayTeamLeftLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamRightLabel;
      TextView awayTeamRightLabel = (TextView) rootView.findViewById(id);
      if (awayTeamRightLabel == null) {
        break missingId;
      }

      id = R.id.awayTeamPlayedLabel;
      TextView awayTeamPlayedLabel = (TextView) rootView.findViewById(id);
      if (awayTeamPlayedLabel == null) {
        break missingId;
      }

      id = R.id.noHomeDataAvailable;
      TextView noHomeDataAvailable = (TextView) rootView.findViewById(id);
      if (noHomeDataAvailable == null) {
        break missingId;
      }

      // Container lookups cast to LinearLayout, so changing a container's type in the XML means
      // changing this cast and the field together.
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

      // Reached only after all 13 lookups succeed; throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new FailedToScoreWidgetLayoutBinding((LinearLayout) rootView, widgetHeader, homeTeamChart, awayTeamChart, homeTeamLeftLabel, homeTeamRightLabel, homeTeamPlayedLabel, awayTeamLeftLabel, awayTeamRightLabel, awayTeamPlayedLabel, noHomeDataAvailable, homeTeamChartContainer, noAwayDataAvailableLabel, awayTeamChartContainer);
    }
    // The message carries the package:type/entry name of the first view not found, for example one
    // ending in :id/awayTeamChartContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
