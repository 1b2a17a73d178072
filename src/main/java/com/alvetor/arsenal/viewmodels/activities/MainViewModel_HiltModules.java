/*
 * Registers MainViewModel with Hilt's view-model lookup. BindsModule puts the injected instance
 * into the ViewModel map under the class's full name, and KeyModule adds the same string to the
 * key set. Both strings are identical, so a key from the set finds its map entry.
 */
package com.alvetor.arsenal.viewmodels.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alvetor.arsenal.viewmodels.activities.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alvetor.arsenal.viewmodels.activities.MainViewModel";
    }
  }
}
