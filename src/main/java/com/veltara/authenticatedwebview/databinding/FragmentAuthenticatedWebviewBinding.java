/*
 * Binds the authenticated web view layout: inflate creates the view tree and bind looks up the
 * ComposeView and WebView children, failing with the missing ID's resource name if either is
 * absent.
 */
package com.veltara.authenticatedwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltara.authenticatedwebview.R;

public final class FragmentAuthenticatedWebviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView composeView;

  public final WebView webView;

  private FragmentAuthenticatedWebviewBinding(FrameLayout rootView,
      ComposeView composeView, WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAuthenticatedWebviewBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  public static FragmentAuthenticatedWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching is done separately below so bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_authenticated_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAuthenticatedWebviewBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID first, so breaking out leaves id naming the view that was missing,
    // such as webView when only composeView exists.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentAuthenticatedWebviewBinding((FrameLayout) rootView, composeView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
