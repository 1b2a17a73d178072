/*
 * Registers RegistrationViewModel with Hilt's ViewModel lookup in two parts: KeyModule adds the
 * class name to the key set, and BindsModule puts the view model into the map under that same
 * string.
 */
package com.veltara.authentication.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being created; it only groups the two modules.
   */
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.RegistrationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }
}
