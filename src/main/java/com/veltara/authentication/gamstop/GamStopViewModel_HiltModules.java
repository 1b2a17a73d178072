/*
 * Registers GamStopViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * view model into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * same name to the key set.
 */
package com.veltara.authentication.gamstop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class GamStopViewModel_HiltModules {
  private GamStopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.gamstop.GamStopViewModel")
    public abstract ViewModel binds(GamStopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same string as the StringKey on binds(), so the key set entry names the map
      // entry.
      return "com.veltara.authentication.gamstop.GamStopViewModel";
    }
  }
}
