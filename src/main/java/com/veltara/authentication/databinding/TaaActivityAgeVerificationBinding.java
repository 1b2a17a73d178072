/*
 * Binds the views of the taa_activity_age_verification layout: a LinearLayout root holding a
 * fragment container and a toolbar. inflate loads the layout and passes the root to bind. bind
 * looks up each required child by id and builds the binding only when both are found; otherwise it
 * throws with the resource name of the first missing view.
 */
package com.veltara.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltara.authentication.R;

public final class TaaActivityAgeVerificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public final Toolbar toolbar;

  private TaaActivityAgeVerificationBinding(LinearLayout rootView,
      FragmentContainerView fragmentContainerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaaActivityAgeVerificationBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  public static TaaActivityAgeVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.taa_activity_age_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaaActivityAgeVerificationBinding bind(View rootView) {
    // On the first required view that is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TaaActivityAgeVerificationBinding((LinearLayout) rootView, fragmentContainerView,
          toolbar);
    }
    // id still holds the id of the lookup that failed; for example, it holds toolbar when the
    // fragment container was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
