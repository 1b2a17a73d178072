/*
 * Hooks DuplicateAccountViewModel into Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same string
 * to the key set. If the two strings diverge, lookup by key no longer matches the map entry.
 */
package com.veltara.authentication.registration.duplicateaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class DuplicateAccountViewModel_HiltModules {
  private DuplicateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.duplicateaccount.DuplicateAccountViewModel")
    public abstract ViewModel binds(DuplicateAccountViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.duplicateaccount.DuplicateAccountViewModel";
    }
  }
}
