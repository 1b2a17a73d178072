/*
 * Binds correct_score_item_layout, which holds the same team icons, labels and score cells as the
 * confirmation item, plus betSelectionItemStatsButton: 23 children in all. bind() looks them up in
 * a fixed order, stops and throws at the first that is absent, and only then calls the private
 * constructor. Both inflate overloads inflate the layout and pass its root to bind(). The first
 * four lookups use camelCase IDs and the rest use snake_case IDs, so the ID named in an error
 * message need not match the field name.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of correct_score_item_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class CorrectScoreItemLayoutBinding implements ViewBinding {
  /**
   * The view given to bind(), stored as LinearLayout so getRoot() returns that type without a cast
   * by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView betSelectionItemTeamIcon1;

  @NonNull
  public final ImageView betSelectionItemTeamIcon2;

  @NonNull
  public final TextView betSelectionHomeTeamName;

  @NonNull
  public final TextView betSelectionItemAwayTeamLabel;

  /**
   * Filled from the lookup of bet_selection_item_time_label, not from an ID that matches this
   * field's name; renaming either side must keep that pairing in bind().
   */
  @NonNull
  public final TextView betSelectionItemTimeLabel;

  /**
   * Cells ending in Btn are Button fields and the others plain View; callers needing widget
   * methods on a View cell must cast it themselves.
   */
  @NonNull
  public final View correctScoreOtherHomeWin;

  @NonNull
  public final Button correctScoreHw10Btn;

  @NonNull
  public final View correctScoreHw20;

  @NonNull
  public final Button correctScoreHw21Btn;

  @NonNull
  public final View correctScoreHw30;

  @NonNull
  public final Button correctScoreHw31Btn;

  @NonNull
  public final View correctScoreHw32;

  @NonNull
  public final View correctScoreOtherDraw;

  @NonNull
  public final View correctScore11;

  @NonNull
  public final View correctScore00;

  @NonNull
  public final View correctScoreOtherAway;

  @NonNull
  public final Button correctScoreAw10Btn;

  @NonNull
  public final View correctScoreAw20;

  @NonNull
  public final Button correctScoreAw21Btn;

  @NonNull
  public final View correctScoreAw30;

  @NonNull
  public final Button correctScoreAw31Btn;

  @NonNull
  public final View correctScoreAw32;

  /**
   * Held as plain View although its name ends in Button, so any view type under
   * bet_selection_item_stats_button is accepted; Button methods need a cast.
   */
  @NonNull
  public final View betSelectionItemStatsButton;

  /**
   * Parameter order mirrors the lookup order in bind(), which differs from
   * CorrectScoreConfirmationListItemBinding. Since most parameters share a type, a swap between
   * two of them still compiles and binds the wrong view.
   */
  private CorrectScoreItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView betSelectionItemTeamIcon1, @NonNull ImageView betSelectionItemTeamIcon2, @NonNull TextView betSelectionHomeTeamName, @NonNull TextView betSelectionItemAwayTeamLabel, @NonNull TextView betSelectionItemTimeLabel, @NonNull View correctScoreOtherHomeWin, @NonNull Button correctScoreHw10Btn, @NonNull View correctScoreHw20, @NonNull Button correctScoreHw21Btn, @NonNull View correctScoreHw30, @NonNull Button correctScoreHw31Btn, @NonNull View correctScoreHw32, @NonNull View correctScoreOtherDraw, @NonNull View correctScore11, @NonNull View correctScore00, @NonNull View correctScoreOtherAway, @NonNull Button correctScoreAw10Btn, @NonNull View correctScoreAw20, @NonNull Button correctScoreAw21Btn, @NonNull View correctScoreAw30, @NonNull Button correctScoreAw31Btn, @NonNull View correctScoreAw32, @NonNull View betSelectionItemStatsButton) {
    this.rootView = rootView;
    this.betSelectionItemTeamIcon1 = betSelectionItemTeamIcon1;
    this.betSelectionItemTeamIcon2 = betSelectionItemTeamIcon2;
    this.betSelectionHomeTeamName = betSelectionHomeTeamName;
    this.betSelectionItemAwayTeamLabel = betSelectionItemAwayTeamLabel;
    this.betSelectionItemTimeLabel = betSelectionItemTimeLabel;
    this.correctScoreOtherHomeWin = correctScoreOtherHomeWin;
    this.correctScoreHw10Btn = correctScoreHw10Btn;
    this.correctScoreHw20 = correctScoreHw20;
    this.correctScoreHw21Btn = correctScoreHw21Btn;
    this.correctScoreHw30 = correctScoreHw30;
    this.correctScoreHw31Btn = correctScoreHw31Btn;
    this.correctScoreHw32 = correctScoreHw32;
    this.correctScoreOtherDraw = correctScoreOtherDraw;
    this.correctScore11 = correctScore11;
    this.correctScore00 = correctScore00;
    this.correctScoreOtherAway = correctScoreOtherAway;
    this.correctScoreAw10Btn = correctScoreAw10Btn;
    this.correctScoreAw20 = correctScoreAw20;
    this.correctScoreAw21Btn = correctScoreAw21Btn;
    this.correctScoreAw30 = correctScoreAw30;
    this.correctScoreAw31Btn = correctScoreAw31Btn;
    this.correctScoreAw32 = correctScoreAw32;
    this.betSelectionItemStatsButton = betSelectionItemStatsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind() receives the inflated root rather than
    // the parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.correct_score_item_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectScoreItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id is assigned before every search, so after any break it holds the ID whose view was
    // absent; findViewById covers rootView and all its descendants.
    missingId: {
      id = R.id.betSelectionItemTeamIcon1;
      ImageView betSelectionItemTeamIcon1 = (ImageView) rootView.findViewById(id);
      if (betSelectionItemTeamIcon1 == null) {
        break missingId;
      }

      id = R.id.betSelectionItemTeamIcon2;
      ImageView betSelectionItemTeamIcon2 = (ImageView) rootView.findViewById(id);
      if (betSelectionItemTeamIcon2 == null) {
        break missingId;
      }

      id = R.id.betSelectionHomeTeamName;
      TextView betSelectionHomeTeamName = (TextView) rootView.findViewById(id);
      if (betSelectionHomeTeamName == null) {
        break missingId;
      }

      id = R.id.betSelectionItemAwayTeamLabel;
      TextView betSelectionItemAwayTeamLabel = (TextView) rootView.findViewById(id);
      if (betSelectionItemAwayTeamLabel == null) {
        break missingId;
      }

      // From here the IDs use snake_case names, so a view missing here is reported under that
      // name, with a message ending in :id/bet_selection_item_time_label rather than under the
      // field name.
      id = R.id.bet_selection_item_time_label;
      TextView betSelectionItemTimeLabel = (TextView) rootView.findViewById(id);
      if (betSelectionItemTimeLabel == null) {
        break missingId;
      }

      id = R.id.correct_score_other_home_win;
      View correctScoreOtherHomeWin = (View) rootView.findViewById(id);
      if (correctScoreOtherHomeWin == null) {
        break missingId;
      }

      // Button-typed cells are cast to Button; a different widget under this ID throws
      // ClassCastException, which bind() does not catch, instead of the missing-view
      // NullPointerException.
      id = R.id.correct_score_hw_1_0_btn;
      Button correctScoreHw10Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw10Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_hw_2_0;
      View correctScoreHw20 = (View) rootView.findViewById(id);
      if (correctScoreHw20 == null) {
        break missingId;
      }

      id = R.id.correct_score_hw_2_1_btn;
      Button correctScoreHw21Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw21Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_hw_3_0;
      View correctScoreHw30 = (View) rootView.findViewById(id);
      if (correctScoreHw30 == null) {
        break missingId;
      }

      id = R.id.correct_score_hw_3_1_btn;
      Button correctScoreHw31Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw31Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_hw_3_2;
      View correctScoreHw32 = (View) rootView.findViewById(id);
      if (correctScoreHw32 == null) {
        break missingId;
      }

      id = R.id.correct_score_other_draw;
      View correctScoreOtherDraw = (View) rootView.findViewById(id);
      if (correctScoreOtherDraw == null) {
        break missingId;
      }

      // Here the 1_1 cell is checked before the 0_0 cell, the reverse of the confirmation item;
      // this affects only which missing ID is reported first.
      id = R.id.correct_score_1_1;
      View correctScore11 = (View) rootView.findViewById(id);
      if (correctScore11 == null) {
        break missingId;
      }

      id = R.id.correct_score_0_0;
      View correctScore00 = (View) rootView.findViewById(id);
      if (correctScore00 == null) {
        break missingId;
      }

      id = R.id.correct_score_other_away;
      View correctScoreOtherAway = (View) rootView.findViewById(id);
      if (correctScoreOtherAway == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_1_0_btn;
      Button correctScoreAw10Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw10Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_2_0;
      View correctScoreAw20 = (View) rootView.findViewById(id);
      if (correctScoreAw20 == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_2_1_btn;
      Button correctScoreAw21Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw21Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_3_0;
      View correctScoreAw30 = (View) rootView.findViewById(id);
      if (correctScoreAw30 == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_3_1_btn;
      Button correctScoreAw31Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw31Btn == null) {
        break missingId;
      }

      id = R.id.correct_score_aw_3_2;
      View correctScoreAw32 = (View) rootView.findViewById(id);
      if (correctScoreAw32 == null) {
        break missingId;
      }

      // This is the last lookup, and the only one beyond the confirmation item's set; its cast to
      // View accepts any widget.
      id = R.id.bet_selection_item_stats_button;
      View betSelectionItemStatsButton = (View) rootView.findViewById(id);
      if (betSelectionItemStatsButton == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new CorrectScoreItemLayoutBinding((LinearLayout) rootView, betSelectionItemTeamIcon1, betSelectionItemTeamIcon2, betSelectionHomeTeamName, betSelectionItemAwayTeamLabel, betSelectionItemTimeLabel, correctScoreOtherHomeWin, correctScoreHw10Btn, correctScoreHw20, correctScoreHw21Btn, correctScoreHw30, correctScoreHw31Btn, correctScoreHw32, correctScoreOtherDraw, correctScore11, correctScore00, correctScoreOtherAway, correctScoreAw10Btn, correctScoreAw20, correctScoreAw21Btn, correctScoreAw30, correctScoreAw31Btn, correctScoreAw32, betSelectionItemStatsButton);
    }
    // getResourceName gives the package:type/entry form of id, so the message shows the XML name
    // of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
