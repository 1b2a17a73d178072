/*
 * Registers AuthenticatedWebViewViewModel for Hilt's view-model lookup in two halves: BindsModule
 * puts the instance into a String-keyed ViewModel map, and KeyModule adds the same string to the
 * set of known keys.
 */
package com.veltara.authenticatedwebview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class AuthenticatedWebViewViewModel_HiltModules {
  /**
   * Holder of nested modules only, never instantiated.
   */
  private AuthenticatedWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel")
    public abstract ViewModel binds(AuthenticatedWebViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key set and the map disagree.
      return "com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel";
    }
  }
}
