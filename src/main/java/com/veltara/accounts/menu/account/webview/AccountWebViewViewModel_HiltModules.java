/*
 * Registers AccountWebViewViewModel for Hilt's view model lookup. BindsModule binds the class into
 * the ViewModel map under its fully qualified name, and KeyModule contributes that same name to
 * the key set, so both entries refer to one view model.
 */
package com.veltara.accounts.menu.account.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class AccountWebViewViewModel_HiltModules {
  private AccountWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.accounts.menu.account.webview.AccountWebViewViewModel")
    public abstract ViewModel binds(AccountWebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.accounts.menu.account.webview.AccountWebViewViewModel";
    }
  }
}
