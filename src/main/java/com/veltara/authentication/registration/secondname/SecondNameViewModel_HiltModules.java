/*
 * Registers SecondNameViewModel with Hilt twice. BindsModule puts it into the ViewModel map under
 * its fully qualified class name, and KeyModule adds the same name to the key set.
 */
package com.veltara.authentication.registration.secondname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class SecondNameViewModel_HiltModules {
  private SecondNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.secondname.SecondNameViewModel")
    public abstract ViewModel binds(SecondNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds() exactly, so moving or renaming the class means
      // updating both strings together.
      return "com.veltara.authentication.registration.secondname.SecondNameViewModel";
    }
  }
}
