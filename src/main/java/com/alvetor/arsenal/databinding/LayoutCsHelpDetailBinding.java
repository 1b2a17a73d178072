/*
 * Gives typed access to layout_cs_help_detail after inflation: the LinearLayout root, a close
 * image, a RecyclerView for help rows and a go-to-bet button. Both inflation paths and externally
 * inflated views go through bind. bind resolves the three children by ID in order and constructs
 * the binding only when none is missing. Nothing here fills the list or wires clicks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of layout_cs_help_detail. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class LayoutCsHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Found but not configured; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView helpDataList;

  @NonNull
  public final Button btnGotoBet;

  private LayoutCsHelpDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull RecyclerView helpDataList, @NonNull Button btnGotoBet) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.helpDataList = helpDataList;
    this.btnGotoBet = btnGotoBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCsHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCsHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root, not
    // parent; when attachToParent is true, addView is called on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_cs_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCsHelpDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // The block keeps the last attempted ID in id. For example, if only btnGotoBet is missing, the
    // first two lookups pass and the exception names btnGotoBet.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.helpDataList;
      RecyclerView helpDataList = (RecyclerView) rootView.findViewById(id);
      if (helpDataList == null) {
        break missingId;
      }

      id = R.id.btnGotoBet;
      Button btnGotoBet = (Button) rootView.findViewById(id);
      if (btnGotoBet == null) {
        break missingId;
      }

      return new LayoutCsHelpDetailBinding((LinearLayout) rootView, closeBtn, helpDataList, btnGotoBet);
    }
    // The name comes from the view's own Resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
