/*
 * Factory for the view model's key string, returned as one shared instance.
 */
package com.veltara.authenticatedwebview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatedWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthenticatedWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so the single instance from the lazily loaded holder serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Forwards to KeyModule.provide and throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(AuthenticatedWebViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthenticatedWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticatedWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
