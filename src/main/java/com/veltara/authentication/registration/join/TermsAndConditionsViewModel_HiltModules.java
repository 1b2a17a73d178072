/*
 * Adds TermsAndConditionsViewModel to Hilt's view-model lookup in two parts: KeyModule contributes
 * the class name to the key set, and BindsModule maps that name to the view model as a ViewModel.
 */
package com.veltara.authentication.registration.join;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class TermsAndConditionsViewModel_HiltModules {
  private TermsAndConditionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.join.TermsAndConditionsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The StringKey has to match the string in KeyModule.provide exactly; a mismatch leaves the
     * key and the map binding out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.join.TermsAndConditionsViewModel")
    public abstract ViewModel binds(TermsAndConditionsViewModel vm);
  }
}
