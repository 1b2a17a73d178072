/*
 * Binds the views of the football_betting_layout resource to typed fields, so callers reach them
 * without their own lookups. Either inflate overload creates the view tree and hands it to bind,
 * or a caller passes an already inflated tree to bind directly. bind resolves twenty-one child
 * views in a fixed order and stops at the first one it cannot find, throwing with that ID. Only
 * when all of them are present does it build an instance through the private constructor. The
 * resulting object holds the root plus the view references and keeps no other state.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of football_betting_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FootballBettingLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout so getRoot can return that narrower type; it
   * is not itself looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, so callers read the views directly; each is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final LinearLayout freePlayStripContainer;

  @NonNull
  public final TextView youHaveTokensLabel;

  /**
   * Typed as Button, so the view found under betNowButton must be a Button or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Button betNowButton;

  @NonNull
  public final TextView headlineRollover;

  @NonNull
  public final TextView headlineSubheader;

  @NonNull
  public final TextView headlinePrizeLabel;

  @NonNull
  public final TextView headlineTimeOutput;

  @NonNull
  public final TextView freePlayPoolSubheader;

  @NonNull
  public final TextView regularSubheader;

  @NonNull
  public final TextView whatIsPoolBetting;

  @NonNull
  public final TextView betTypeHelp;

  @NonNull
  public final TextView whatIsFreePlay;

  @NonNull
  public final TextView selectAFreeplayPool;

  @NonNull
  public final TextView tokensAvailableOutput;

  @NonNull
  public final TextView freePlayTokenExpiryDate;

  /**
   * The three LinearLayout containers below are only looked up; nothing here shows, hides or fills
   * them.
   */
  @NonNull
  public final LinearLayout homeDrawAwayContainer;

  @NonNull
  public final LinearLayout correctScoreContainer;

  @NonNull
  public final LinearLayout bttsContainer;

  /**
   * The RecyclerViews are bound without an adapter or layout manager, so the caller must set both
   * before the lists can show items.
   */
  @NonNull
  public final RecyclerView footballBettingOneTwoRecyclerView;

  @NonNull
  public final RecyclerView footballBettingCorrectScoreRecyclerView;

  @NonNull
  public final RecyclerView footballBettingBttsRecyclerView;

  /**
   * Only bind calls this constructor. Many parameters share the type TextView, so swapping two
   * arguments in the call at the end of bind still compiles but wires a field to the wrong view.
   * Keep that call's argument order in step with this parameter list.
   */
  private FootballBettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout freePlayStripContainer, @NonNull TextView youHaveTokensLabel, @NonNull Button betNowButton, @NonNull TextView headlineRollover, @NonNull TextView headlineSubheader, @NonNull TextView headlinePrizeLabel, @NonNull TextView headlineTimeOutput, @NonNull TextView freePlayPoolSubheader, @NonNull TextView regularSubheader, @NonNull TextView whatIsPoolBetting, @NonNull TextView betTypeHelp, @NonNull TextView whatIsFreePlay, @NonNull TextView selectAFreeplayPool, @NonNull TextView tokensAvailableOutput, @NonNull TextView freePlayTokenExpiryDate, @NonNull LinearLayout homeDrawAwayContainer, @NonNull LinearLayout correctScoreContainer, @NonNull LinearLayout bttsContainer, @NonNull RecyclerView footballBettingOneTwoRecyclerView, @NonNull RecyclerView footballBettingCorrectScoreRecyclerView, @NonNull RecyclerView footballBettingBttsRecyclerView) {
    this.rootView = rootView;
    this.freePlayStripContainer = freePlayStripContainer;
    this.youHaveTokensLabel = youHaveTokensLabel;
    this.betNowButton = betNowButton;
    this.headlineRollover = headlineRollover;
    this.headlineSubheader = headlineSubheader;
    this.headlinePrizeLabel = headlinePrizeLabel;
    this.headlineTimeOutput = headlineTimeOutput;
    this.freePlayPoolSubheader = freePlayPoolSubheader;
    this.regularSubheader = regularSubheader;
    this.whatIsPoolBetting = whatIsPoolBetting;
    this.betTypeHelp = betTypeHelp;
    this.whatIsFreePlay = whatIsFreePlay;
    this.selectAFreeplayPool = selectAFreeplayPool;
    this.tokensAvailableOutput = tokensAvailableOutput;
    this.freePlayTokenExpiryDate = freePlayTokenExpiryDate;
    this.homeDrawAwayContainer = homeDrawAwayContainer;
    this.correctScoreContainer = correctScoreContainer;
    this.bttsContainer = bttsContainer;
    this.footballBettingOneTwoRecyclerView = footballBettingOneTwoRecyclerView;
    this.footballBettingCorrectScoreRecyclerView = footballBettingCorrectScoreRecyclerView;
    this.footballBettingBttsRecyclerView = footballBettingBttsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was handed to bind, so changes made through it show in the
    // bound layout.
    return rootView;
  }

  @NonNull
  public static FootballBettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build parent-specific layout params for the root;
    // the caller adds the root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballBettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // matching layout params for the root; the attach itself happens on the next lines if it is
    // asked for.
    View root = inflater.inflate(R.layout.football_betting_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; with it
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required ID makes inflate throw as well; when
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any root that already contains the views, for example one inflated elsewhere; it does
   * not inflate anything itself.
   */
  @NonNull
  public static FootballBettingLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still holding the failed ID.
    missingId: {
      // id is assigned before each lookup; moving an assignment after its findViewById call would
      // make a failure report the previous view's ID.
      id = R.id.freePlayStripContainer;
      // findViewById searches the root and its descendants. A view with this ID but another class
      // makes the cast throw ClassCastException instead of the missing-view error.
      LinearLayout freePlayStripContainer = (LinearLayout) rootView.findViewById(id);
      if (freePlayStripContainer == null) {
        break missingId;
      }

      id = R.id.youHaveTokensLabel;
      TextView youHaveTokensLabel = (TextView) rootView.findViewById(id);
      if (youHaveTokensLabel == null) {
        break missingId;
      }

      id = R.id.betNowButton;
      Button betNowButton = (Button) rootView.findViewById(id);
      if (betNowButton == null) {
        break missingId;
      }

      id = R.id.headlineRollover;
      TextView headlineRollover = (TextView) rootView.findViewById(id);
      if (headlineRollover == null) {
        break missingId;
      }

      id = R.id.headlineSubheader;
      TextView headlineSubheader = (TextView) rootView.findViewById(id);
      if (headlineSubheader == null) {
        break missingId;
      }

      id = R.id.headlinePrizeLabel;
      TextView headlinePrizeLabel = (TextView) rootView.findViewById(id);
      if (headlinePrizeLabel == null) {
        break missingId;
      }

      id = R.id.headlineTimeOutput;
      TextView headlineTimeOutput = (TextView) rootView.findViewById(id);
      if (headlineTimeOutput == null) {
        break missingId;
      }

      id = R.id.freePlayPoolSubheader;
      TextView freePlayPoolSubheader = (TextView) rootView.findViewById(id);
      if (freePlayPoolSubheader == null) {
        break missingId;
      }

      id = R.id.regularSubheader;
      TextView regularSubheader = (TextView) rootView.findViewById(id);
      if (regularSubheader == null) {
        break missingId;
      }

      id = R.id.whatIsPoolBetting;
      TextView whatIsPoolBetting = (TextView) rootView.findViewById(id);
      if (whatIsPoolBetting == null) {
        break missingId;
      }

      id = R.id.betTypeHelp;
      TextView betTypeHelp = (TextView) rootView.findViewById(id);
      if (betTypeHelp == null) {
        break missingId;
      }

      id = R.id.whatIsFreePlay;
      TextView whatIsFreePlay = (TextView) rootView.findViewById(id);
      if (whatIsFreePlay == null) {
        break missingId;
      }

      id = R.id.selectAFreeplayPool;
      TextView selectAFreeplayPool = (TextView) rootView.findViewById(id);
      if (selectAFreeplayPool == null) {
        break missingId;
      }

      id = R.id.tokensAvailableOutput;
      TextView tokensAvailableOutput = (TextView) rootView.findViewById(id);
      if (tokensAvailableOutput == null) {
        break missingId;
      }

      id = R.id.freePlayTokenExpiryDate;
      TextView freePlayTokenExpiryDate = (TextView) rootView.findViewById(id);
      if (freePlayTokenExpiryDate == null) {
        break missingId;
      }

      id = R.id.homeDrawAwayContainer;
      LinearLayout homeDrawAwayContainer = (LinearLayout) rootView.findViewById(id);
      if (homeDrawAwayContainer == null) {
        break missingId;
      }

      id = R.id.correctScoreContainer;
      LinearLayout correctScoreContainer = (LinearLayout) rootView.findViewById(id);
      if (correctScoreContainer == null) {
        break missingId;
      }

      id = R.id.bttsContainer;
      LinearLayout bttsContainer = (LinearLayout) rootView.findViewById(id);
      if (bttsContainer == null) {
        break missingId;
      }

      // The resource ID here is football_betting_one_two_recycler_view, which differs in form from
      // the field name, so searching the layout for the field name will not find it.
      id = R.id.football_betting_one_two_recycler_view;
      RecyclerView footballBettingOneTwoRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (footballBettingOneTwoRecyclerView == null) {
        break missingId;
      }

      id = R.id.football_betting_correct_score_recycler_view;
      RecyclerView footballBettingCorrectScoreRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (footballBettingCorrectScoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.football_betting_btts_recycler_view;
      RecyclerView footballBettingBttsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (footballBettingBttsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty-one lookups succeed; a root
      // of another type passes every lookup and then throws ClassCastException.
      return new FootballBettingLayoutBinding((LinearLayout) rootView, freePlayStripContainer, youHaveTokensLabel, betNowButton, headlineRollover, headlineSubheader, headlinePrizeLabel, headlineTimeOutput, freePlayPoolSubheader, regularSubheader, whatIsPoolBetting, betTypeHelp, whatIsFreePlay, selectAFreeplayPool, tokensAvailableOutput, freePlayTokenExpiryDate, homeDrawAwayContainer, correctScoreContainer, bttsContainer, footballBettingOneTwoRecyclerView, footballBettingCorrectScoreRecyclerView, footballBettingBttsRecyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
