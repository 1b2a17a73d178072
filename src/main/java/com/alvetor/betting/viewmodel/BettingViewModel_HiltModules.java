/*
 * Registers BettingViewModel with Hilt's view-model lookup. BindsModule adds the injected instance
 * to the ViewModel map under the class's full name, and KeyModule puts the same string into the
 * key set. That shared string links each set entry to its map entry.
 */
package com.alvetor.betting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class BettingViewModel_HiltModules {
  private BettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alvetor.betting.viewmodel.BettingViewModel")
    public abstract ViewModel binds(BettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alvetor.betting.viewmodel.BettingViewModel";
    }
  }
}
