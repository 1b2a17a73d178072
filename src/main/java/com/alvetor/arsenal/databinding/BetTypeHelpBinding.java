/*
 * Binds the bet type help screen: navigation links with arrow icons, a close icon, a button, and
 * three included sections that each have their own binding class. bind walks the children in field
 * order. For each included section it first checks the container by ID and then hands that
 * container to the section's own bind, so a failure can come from this class or from the nested
 * one. Only when every lookup and nested bind succeeds is the instance built, so each field,
 * nested bindings included, is non-null.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_type_help. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetTypeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built by BetTypeHelpHdaBinding.bind from the container with ID
   * whatIsPoolContent, rather than the container view itself.
   */
  @NonNull
  public final BetTypeHelpHdaBinding whatIsPoolContent;

  /**
   * Binding of the section with ID whatIsLineContent, built by BetTypeHelpBttsBinding.bind, which
   * itself requires the bttsHtmlText child.
   */
  @NonNull
  public final BetTypeHelpBttsBinding whatIsLineContent;

  @NonNull
  public final Button btnGotoBet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout myAccountLink;

  @NonNull
  public final ImageView myAccountLinkArrow;

  @NonNull
  public final LinearLayout whatisLineLink;

  @NonNull
  public final ImageView whatisLineLinkArraow;

  @NonNull
  public final LinearLayout whatisUnitLink;

  /**
   * Built by BetTypeHelpCsBinding.bind, which checks no children, so this section only needs its
   * container to exist and be a LinearLayout.
   */
  @NonNull
  public final BetTypeHelpCsBinding whatIsUnitContent;

  @NonNull
  public final ImageView whatisUnitLinkArrow;

  private BetTypeHelpBinding(@NonNull LinearLayout rootView, @NonNull BetTypeHelpHdaBinding whatIsPoolContent, @NonNull BetTypeHelpBttsBinding whatIsLineContent, @NonNull Button btnGotoBet, @NonNull ImageView closeBtn, @NonNull LinearLayout myAccountLink, @NonNull ImageView myAccountLinkArrow, @NonNull LinearLayout whatisLineLink, @NonNull ImageView whatisLineLinkArraow, @NonNull LinearLayout whatisUnitLink, @NonNull BetTypeHelpCsBinding whatIsUnitContent, @NonNull ImageView whatisUnitLinkArrow) {
    this.rootView = rootView;
    this.whatIsPoolContent = whatIsPoolContent;
    this.whatIsLineContent = whatIsLineContent;
    this.btnGotoBet = btnGotoBet;
    this.closeBtn = closeBtn;
    this.myAccountLink = myAccountLink;
    this.myAccountLinkArrow = myAccountLinkArrow;
    this.whatisLineLink = whatisLineLink;
    this.whatisLineLinkArraow = whatisLineLinkArraow;
    this.whatisUnitLink = whatisUnitLink;
    this.whatIsUnitContent = whatIsUnitContent;
    this.whatisUnitLinkArrow = whatisUnitLinkArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetTypeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetTypeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the help root is returned; a given parent only provides
    // LayoutParams until the branch below attaches the root.
    View root = inflater.inflate(R.layout.bet_type_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetTypeHelpBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // id tracks only this class's own lookups; a child missing inside a section, such as
    // bttsHtmlText under whatIsLineContent, is reported by the nested bind with that child's ID
    // instead.
    missingId: {
      id = R.id.whatIsPoolContent;
      View whatIsPoolContent = rootView.findViewById(id);
      if (whatIsPoolContent == null) {
        break missingId;
      }
      // Runs before the next lookup, so any exception from the nested bind ends this method before
      // whatIsLineContent is searched.
      BetTypeHelpHdaBinding binding_whatIsPoolContent = BetTypeHelpHdaBinding.bind(whatIsPoolContent);

      id = R.id.whatIsLineContent;
      View whatIsLineContent = rootView.findViewById(id);
      if (whatIsLineContent == null) {
        break missingId;
      }
      // BetTypeHelpBttsBinding.bind throws if bttsHtmlText is absent from this section, or if the
      // section root is not a LinearLayout.
      BetTypeHelpBttsBinding binding_whatIsLineContent = BetTypeHelpBttsBinding.bind(whatIsLineContent);

      id = R.id.btnGotoBet;
      Button btnGotoBet = (Button) rootView.findViewById(id);
      if (btnGotoBet == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.myAccountLink;
      LinearLayout myAccountLink = (LinearLayout) rootView.findViewById(id);
      if (myAccountLink == null) {
        break missingId;
      }

      id = R.id.myAccountLinkArrow;
      ImageView myAccountLinkArrow = (ImageView) rootView.findViewById(id);
      if (myAccountLinkArrow == null) {
        break missingId;
      }

      id = R.id.whatisLineLink;
      LinearLayout whatisLineLink = (LinearLayout) rootView.findViewById(id);
      if (whatisLineLink == null) {
        break missingId;
      }

      id = R.id.whatisLineLinkArraow;
      ImageView whatisLineLinkArraow = (ImageView) rootView.findViewById(id);
      if (whatisLineLinkArraow == null) {
        break missingId;
      }

      id = R.id.whatisUnitLink;
      LinearLayout whatisUnitLink = (LinearLayout) rootView.findViewById(id);
      if (whatisUnitLink == null) {
        break missingId;
      }

      id = R.id.whatIsUnitContent;
      View whatIsUnitContent = rootView.findViewById(id);
      if (whatIsUnitContent == null) {
        break missingId;
      }
      // BetTypeHelpCsBinding.bind only casts the container to LinearLayout, so any LinearLayout
      // found under whatIsUnitContent is accepted.
      BetTypeHelpCsBinding binding_whatIsUnitContent = BetTypeHelpCsBinding.bind(whatIsUnitContent);

      id = R.id.whatisUnitLinkArrow;
      ImageView whatisUnitLinkArrow = (ImageView) rootView.findViewById(id);
      if (whatisUnitLinkArrow == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw container views, in the section fields.
      return new BetTypeHelpBinding((LinearLayout) rootView, binding_whatIsPoolContent, binding_whatIsLineContent, btnGotoBet, closeBtn, myAccountLink, myAccountLinkArrow, whatisLineLink, whatisLineLinkArraow, whatisUnitLink, binding_whatIsUnitContent, whatisUnitLinkArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
