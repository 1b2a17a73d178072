/*
 * Registers UsernameViewModel with Hilt. BindsModule enters it into the ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.veltara.authentication.registration.username;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class UsernameViewModel_HiltModules {
  private UsernameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.username.UsernameViewModel")
    public abstract ViewModel binds(UsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the @StringKey on binds() exactly; both strings track the class's package and
      // name.
      return "com.veltara.authentication.registration.username.UsernameViewModel";
    }
  }
}
