/*
 * Registers DepositLimitViewModel with Hilt's view-model lookup. BindsModule binds the view model
 * into the ViewModel map under its fully qualified class name, and KeyModule contributes that same
 * name to the key set.
 */
package com.veltara.authentication.login.depositlimit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class DepositLimitViewModel_HiltModules {
  private DepositLimitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.login.depositlimit.DepositLimitViewModel")
    public abstract ViewModel binds(DepositLimitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same string as the StringKey on binds(), so the key set entry names the map
      // entry.
      return "com.veltara.authentication.login.depositlimit.DepositLimitViewModel";
    }
  }
}
