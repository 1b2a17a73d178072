/*
 * Binds ResetViewModel into Hilt's view model map under its fully qualified class name. Through
 * KeyModule, it also adds that same name to the view model key set. The @StringKey value and the
 * string returned by provide() are the same literal, so renaming or moving the class requires
 * changing both.
 */
package com.veltara.authentication.login.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class ResetViewModel_HiltModules {
  private ResetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.login.viewmodels.ResetViewModel")
    public abstract ViewModel binds(ResetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.login.viewmodels.ResetViewModel";
    }
  }
}
