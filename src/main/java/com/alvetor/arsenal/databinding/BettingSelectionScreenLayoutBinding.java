/*
 * Holds the betting_selection_screen_layout views as final fields of their declared classes, from
 * list views and toggle buttons to several children typed only as View. inflate builds the tree
 * and optionally attaches it before passing the root to bind. bind walks the IDs in declaration
 * order, keeping the current one in id. The first null result breaks out of the labelled block and
 * becomes a NullPointerException naming that ID, while a full set reaches the constructor. Nothing
 * here sets text, listeners or adapters; the views are returned as inflated.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.widgets.ClockProgressBar;

/**
 * Holds the views of betting_selection_screen_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BettingSelectionScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView is held; this class sets no adapter or layout manager, so code using the
   * binding must attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView prizeListRv;

  @NonNull
  public final TextView normalPoolSubheader;

  @NonNull
  public final TextView freePlayPoolSubheader;

  @NonNull
  public final LinearLayout regularPoolStakeSelectorContainer;

  @NonNull
  public final LinearLayout freePlayPoolStakeSelectorContainer;

  @NonNull
  public final TextView totalPoolWillBeShareLabel;

  @NonNull
  public final TextView freePlayPoolNameLabel;

  /**
   * freePlayTokenAvailableCount and freeplayTokenAvailableLabel differ in the capitalisation of
   * "play" in both the field and the ID, so each must be typed exactly when used.
   */
  @NonNull
  public final TextView freePlayTokenAvailableCount;

  @NonNull
  public final TextView freeplayTokenAvailableLabel;

  @NonNull
  public final TextView playingForAPoolLabel;

  /**
   * ClockProgressBar is the app's own widget class; the lookup cast fails with ClassCastException
   * unless the view under this ID is that class or a subclass.
   */
  @NonNull
  public final ClockProgressBar clockProgressBar;

  /**
   * Like clockProgressBar, this and the fields down to refreshSmartPickBtn come from snake_case
   * IDs; R.id.one_times_two_selection_page_time_label is held in
   * oneTimesTwoSelectionPageTimeLabel, so searching the XML for the field name finds nothing.
   */
  @NonNull
  public final TextView oneTimesTwoSelectionPageTimeLabel;

  @NonNull
  public final TextView oneTimesTwoSelectionPageHeader;

  @NonNull
  public final TextView oneTimesTwoSelectionPagePrizeHeader;

  @NonNull
  public final TextView betSelectionScreenConsolationOutput;

  @NonNull
  public final TextView betSelectionTotalStakeOutput;

  /**
   * The four stake toggles are independent fields; nothing in this class links their checked
   * states, so any relation between them is set up outside this class.
   */
  @NonNull
  public final ToggleButton betting20PBtn;

  @NonNull
  public final ToggleButton betting50PBtn;

  @NonNull
  public final ToggleButton betting1PBtn;

  @NonNull
  public final ToggleButton betting2PBtn;

  @NonNull
  public final Button makeYourSelectionBtn;

  @NonNull
  public final TextView betSelectionScreenSmartPickLabel;

  /**
   * Declared as plain View, like the home, draw, away, bttsYes, bttsNo and clear-selection fields,
   * so the lookup cast cannot fail on type whatever element the XML uses, but callers get only
   * View methods without a further cast.
   */
  @NonNull
  public final View oneTimeTwoSelectionPageSmartPickBg;

  /**
   * These fields use the oneTimeTwo prefix while the header fields use oneTimesTwo; both spellings
   * are real IDs, and using the wrong one fails at compile time on R.id rather than at runtime.
   */
  @NonNull
  public final View oneTimeTwoSelectionPageHomeLabel;

  @NonNull
  public final View oneTimeTwoSelectionPageDrawLabel;

  @NonNull
  public final View oneTimeTwoSelectionPageAwayLabel;

  @NonNull
  public final View bttsYesLabel;

  @NonNull
  public final View bttsNoLabel;

  /**
   * A second list, separate from prizeListRv; the two are looked up independently, so either one
   * missing is reported by its own ID.
   */
  @NonNull
  public final RecyclerView betSelectionRecyclerView;

  @NonNull
  public final View oneTimesTwoSelectionPageClearSelectionBtn;

  @NonNull
  public final ImageView refreshSmartPickBtn;

  @NonNull
  public final TextView betTypeHelpText;

  @NonNull
  public final TextView betSelectionErrorLabel;

  /**
   * Takes the root plus every child in the same order bind looks them up; being private, only bind
   * calls it, so any added or reordered parameter has to be matched in bind's return statement.
   */
  private BettingSelectionScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView prizeListRv, @NonNull TextView normalPoolSubheader, @NonNull TextView freePlayPoolSubheader, @NonNull LinearLayout regularPoolStakeSelectorContainer, @NonNull LinearLayout freePlayPoolStakeSelectorContainer, @NonNull TextView totalPoolWillBeShareLabel, @NonNull TextView freePlayPoolNameLabel, @NonNull TextView freePlayTokenAvailableCount, @NonNull TextView freeplayTokenAvailableLabel, @NonNull TextView playingForAPoolLabel, @NonNull ClockProgressBar clockProgressBar, @NonNull TextView oneTimesTwoSelectionPageTimeLabel, @NonNull TextView oneTimesTwoSelectionPageHeader, @NonNull TextView oneTimesTwoSelectionPagePrizeHeader, @NonNull TextView betSelectionScreenConsolationOutput, @NonNull TextView betSelectionTotalStakeOutput, @NonNull ToggleButton betting20PBtn, @NonNull ToggleButton betting50PBtn, @NonNull ToggleButton betting1PBtn, @NonNull ToggleButton betting2PBtn, @NonNull Button makeYourSelectionBtn, @NonNull TextView betSelectionScreenSmartPickLabel, @NonNull View oneTimeTwoSelectionPageSmartPickBg, @NonNull View oneTimeTwoSelectionPageHomeLabel, @NonNull View oneTimeTwoSelectionPageDrawLabel, @NonNull View oneTimeTwoSelectionPageAwayLabel, @NonNull View bttsYesLabel, @NonNull View bttsNoLabel, @NonNull RecyclerView betSelectionRecyclerView, @NonNull View oneTimesTwoSelectionPageClearSelectionBtn, @NonNull ImageView refreshSmartPickBtn, @NonNull TextView betTypeHelpText, @NonNull TextView betSelectionErrorLabel) {
    this.rootView = rootView;
    this.prizeListRv = prizeListRv;
    this.normalPoolSubheader = normalPoolSubheader;
    this.freePlayPoolSubheader = freePlayPoolSubheader;
    this.regularPoolStakeSelectorContainer = regularPoolStakeSelectorContainer;
    this.freePlayPoolStakeSelectorContainer = freePlayPoolStakeSelectorContainer;
    this.totalPoolWillBeShareLabel = totalPoolWillBeShareLabel;
    this.freePlayPoolNameLabel = freePlayPoolNameLabel;
    this.freePlayTokenAvailableCount = freePlayTokenAvailableCount;
    this.freeplayTokenAvailableLabel = freeplayTokenAvailableLabel;
    this.playingForAPoolLabel = playingForAPoolLabel;
    this.clockProgressBar = clockProgressBar;
    this.oneTimesTwoSelectionPageTimeLabel = oneTimesTwoSelectionPageTimeLabel;
    this.oneTimesTwoSelectionPageHeader = oneTimesTwoSelectionPageHeader;
    this.oneTimesTwoSelectionPagePrizeHeader = oneTimesTwoSelectionPagePrizeHeader;
    this.betSelectionScreenConsolationOutput = betSelectionScreenConsolationOutput;
    this.betSelectionTotalStakeOutput = betSelectionTotalStakeOutput;
    this.betting20PBtn = betting20PBtn;
    this.betting50PBtn = betting50PBtn;
    this.betting1PBtn = betting1PBtn;
    this.betting2PBtn = betting2PBtn;
    this.makeYourSelectionBtn = makeYourSelectionBtn;
    this.betSelectionScreenSmartPickLabel = betSelectionScreenSmartPickLabel;
    this.oneTimeTwoSelectionPageSmartPickBg = oneTimeTwoSelectionPageSmartPickBg;
    this.oneTimeTwoSelectionPageHomeLabel = oneTimeTwoSelectionPageHomeLabel;
    this.oneTimeTwoSelectionPageDrawLabel = oneTimeTwoSelectionPageDrawLabel;
    this.oneTimeTwoSelectionPageAwayLabel = oneTimeTwoSelectionPageAwayLabel;
    this.bttsYesLabel = bttsYesLabel;
    this.bttsNoLabel = bttsNoLabel;
    this.betSelectionRecyclerView = betSelectionRecyclerView;
    this.oneTimesTwoSelectionPageClearSelectionBtn = oneTimesTwoSelectionPageClearSelectionBtn;
    this.refreshSmartPickBtn = refreshSmartPickBtn;
    this.betTypeHelpText = betTypeHelpText;
    this.betSelectionErrorLabel = betSelectionErrorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, so it is the top of the inflated tree,
    // not a parent that inflate may have attached it to.
    return rootView;
  }

  @NonNull
  public static BettingSelectionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout attributes are not resolved
    // against a container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettingSelectionScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.betting_selection_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettingSelectionScreenLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      // Each step sets id before calling findViewById, which is how the code after the block knows
      // which lookup failed; assigning it after the lookup would report the previous ID instead.
      id = R.id.prizeListRv;
      RecyclerView prizeListRv = (RecyclerView) rootView.findViewById(id);
      if (prizeListRv == null) {
        break missingId;
      }

      id = R.id.normalPoolSubheader;
      TextView normalPoolSubheader = (TextView) rootView.findViewById(id);
      if (normalPoolSubheader == null) {
        break missingId;
      }

      id = R.id.freePlayPoolSubheader;
      TextView freePlayPoolSubheader = (TextView) rootView.findViewById(id);
      if (freePlayPoolSubheader == null) {
        break missingId;
      }

      id = R.id.regularPoolStakeSelectorContainer;
      LinearLayout regularPoolStakeSelectorContainer = (LinearLayout) rootView.findViewById(id);
      if (regularPoolStakeSelectorContainer == null) {
        break missingId;
      }

      id = R.id.freePlayPoolStakeSelectorContainer;
      LinearLayout freePlayPoolStakeSelectorContainer = (LinearLayout) rootView.findViewById(id);
      if (freePlayPoolStakeSelectorContainer == null) {
        break missingId;
      }

      id = R.id.totalPoolWillBeShareLabel;
      TextView totalPoolWillBeShareLabel = (TextView) rootView.findViewById(id);
      if (totalPoolWillBeShareLabel == null) {
        break missingId;
      }

      id = R.id.freePlayPoolNameLabel;
      TextView freePlayPoolNameLabel = (TextView) rootView.findViewById(id);
      if (freePlayPoolNameLabel == null) {
        break missingId;
      }

      id = R.id.freePlayTokenAvailableCount;
      TextView freePlayTokenAvailableCount = (TextView) rootView.findViewById(id);
      if (freePlayTokenAvailableCount == null) {
        break missingId;
      }

      id = R.id.freeplayTokenAvailableLabel;
      TextView freeplayTokenAvailableLabel = (TextView) rootView.findViewById(id);
      if (freeplayTokenAvailableLabel == null) {
        break missingId;
      }

      id = R.id.playingForAPoolLabel;
      TextView playingForAPoolLabel = (TextView) rootView.findViewById(id);
      if (playingForAPoolLabel == null) {
        break missingId;
      }

      id = R.id.clock_progress_bar;
      ClockProgressBar clockProgressBar = (ClockProgressBar) rootView.findViewById(id);
      if (clockProgressBar == null) {
        break missingId;
      }

      id = R.id.one_times_two_selection_page_time_label;
      TextView oneTimesTwoSelectionPageTimeLabel = (TextView) rootView.findViewById(id);
      if (oneTimesTwoSelectionPageTimeLabel == null) {
        break missingId;
      }

      id = R.id.one_times_two_selection_page_header;
      TextView oneTimesTwoSelectionPageHeader = (TextView) rootView.findViewById(id);
      if (oneTimesTwoSelectionPageHeader == null) {
        break missingId;
      }

      id = R.id.one_times_two_selection_page_prize_header;
      TextView oneTimesTwoSelectionPagePrizeHeader = (TextView) rootView.findViewById(id);
      if (oneTimesTwoSelectionPagePrizeHeader == null) {
        break missingId;
      }

      id = R.id.bet_selection_screen_consolation_output;
      TextView betSelectionScreenConsolationOutput = (TextView) rootView.findViewById(id);
      if (betSelectionScreenConsolationOutput == null) {
        break missingId;
      }

      id = R.id.bet_selection_total_stake_output;
      TextView betSelectionTotalStakeOutput = (TextView) rootView.findViewById(id);
      if (betSelectionTotalStakeOutput == null) {
        break missingId;
      }

      // Worked case: if betting_20_p_btn is absent, every earlier lookup has succeeded and id
      // equals R.id.betting_20_p_btn at the break. The exception names
      // package:id/betting_20_p_btn, the snake_case name rather than the field name betting20PBtn.
      id = R.id.betting_20_p_btn;
      ToggleButton betting20PBtn = (ToggleButton) rootView.findViewById(id);
      if (betting20PBtn == null) {
        break missingId;
      }

      id = R.id.betting_50_p_btn;
      ToggleButton betting50PBtn = (ToggleButton) rootView.findViewById(id);
      if (betting50PBtn == null) {
        break missingId;
      }

      id = R.id.betting_1_p_btn;
      ToggleButton betting1PBtn = (ToggleButton) rootView.findViewById(id);
      if (betting1PBtn == null) {
        break missingId;
      }

      id = R.id.betting_2_p_btn;
      ToggleButton betting2PBtn = (ToggleButton) rootView.findViewById(id);
      if (betting2PBtn == null) {
        break missingId;
      }

      id = R.id.make_your_selection_btn;
      Button makeYourSelectionBtn = (Button) rootView.findViewById(id);
      if (makeYourSelectionBtn == null) {
        break missingId;
      }

      id = R.id.bet_selection_screen_smart_pick_label;
      TextView betSelectionScreenSmartPickLabel = (TextView) rootView.findViewById(id);
      if (betSelectionScreenSmartPickLabel == null) {
        break missingId;
      }

      id = R.id.one_time_two_selection_page_smart_pick_bg;
      // The View cast only restates the return type, so a null here always means the ID is absent,
      // never a wrong element type.
      View oneTimeTwoSelectionPageSmartPickBg = (View) rootView.findViewById(id);
      if (oneTimeTwoSelectionPageSmartPickBg == null) {
        break missingId;
      }

      id = R.id.one_time_two_selection_page_home_label;
      View oneTimeTwoSelectionPageHomeLabel = (View) rootView.findViewById(id);
      if (oneTimeTwoSelectionPageHomeLabel == null) {
        break missingId;
      }

      id = R.id.one_time_two_selection_page_draw_label;
      View oneTimeTwoSelectionPageDrawLabel = (View) rootView.findViewById(id);
      if (oneTimeTwoSelectionPageDrawLabel == null) {
        break missingId;
      }

      id = R.id.one_time_two_selection_page_away_label;
      View oneTimeTwoSelectionPageAwayLabel = (View) rootView.findViewById(id);
      if (oneTimeTwoSelectionPageAwayLabel == null) {
        break missingId;
      }

      id = R.id.btts_yes_label;
      View bttsYesLabel = (View) rootView.findViewById(id);
      if (bttsYesLabel == null) {
        break missingId;
      }

      id = R.id.btts_no_label;
      View bttsNoLabel = (View) rootView.findViewById(id);
      if (bttsNoLabel == null) {
        break missingId;
      }

      id = R.id.bet_selection_recycler_view;
      RecyclerView betSelectionRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (betSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.one_times_two_selection_page_clear_selection_btn;
      View oneTimesTwoSelectionPageClearSelectionBtn = (View) rootView.findViewById(id);
      if (oneTimesTwoSelectionPageClearSelectionBtn == null) {
        break missingId;
      }

      id = R.id.refresh_smart_pick_btn;
      ImageView refreshSmartPickBtn = (ImageView) rootView.findViewById(id);
      if (refreshSmartPickBtn == null) {
        break missingId;
      }

      // The last two IDs return to camelCase and match their field names exactly.
      id = R.id.betTypeHelpText;
      TextView betTypeHelpText = (TextView) rootView.findViewById(id);
      if (betTypeHelpText == null) {
        break missingId;
      }

      id = R.id.betSelectionErrorLabel;
      TextView betSelectionErrorLabel = (TextView) rootView.findViewById(id);
      if (betSelectionErrorLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast can still throw ClassCastException
      // if bind was handed a view that is not a LinearLayout.
      return new BettingSelectionScreenLayoutBinding((LinearLayout) rootView, prizeListRv, normalPoolSubheader, freePlayPoolSubheader, regularPoolStakeSelectorContainer, freePlayPoolStakeSelectorContainer, totalPoolWillBeShareLabel, freePlayPoolNameLabel, freePlayTokenAvailableCount, freeplayTokenAvailableLabel, playingForAPoolLabel, clockProgressBar, oneTimesTwoSelectionPageTimeLabel, oneTimesTwoSelectionPageHeader, oneTimesTwoSelectionPagePrizeHeader, betSelectionScreenConsolationOutput, betSelectionTotalStakeOutput, betting20PBtn, betting50PBtn, betting1PBtn, betting2PBtn, makeYourSelectionBtn, betSelectionScreenSmartPickLabel, oneTimeTwoSelectionPageSmartPickBg, oneTimeTwoSelectionPageHomeLabel, oneTimeTwoSelectionPageDrawLabel, oneTimeTwoSelectionPageAwayLabel, bttsYesLabel, bttsNoLabel, betSelectionRecyclerView, oneTimesTwoSelectionPageClearSelectionBtn, refreshSmartPickBtn, betTypeHelpText, betSelectionErrorLabel);
    }
    // getResourceName turns the failing int back into a readable name of the form
    // package:type/entry, which is all the message carries about the cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
