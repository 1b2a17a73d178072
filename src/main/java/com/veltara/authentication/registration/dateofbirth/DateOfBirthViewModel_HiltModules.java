/*
 * Registers DateOfBirthViewModel with Hilt's view model lookup. BindsModule adds it to a map of
 * ViewModels keyed by its fully qualified class name, and KeyModule adds the same name to a key
 * set. The two strings must stay identical for the view model to be found.
 */
package com.veltara.authentication.registration.dateofbirth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class DateOfBirthViewModel_HiltModules {
  private DateOfBirthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel")
    public abstract ViewModel binds(DateOfBirthViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.dateofbirth.DateOfBirthViewModel";
    }
  }
}
