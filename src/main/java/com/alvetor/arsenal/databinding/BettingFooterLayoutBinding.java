/*
 * Gives typed access to betting_footer_layout: one text view and four buttons, held in final
 * fields. inflate creates the tree, optionally adds it to a parent, then passes the root to bind.
 * bind resolves each ID in a fixed order and stops at the first one not found, throwing with its
 * resource name. Otherwise it casts the root to LinearLayout and builds the instance through the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of betting_footer_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BettingFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bettingFooterText;

  @NonNull
  public final Button gamblingCommisionBtn;

  @NonNull
  public final Button gamcareBtn;

  @NonNull
  public final Button gamstopBtn;

  @NonNull
  public final Button begambleBtn;

  private BettingFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bettingFooterText, @NonNull Button gamblingCommisionBtn, @NonNull Button gamcareBtn, @NonNull Button gamstopBtn, @NonNull Button begambleBtn) {
    this.rootView = rootView;
    this.bettingFooterText = bettingFooterText;
    this.gamblingCommisionBtn = gamblingCommisionBtn;
    this.gamcareBtn = gamcareBtn;
    this.gamstopBtn = gamstopBtn;
    this.begambleBtn = begambleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BettingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML have no container to be resolved
    // against and nothing is attached; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettingFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // layout's own root rather than the parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.betting_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettingFooterLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bettingFooterText;
      TextView bettingFooterText = (TextView) rootView.findViewById(id);
      if (bettingFooterText == null) {
        break missingId;
      }

      // Worked case: if bettingFooterText is found but this lookup returns null, id still holds
      // R.id.gamblingCommisionBtn when the break skips the return. The message then reads "Missing
      // required view with ID: " followed by a name of the form package:id/gamblingCommisionBtn.
      id = R.id.gamblingCommisionBtn;
      Button gamblingCommisionBtn = (Button) rootView.findViewById(id);
      if (gamblingCommisionBtn == null) {
        break missingId;
      }

      id = R.id.gamcareBtn;
      Button gamcareBtn = (Button) rootView.findViewById(id);
      if (gamcareBtn == null) {
        break missingId;
      }

      id = R.id.gamstopBtn;
      Button gamstopBtn = (Button) rootView.findViewById(id);
      if (gamstopBtn == null) {
        break missingId;
      }

      id = R.id.begambleBtn;
      Button begambleBtn = (Button) rootView.findViewById(id);
      if (begambleBtn == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is given a view that is not a
      // LinearLayout, just as each lookup cast does when an ID belongs to a view of another class.
      return new BettingFooterLayoutBinding((LinearLayout) rootView, bettingFooterText, gamblingCommisionBtn, gamcareBtn, gamstopBtn, begambleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
