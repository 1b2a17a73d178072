/*
 * Gives typed access to betting_screen_header_layout: two buttons, two text views and one
 * ImageView. inflate builds the tree and passes its root to bind. bind checks the five IDs in
 * declaration order and throws naming the first absent one; if all are found, it wraps the views
 * in a new instance with the root cast to LinearLayout.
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
 * Holds the views of betting_screen_header_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class BettingScreenHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToteLogin;

  @NonNull
  public final Button btnToteJoin;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ImageView headerWidgetMenuButton;

  @NonNull
  public final TextView pageNameLabel;

  private BettingScreenHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnToteLogin, @NonNull Button btnToteJoin, @NonNull TextView balanceTextView, @NonNull ImageView headerWidgetMenuButton, @NonNull TextView pageNameLabel) {
    this.rootView = rootView;
    this.btnToteLogin = btnToteLogin;
    this.btnToteJoin = btnToteJoin;
    this.balanceTextView = balanceTextView;
    this.headerWidgetMenuButton = headerWidgetMenuButton;
    this.pageNameLabel = pageNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BettingScreenHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout attributes are not turned
    // into parent-specific parameters; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettingScreenHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout parameters here, and attaching is left to the
    // explicit addView, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.betting_screen_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettingScreenHeaderLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnToteLogin;
      // findViewById checks rootView itself and then its descendants depth first, returning the
      // first match, so a repeated ID in an included layout resolves to whichever copy comes
      // first.
      Button btnToteLogin = (Button) rootView.findViewById(id);
      if (btnToteLogin == null) {
        break missingId;
      }

      id = R.id.btnToteJoin;
      Button btnToteJoin = (Button) rootView.findViewById(id);
      if (btnToteJoin == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = (TextView) rootView.findViewById(id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.headerWidgetMenuButton;
      // headerWidgetMenuButton is an ImageView rather than a Button, so this cast, not the Button
      // casts above, is the one that breaks if the XML element type changes.
      ImageView headerWidgetMenuButton = (ImageView) rootView.findViewById(id);
      if (headerWidgetMenuButton == null) {
        break missingId;
      }

      id = R.id.pageNameLabel;
      TextView pageNameLabel = (TextView) rootView.findViewById(id);
      if (pageNameLabel == null) {
        break missingId;
      }

      return new BettingScreenHeaderLayoutBinding((LinearLayout) rootView, btnToteLogin, btnToteJoin, balanceTextView, headerWidgetMenuButton, pageNameLabel);
    }
    // When btnToteJoin is absent, id holds R.id.btnToteJoin here and the message ends with a name
    // of the form package:id/btnToteJoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
