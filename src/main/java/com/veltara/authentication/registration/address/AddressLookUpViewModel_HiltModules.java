/*
 * Makes AddressLookUpViewModel reachable through Hilt's ViewModel map. KeyModule contributes its
 * fully qualified class name to the key set, and BindsModule binds the instance as a ViewModel
 * under the same string.
 */
package com.veltara.authentication.registration.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class AddressLookUpViewModel_HiltModules {
  private AddressLookUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.address.AddressLookUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The StringKey text matches the string KeyModule.provide() returns. Changing one without the
     * other puts the key set and the map entry out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.address.AddressLookUpViewModel")
    public abstract ViewModel binds(AddressLookUpViewModel vm);
  }
}
