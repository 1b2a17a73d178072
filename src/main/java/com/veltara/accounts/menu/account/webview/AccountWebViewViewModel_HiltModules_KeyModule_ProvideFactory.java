/*
 * Hands the AccountWebViewViewModel key string to Dagger through the Factory interface, delegating
 * to KeyModule.provide and failing on a null result. It holds no state, so create returns the
 * single instance that the nested holder class creates on first use.
 */
package com.veltara.accounts.menu.account.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountWebViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
