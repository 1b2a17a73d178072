/*
 * Puts FirstNameViewModel into Hilt's view-model lookup: KeyModule adds its fully qualified class
 * name to the key set, and BindsModule binds the view model into the ViewModel map under the same
 * string.
 */
package com.veltara.authentication.registration.firstname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class FirstNameViewModel_HiltModules {
  private FirstNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.firstname.FirstNameViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The key here and the string from KeyModule.provide must stay identical; renaming or moving
     * the class means changing both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.firstname.FirstNameViewModel")
    public abstract ViewModel binds(FirstNameViewModel vm);
  }
}
