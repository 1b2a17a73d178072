/*
 * Finds and holds seventeen views under a ScrollView root: six ImageViews, five LinearLayouts,
 * five TextViews and one Button. Each of the Line, Unit, Divident and Rollover names has a
 * LinearLayout, an ImageView and a TextView; beside them sit an account link with its arrow, the
 * pool text, a close image and the button. inflate produces the root detached, optionally adds it
 * to a parent and passes it to bind. bind checks the seventeen IDs in declaration order and either
 * builds the binding or throws naming the first one absent.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of bet_marketing_whatispool. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BetMarketingWhatispoolBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns a ScrollView and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * myAccountLink and myAccountLinkArrow pair a LinearLayout with an ImageView like the four Link
   * and Arrow pairs below, but have no content TextView of their own; whatIsPoolContent follows
   * them.
   */
  @NonNull
  public final LinearLayout myAccountLink;

  @NonNull
  public final ImageView myAccountLinkArrow;

  @NonNull
  public final TextView whatIsPoolContent;

  @NonNull
  public final LinearLayout whatisLineLink;

  /**
   * Unlike the other arrows, its name ends in Arraow, both here and in the R.id it is bound from.
   */
  @NonNull
  public final ImageView whatisLineLinkArraow;

  @NonNull
  public final TextView whatIsLineContent;

  @NonNull
  public final LinearLayout whatisUnitLink;

  @NonNull
  public final ImageView whatisUnitLinkArrow;

  @NonNull
  public final TextView whatIsUnitContent;

  @NonNull
  public final LinearLayout whatisDividentLink;

  @NonNull
  public final ImageView whatisDividentLinkArrow;

  @NonNull
  public final TextView whatIsDividentContent;

  @NonNull
  public final LinearLayout whatisRolloverLink;

  @NonNull
  public final ImageView whatisRolloverLinkArrow;

  @NonNull
  public final TextView whatIsRolloverContent;

  @NonNull
  public final Button btnGotoBet;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private BetMarketingWhatispoolBinding(@NonNull ScrollView rootView, @NonNull ImageView closeBtn, @NonNull LinearLayout myAccountLink, @NonNull ImageView myAccountLinkArrow, @NonNull TextView whatIsPoolContent, @NonNull LinearLayout whatisLineLink, @NonNull ImageView whatisLineLinkArraow, @NonNull TextView whatIsLineContent, @NonNull LinearLayout whatisUnitLink, @NonNull ImageView whatisUnitLinkArrow, @NonNull TextView whatIsUnitContent, @NonNull LinearLayout whatisDividentLink, @NonNull ImageView whatisDividentLinkArrow, @NonNull TextView whatIsDividentContent, @NonNull LinearLayout whatisRolloverLink, @NonNull ImageView whatisRolloverLinkArrow, @NonNull TextView whatIsRolloverContent, @NonNull Button btnGotoBet) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.myAccountLink = myAccountLink;
    this.myAccountLinkArrow = myAccountLinkArrow;
    this.whatIsPoolContent = whatIsPoolContent;
    this.whatisLineLink = whatisLineLink;
    this.whatisLineLinkArraow = whatisLineLinkArraow;
    this.whatIsLineContent = whatIsLineContent;
    this.whatisUnitLink = whatisUnitLink;
    this.whatisUnitLinkArrow = whatisUnitLinkArrow;
    this.whatIsUnitContent = whatIsUnitContent;
    this.whatisDividentLink = whatisDividentLink;
    this.whatisDividentLinkArrow = whatisDividentLinkArrow;
    this.whatIsDividentContent = whatIsDividentContent;
    this.whatisRolloverLink = whatisRolloverLink;
    this.whatisRolloverLinkArrow = whatisRolloverLinkArrow;
    this.whatIsRolloverContent = whatIsRolloverContent;
    this.btnGotoBet = btnGotoBet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetMarketingWhatispoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for a caller that adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetMarketingWhatispoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so this call returns the ScrollView root that bind
    // casts. When attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bet_marketing_whatispool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetMarketingWhatispoolBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup and read only after a break, so it always names the view
      // whose lookup just returned null.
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

      // findViewById searches the root and everything below it, so these IDs may sit at any depth
      // inside the ScrollView.
      id = R.id.whatIsPoolContent;
      TextView whatIsPoolContent = (TextView) rootView.findViewById(id);
      if (whatIsPoolContent == null) {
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

      id = R.id.whatIsLineContent;
      TextView whatIsLineContent = (TextView) rootView.findViewById(id);
      if (whatIsLineContent == null) {
        break missingId;
      }

      id = R.id.whatisUnitLink;
      LinearLayout whatisUnitLink = (LinearLayout) rootView.findViewById(id);
      if (whatisUnitLink == null) {
        break missingId;
      }

      id = R.id.whatisUnitLinkArrow;
      ImageView whatisUnitLinkArrow = (ImageView) rootView.findViewById(id);
      if (whatisUnitLinkArrow == null) {
        break missingId;
      }

      id = R.id.whatIsUnitContent;
      TextView whatIsUnitContent = (TextView) rootView.findViewById(id);
      if (whatIsUnitContent == null) {
        break missingId;
      }

      id = R.id.whatisDividentLink;
      LinearLayout whatisDividentLink = (LinearLayout) rootView.findViewById(id);
      if (whatisDividentLink == null) {
        break missingId;
      }

      id = R.id.whatisDividentLinkArrow;
      ImageView whatisDividentLinkArrow = (ImageView) rootView.findViewById(id);
      if (whatisDividentLinkArrow == null) {
        break missingId;
      }

      id = R.id.whatIsDividentContent;
      TextView whatIsDividentContent = (TextView) rootView.findViewById(id);
      if (whatIsDividentContent == null) {
        break missingId;
      }

      id = R.id.whatisRolloverLink;
      LinearLayout whatisRolloverLink = (LinearLayout) rootView.findViewById(id);
      if (whatisRolloverLink == null) {
        break missingId;
      }

      id = R.id.whatisRolloverLinkArrow;
      ImageView whatisRolloverLinkArrow = (ImageView) rootView.findViewById(id);
      if (whatisRolloverLinkArrow == null) {
        break missingId;
      }

      id = R.id.whatIsRolloverContent;
      TextView whatIsRolloverContent = (TextView) rootView.findViewById(id);
      if (whatIsRolloverContent == null) {
        break missingId;
      }

      // Last of the seventeen checks; a missing btnGotoBet is reported only when every earlier
      // view was found.
      id = R.id.btnGotoBet;
      Button btnGotoBet = (Button) rootView.findViewById(id);
      if (btnGotoBet == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      return new BetMarketingWhatispoolBinding((ScrollView) rootView, closeBtn, myAccountLink, myAccountLinkArrow, whatIsPoolContent, whatisLineLink, whatisLineLinkArraow, whatIsLineContent, whatisUnitLink, whatisUnitLinkArrow, whatIsUnitContent, whatisDividentLink, whatisDividentLinkArrow, whatIsDividentContent, whatisRolloverLink, whatisRolloverLinkArrow, whatIsRolloverContent, btnGotoBet);
    }
    // Example: if whatIsUnitContent is absent, the nine lookups before it succeed, id holds
    // R.id.whatIsUnitContent, and the message names it; the seven views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
