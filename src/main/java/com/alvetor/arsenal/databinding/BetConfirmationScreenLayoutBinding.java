/*
 * Finds and holds the six views of the bet confirmation layout under a LinearLayout root: two
 * Buttons, a RecyclerView and three TextViews. Inflation always goes through bind, which checks
 * the views one by one in declaration order. bind throws a NullPointerException naming the first
 * missing ID, so no binding is built with a view absent.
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
 * Holds the views of bet_confirmation_screen_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetConfirmationScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fancyMoreButton;

  @NonNull
  public final Button bettingConfirmationGotoGotoBtn;

  /**
   * Bound as a plain RecyclerView; its adapter and layout manager are left to the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView betConfirmationScreenRecyclerView;

  @NonNull
  public final TextView betConfirmationScreenBetTypeLabel;

  @NonNull
  public final TextView betConfirmationScreenDateTimeHeader;

  @NonNull
  public final TextView betConfirmationScreenBetNumberOutput;

  private BetConfirmationScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button fancyMoreButton, @NonNull Button bettingConfirmationGotoGotoBtn, @NonNull RecyclerView betConfirmationScreenRecyclerView, @NonNull TextView betConfirmationScreenBetTypeLabel, @NonNull TextView betConfirmationScreenDateTimeHeader, @NonNull TextView betConfirmationScreenBetNumberOutput) {
    this.rootView = rootView;
    this.fancyMoreButton = fancyMoreButton;
    this.bettingConfirmationGotoGotoBtn = bettingConfirmationGotoGotoBtn;
    this.betConfirmationScreenRecyclerView = betConfirmationScreenRecyclerView;
    this.betConfirmationScreenBetTypeLabel = betConfirmationScreenBetTypeLabel;
    this.betConfirmationScreenDateTimeHeader = betConfirmationScreenDateTimeHeader;
    this.betConfirmationScreenBetNumberOutput = betConfirmationScreenBetNumberOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetConfirmationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetConfirmationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the return value the inflated root,
    // which bind needs; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.bet_confirmation_screen_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the overload without a parent always passes false, so it never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetConfirmationScreenLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break id names exactly the view that was
      // missing.
      id = R.id.fancyMoreButton;
      Button fancyMoreButton = (Button) rootView.findViewById(id);
      if (fancyMoreButton == null) {
        break missingId;
      }

      id = R.id.bettingConfirmationGotoGotoBtn;
      Button bettingConfirmationGotoGotoBtn = (Button) rootView.findViewById(id);
      if (bettingConfirmationGotoGotoBtn == null) {
        break missingId;
      }

      id = R.id.betConfirmationScreenRecyclerView;
      RecyclerView betConfirmationScreenRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (betConfirmationScreenRecyclerView == null) {
        break missingId;
      }

      id = R.id.betConfirmationScreenBetTypeLabel;
      TextView betConfirmationScreenBetTypeLabel = (TextView) rootView.findViewById(id);
      if (betConfirmationScreenBetTypeLabel == null) {
        break missingId;
      }

      id = R.id.betConfirmationScreenDateTimeHeader;
      TextView betConfirmationScreenDateTimeHeader = (TextView) rootView.findViewById(id);
      if (betConfirmationScreenDateTimeHeader == null) {
        break missingId;
      }

      id = R.id.betConfirmationScreenBetNumberOutput;
      TextView betConfirmationScreenBetNumberOutput = (TextView) rootView.findViewById(id);
      if (betConfirmationScreenBetNumberOutput == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, matching getRoot's return
      // type.
      return new BetConfirmationScreenLayoutBinding((LinearLayout) rootView, fancyMoreButton, bettingConfirmationGotoGotoBtn, betConfirmationScreenRecyclerView, betConfirmationScreenBetTypeLabel, betConfirmationScreenDateTimeHeader, betConfirmationScreenBetNumberOutput);
    }
    // Example: with fancyMoreButton present but bettingConfirmationGotoGotoBtn absent, the second
    // lookup breaks out and the message names that ID; the last four views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
