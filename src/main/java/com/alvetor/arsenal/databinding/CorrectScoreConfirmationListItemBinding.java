/*
 * Binds the views of correct_score_confirmation_list_item: two ImageViews, three TextViews and a
 * grid of score cells, some typed Button and the rest plain View. bind() finds the 22 children one
 * by one in a fixed order, stops at the first absent one and throws, and only when all are found
 * calls the private constructor. The inflate overloads just inflate the layout and hand its root
 * to bind(), so bind() is the one place that decides what a binding must contain.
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
 * Holds the views of correct_score_confirmation_list_item. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class CorrectScoreConfirmationListItemBinding implements ViewBinding {
  /**
   * The view passed to bind(), kept as a LinearLayout so getRoot() can return that type.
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

  @NonNull
  public final TextView betSelectionItemTimeLabel;

  /**
   * Cells without the Btn suffix are held as plain View, so only View methods are available on
   * them without a further cast.
   */
  @NonNull
  public final View correctScoreOtherHomeWin;

  @NonNull
  public final View correctScoreHw32;

  /**
   * Cells ending in Btn are held as Button; their lookups cast to Button and throw
   * ClassCastException if the layout puts another widget type under that ID.
   */
  @NonNull
  public final Button correctScoreHw31Btn;

  @NonNull
  public final View correctScoreHw30;

  @NonNull
  public final Button correctScoreHw21Btn;

  @NonNull
  public final View correctScoreHw20;

  @NonNull
  public final Button correctScoreHw10Btn;

  @NonNull
  public final View correctScore00;

  @NonNull
  public final View correctScore11;

  @NonNull
  public final View correctScoreOtherDraw;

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

  @NonNull
  public final View correctScoreOtherAway;

  /**
   * Arguments arrive in the order bind() finds them; since many share a type, swapping two of the
   * same type here would still compile and bind the wrong view to a field.
   */
  private CorrectScoreConfirmationListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView betSelectionItemTeamIcon1, @NonNull ImageView betSelectionItemTeamIcon2, @NonNull TextView betSelectionHomeTeamName, @NonNull TextView betSelectionItemAwayTeamLabel, @NonNull TextView betSelectionItemTimeLabel, @NonNull View correctScoreOtherHomeWin, @NonNull View correctScoreHw32, @NonNull Button correctScoreHw31Btn, @NonNull View correctScoreHw30, @NonNull Button correctScoreHw21Btn, @NonNull View correctScoreHw20, @NonNull Button correctScoreHw10Btn, @NonNull View correctScore00, @NonNull View correctScore11, @NonNull View correctScoreOtherDraw, @NonNull Button correctScoreAw10Btn, @NonNull View correctScoreAw20, @NonNull Button correctScoreAw21Btn, @NonNull View correctScoreAw30, @NonNull Button correctScoreAw31Btn, @NonNull View correctScoreAw32, @NonNull View correctScoreOtherAway) {
    this.rootView = rootView;
    this.betSelectionItemTeamIcon1 = betSelectionItemTeamIcon1;
    this.betSelectionItemTeamIcon2 = betSelectionItemTeamIcon2;
    this.betSelectionHomeTeamName = betSelectionHomeTeamName;
    this.betSelectionItemAwayTeamLabel = betSelectionItemAwayTeamLabel;
    this.betSelectionItemTimeLabel = betSelectionItemTimeLabel;
    this.correctScoreOtherHomeWin = correctScoreOtherHomeWin;
    this.correctScoreHw32 = correctScoreHw32;
    this.correctScoreHw31Btn = correctScoreHw31Btn;
    this.correctScoreHw30 = correctScoreHw30;
    this.correctScoreHw21Btn = correctScoreHw21Btn;
    this.correctScoreHw20 = correctScoreHw20;
    this.correctScoreHw10Btn = correctScoreHw10Btn;
    this.correctScore00 = correctScore00;
    this.correctScore11 = correctScore11;
    this.correctScoreOtherDraw = correctScoreOtherDraw;
    this.correctScoreAw10Btn = correctScoreAw10Btn;
    this.correctScoreAw20 = correctScoreAw20;
    this.correctScoreAw21Btn = correctScoreAw21Btn;
    this.correctScoreAw30 = correctScoreAw30;
    this.correctScoreAw31Btn = correctScoreAw31Btn;
    this.correctScoreAw32 = correctScoreAw32;
    this.correctScoreOtherAway = correctScoreOtherAway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectScoreConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectScoreConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, only supplies layout
    // params. Attaching separately below keeps bind() working on the inflated root, not on the
    // parent that inflate() returns when it attaches.
    View root = inflater.inflate(R.layout.correct_score_confirmation_list_item, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectScoreConfirmationListItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found. findViewById searches rootView and its
    // descendants.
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

      id = R.id.betSelectionItemTimeLabel;
      TextView betSelectionItemTimeLabel = (TextView) rootView.findViewById(id);
      if (betSelectionItemTimeLabel == null) {
        break missingId;
      }

      // The 17 score cells follow. The check order only decides which missing ID is reported
      // first; when all are present, it has no effect on the result.
      id = R.id.correctScoreOtherHomeWin;
      // Casting to View cannot fail, since findViewById only returns a View or null; for these
      // cells only the null check matters.
      View correctScoreOtherHomeWin = (View) rootView.findViewById(id);
      if (correctScoreOtherHomeWin == null) {
        break missingId;
      }

      id = R.id.correctScoreHw32;
      View correctScoreHw32 = (View) rootView.findViewById(id);
      if (correctScoreHw32 == null) {
        break missingId;
      }

      id = R.id.correctScoreHw31Btn;
      // First Button-typed cell. A non-Button view under this ID throws ClassCastException here,
      // not the missing-view NullPointerException below.
      Button correctScoreHw31Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw31Btn == null) {
        break missingId;
      }

      id = R.id.correctScoreHw30;
      View correctScoreHw30 = (View) rootView.findViewById(id);
      if (correctScoreHw30 == null) {
        break missingId;
      }

      id = R.id.correctScoreHw21Btn;
      Button correctScoreHw21Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw21Btn == null) {
        break missingId;
      }

      id = R.id.correctScoreHw20;
      View correctScoreHw20 = (View) rootView.findViewById(id);
      if (correctScoreHw20 == null) {
        break missingId;
      }

      id = R.id.correctScoreHw10Btn;
      Button correctScoreHw10Btn = (Button) rootView.findViewById(id);
      if (correctScoreHw10Btn == null) {
        break missingId;
      }

      id = R.id.correctScore00;
      View correctScore00 = (View) rootView.findViewById(id);
      if (correctScore00 == null) {
        break missingId;
      }

      id = R.id.correctScore11;
      View correctScore11 = (View) rootView.findViewById(id);
      if (correctScore11 == null) {
        break missingId;
      }

      // A missing cell here is reported with a message ending in :id/correctScoreOtherDraw,
      // because id was set on the line above.
      id = R.id.correctScoreOtherDraw;
      View correctScoreOtherDraw = (View) rootView.findViewById(id);
      if (correctScoreOtherDraw == null) {
        break missingId;
      }

      id = R.id.correctScoreAw10Btn;
      Button correctScoreAw10Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw10Btn == null) {
        break missingId;
      }

      id = R.id.correctScoreAw20;
      View correctScoreAw20 = (View) rootView.findViewById(id);
      if (correctScoreAw20 == null) {
        break missingId;
      }

      id = R.id.correctScoreAw21Btn;
      Button correctScoreAw21Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw21Btn == null) {
        break missingId;
      }

      id = R.id.correctScoreAw30;
      View correctScoreAw30 = (View) rootView.findViewById(id);
      if (correctScoreAw30 == null) {
        break missingId;
      }

      id = R.id.correctScoreAw31Btn;
      Button correctScoreAw31Btn = (Button) rootView.findViewById(id);
      if (correctScoreAw31Btn == null) {
        break missingId;
      }

      id = R.id.correctScoreAw32;
      View correctScoreAw32 = (View) rootView.findViewById(id);
      if (correctScoreAw32 == null) {
        break missingId;
      }

      id = R.id.correctScoreOtherAway;
      View correctScoreOtherAway = (View) rootView.findViewById(id);
      if (correctScoreOtherAway == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new CorrectScoreConfirmationListItemBinding((LinearLayout) rootView, betSelectionItemTeamIcon1, betSelectionItemTeamIcon2, betSelectionHomeTeamName, betSelectionItemAwayTeamLabel, betSelectionItemTimeLabel, correctScoreOtherHomeWin, correctScoreHw32, correctScoreHw31Btn, correctScoreHw30, correctScoreHw21Btn, correctScoreHw20, correctScoreHw10Btn, correctScore00, correctScore11, correctScoreOtherDraw, correctScoreAw10Btn, correctScoreAw20, correctScoreAw21Btn, correctScoreAw30, correctScoreAw31Btn, correctScoreAw32, correctScoreOtherAway);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so if
    // correctScoreAw32 is absent, the message ends in :id/correctScoreAw32.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
