/*
 * Registers MenuMainViewModel for Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map under a string key, and KeyModule adds that same string to the key set.
 */
package com.veltara.accounts.menu.main_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class MenuMainViewModel_HiltModules {
  private MenuMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.accounts.menu.main_menu.MenuMainViewModel")
    public abstract ViewModel binds(MenuMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey in BindsModule character for character, because the
      // map entry and the key set are paired by this string.
      return "com.veltara.accounts.menu.main_menu.MenuMainViewModel";
    }
  }
}
