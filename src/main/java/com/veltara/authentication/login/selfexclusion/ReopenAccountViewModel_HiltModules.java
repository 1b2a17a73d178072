/*
 * Registers ReopenAccountViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule maps that same name to the view model, so both
 * entries refer to one view model.
 */
package com.veltara.authentication.login.selfexclusion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class ReopenAccountViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private ReopenAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The string key must equal the one KeyModule provides for the two entries to line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.login.selfexclusion.ReopenAccountViewModel")
    public abstract ViewModel binds(ReopenAccountViewModel vm);
  }
}
