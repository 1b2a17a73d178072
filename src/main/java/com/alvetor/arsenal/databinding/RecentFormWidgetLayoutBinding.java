/*
 * Binds recent_form_widget_layout to a holder with its LinearLayout root, two RecyclerViews, two
 * RadioGroups and six RadioButtons, split into left and right sets of three. Callers either
 * inflate the layout, which always ends in bind, or call bind on a tree they already have. bind
 * resolves the ten children in the same order as the constructor's parameters and stops at the
 * first absent one, so a holder is made only when all of them are found.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of recent_form_widget_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class RecentFormWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView matchStatsScreenHomeTeamRv;

  @NonNull
  public final RecyclerView matchStatsScreenHomeAwayRv;

  /**
   * bind fetches the RadioButtons by ID from the whole tree, not from this group, so it does not
   * check which group each button sits in.
   */
  @NonNull
  public final RadioGroup radioGroupHome;

  @NonNull
  public final RadioButton recentFormWidgetLeftAllBtn;

  @NonNull
  public final RadioButton recentFormWidgetLeftHomeBtn;

  @NonNull
  public final RadioButton recentFormWidgetLeftAwayBtn;

  @NonNull
  public final RadioGroup radioGroupAway;

  @NonNull
  public final RadioButton recentFormWidgetRightAllBtn;

  @NonNull
  public final RadioButton recentFormWidgetRightHomeBtn;

  @NonNull
  public final RadioButton recentFormWidgetRightAwayBtn;

  /**
   * Reachable only from bind, which has already made sure every argument is non-null and of the
   * declared type.
   */
  private RecentFormWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView matchStatsScreenHomeTeamRv, @NonNull RecyclerView matchStatsScreenHomeAwayRv, @NonNull RadioGroup radioGroupHome, @NonNull RadioButton recentFormWidgetLeftAllBtn, @NonNull RadioButton recentFormWidgetLeftHomeBtn, @NonNull RadioButton recentFormWidgetLeftAwayBtn, @NonNull RadioGroup radioGroupAway, @NonNull RadioButton recentFormWidgetRightAllBtn, @NonNull RadioButton recentFormWidgetRightHomeBtn, @NonNull RadioButton recentFormWidgetRightAwayBtn) {
    this.rootView = rootView;
    this.matchStatsScreenHomeTeamRv = matchStatsScreenHomeTeamRv;
    this.matchStatsScreenHomeAwayRv = matchStatsScreenHomeAwayRv;
    this.radioGroupHome = radioGroupHome;
    this.recentFormWidgetLeftAllBtn = recentFormWidgetLeftAllBtn;
    this.recentFormWidgetLeftHomeBtn = recentFormWidgetLeftHomeBtn;
    this.recentFormWidgetLeftAwayBtn = recentFormWidgetLeftAwayBtn;
    this.radioGroupAway = radioGroupAway;
    this.recentFormWidgetRightAllBtn = recentFormWidgetRightAllBtn;
    this.recentFormWidgetRightHomeBtn = recentFormWidgetRightHomeBtn;
    this.recentFormWidgetRightAwayBtn = recentFormWidgetRightAwayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFormWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root element's layout_ attributes
    // into layout parameters, so they are not applied until something adds the root to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFormWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_form_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFormWidgetLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out with id still
    // holding the ID that failed, while full success returns from inside, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups run in field order. For example, if recent_form_widget_right_home_btn and
      // recent_form_widget_right_away_btn were both absent, id stops at the home one, and the away
      // one is never looked up or reported.
      id = R.id.match_stats_screen_home_team_rv;
      RecyclerView matchStatsScreenHomeTeamRv = (RecyclerView) rootView.findViewById(id);
      if (matchStatsScreenHomeTeamRv == null) {
        break missingId;
      }

      id = R.id.match_stats_screen_home_away_rv;
      RecyclerView matchStatsScreenHomeAwayRv = (RecyclerView) rootView.findViewById(id);
      if (matchStatsScreenHomeAwayRv == null) {
        break missingId;
      }

      id = R.id.radioGroupHome;
      RadioGroup radioGroupHome = (RadioGroup) rootView.findViewById(id);
      if (radioGroupHome == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_left_all_btn;
      RadioButton recentFormWidgetLeftAllBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetLeftAllBtn == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_left_home_btn;
      RadioButton recentFormWidgetLeftHomeBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetLeftHomeBtn == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_left_away_btn;
      RadioButton recentFormWidgetLeftAwayBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetLeftAwayBtn == null) {
        break missingId;
      }

      id = R.id.radioGroupAway;
      RadioGroup radioGroupAway = (RadioGroup) rootView.findViewById(id);
      if (radioGroupAway == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_right_all_btn;
      RadioButton recentFormWidgetRightAllBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetRightAllBtn == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_right_home_btn;
      RadioButton recentFormWidgetRightHomeBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetRightHomeBtn == null) {
        break missingId;
      }

      id = R.id.recent_form_widget_right_away_btn;
      RadioButton recentFormWidgetRightAwayBtn = (RadioButton) rootView.findViewById(id);
      if (recentFormWidgetRightAwayBtn == null) {
        break missingId;
      }

      // Each cast in the lookups above throws ClassCastException if a view with the right ID has
      // the wrong type, which is a separate failure from the missing-view NullPointerException.
      return new RecentFormWidgetLayoutBinding((LinearLayout) rootView, matchStatsScreenHomeTeamRv, matchStatsScreenHomeAwayRv, radioGroupHome, recentFormWidgetLeftAllBtn, recentFormWidgetLeftHomeBtn, recentFormWidgetLeftAwayBtn, radioGroupAway, recentFormWidgetRightAllBtn, recentFormWidgetRightHomeBtn, recentFormWidgetRightAwayBtn);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message, and it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
