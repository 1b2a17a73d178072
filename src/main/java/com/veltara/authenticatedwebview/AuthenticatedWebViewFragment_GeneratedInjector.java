/*
 * Declares the member-injection entry point for AuthenticatedWebViewFragment.
 */
package com.veltara.authenticatedwebview;

public interface AuthenticatedWebViewFragment_GeneratedInjector {
  void injectAuthenticatedWebViewFragment(AuthenticatedWebViewFragment authenticatedWebViewFragment);
}
