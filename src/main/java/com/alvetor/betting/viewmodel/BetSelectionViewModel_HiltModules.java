/*
 * Registers BetSelectionViewModel with Hilt's view-model lookup. BindsModule adds the injected
 * instance to the ViewModel map keyed by the class's full name, and KeyModule adds that identical
 * string to the key set. A key from the set therefore finds its map entry.
 */
package com.alvetor.betting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class BetSelectionViewModel_HiltModules {
  private BetSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alvetor.betting.viewmodel.BetSelectionViewModel")
    public abstract ViewModel binds(BetSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alvetor.betting.viewmodel.BetSelectionViewModel";
    }
  }
}
