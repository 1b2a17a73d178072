/*
 * Gives typed access to betting_fragment_myaccount: four text views, two FrameLayout containers
 * and two LinearLayout containers. inflate builds the tree and hands the root to bind. bind looks
 * up the eight IDs in the order the fields are declared and returns an instance only when every
 * one is present; otherwise it throws naming the first absent ID.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of betting_fragment_myaccount. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BettingFragmentMyaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView myAccountHeader;

  @NonNull
  public final FrameLayout bettingMenuContainer;

  @NonNull
  public final TextView addFundAccountHeader;

  @NonNull
  public final FrameLayout addfundMenuContainer;

  @NonNull
  public final LinearLayout addFundCloseButtonContainer;

  @NonNull
  public final TextView signOutLink;

  @NonNull
  public final LinearLayout closeButtonContainer;

  /**
   * Stores the root and each child as bind passes them; being private, it is reached only through
   * bind, so no instance can skip the lookups.
   */
  private BettingFragmentMyaccountBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull TextView myAccountHeader, @NonNull FrameLayout bettingMenuContainer, @NonNull TextView addFundAccountHeader, @NonNull FrameLayout addfundMenuContainer, @NonNull LinearLayout addFundCloseButtonContainer, @NonNull TextView signOutLink, @NonNull LinearLayout closeButtonContainer) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.myAccountHeader = myAccountHeader;
    this.bettingMenuContainer = bettingMenuContainer;
    this.addFundAccountHeader = addFundAccountHeader;
    this.addfundMenuContainer = addfundMenuContainer;
    this.addFundCloseButtonContainer = addFundCloseButtonContainer;
    this.signOutLink = signOutLink;
    this.closeButtonContainer = closeButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; if inflate ran with attachToParent true,
    // it already sits inside that parent, and adding it to another container would throw
    // IllegalStateException.
    return rootView;
  }

  @NonNull
  public static BettingFragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettingFragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root parent-specific layout
    // parameters without attaching it; attaching, when asked, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.betting_fragment_myaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettingFragmentMyaccountBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.myAccountHeader;
      TextView myAccountHeader = (TextView) rootView.findViewById(id);
      if (myAccountHeader == null) {
        break missingId;
      }

      // Both menu containers are FrameLayouts, so this cast fails with ClassCastException if the
      // XML declares another ViewGroup type under this ID.
      id = R.id.bettingMenuContainer;
      FrameLayout bettingMenuContainer = (FrameLayout) rootView.findViewById(id);
      if (bettingMenuContainer == null) {
        break missingId;
      }

      id = R.id.addFundAccountHeader;
      TextView addFundAccountHeader = (TextView) rootView.findViewById(id);
      if (addFundAccountHeader == null) {
        break missingId;
      }

      // addfundMenuContainer and addFundAccountHeader differ in capitalisation; resource IDs are
      // case-sensitive, so each reference must match the XML name exactly.
      id = R.id.addfundMenuContainer;
      FrameLayout addfundMenuContainer = (FrameLayout) rootView.findViewById(id);
      if (addfundMenuContainer == null) {
        break missingId;
      }

      id = R.id.addFundCloseButtonContainer;
      LinearLayout addFundCloseButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (addFundCloseButtonContainer == null) {
        break missingId;
      }

      id = R.id.signOutLink;
      TextView signOutLink = (TextView) rootView.findViewById(id);
      if (signOutLink == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      LinearLayout closeButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      return new BettingFragmentMyaccountBinding((LinearLayout) rootView, balanceText, myAccountHeader, bettingMenuContainer, addFundAccountHeader, addfundMenuContainer, addFundCloseButtonContainer, signOutLink, closeButtonContainer);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null; for a
    // missing signOutLink the message ends with a name of the form package:id/signOutLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
