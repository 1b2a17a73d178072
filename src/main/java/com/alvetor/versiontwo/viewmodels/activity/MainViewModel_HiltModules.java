/*
 * Registers MainViewModel with Hilt's view model lookup: BindsModule puts it into the
 * HiltViewModelMap, keyed by its fully qualified class name, and KeyModule adds that same name to
 * the key set.
 */
package com.alvetor.versiontwo.viewmodels.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

/**
 * A generated module to satisfy Dagger/Hilt analysis requirements.
 */
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alvetor.versiontwo.viewmodels.activity.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string equals the StringKey in BindsModule, so both entries name the same view
     * model.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alvetor.versiontwo.viewmodels.activity.MainViewModel";
    }
  }
}
