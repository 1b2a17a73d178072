/*
 * Makes PhoneNumberViewModel available to Hilt's view-model lookup: KeyModule adds the fully
 * qualified class name to the key set, and BindsModule places the view model in the ViewModel map
 * under that same key.
 */
package com.veltara.authentication.registration.phonenumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class PhoneNumberViewModel_HiltModules {
  private PhoneNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This StringKey and the string in KeyModule.provide must be identical, or the key set and the
     * map entry no longer match.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.phonenumber.PhoneNumberViewModel")
    public abstract ViewModel binds(PhoneNumberViewModel vm);
  }
}
