/*
 * Registers EmailViewModel for Hilt's view-model lookup: KeyModule adds the class name to the key
 * set, and BindsModule puts the view model into the map under that same string.
 */
package com.veltara.authentication.registration.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class EmailViewModel_HiltModules {
  private EmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.email.EmailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This StringKey must equal the string returned by KeyModule.provide; if they differ, the key
     * set and the map entry no longer match.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.email.EmailViewModel")
    public abstract ViewModel binds(EmailViewModel vm);
  }
}
