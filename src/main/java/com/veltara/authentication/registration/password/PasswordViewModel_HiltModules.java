/*
 * Registers PasswordViewModel with Hilt's view-model lookup: KeyModule places the class name in
 * the key set, and BindsModule binds the view model into the ViewModel map under that same name.
 */
package com.veltara.authentication.registration.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class PasswordViewModel_HiltModules {
  private PasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.veltara.authentication.registration.password.PasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The key string here must stay equal to the one returned by KeyModule.provide, including
     * after any rename or move of the class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.veltara.authentication.registration.password.PasswordViewModel")
    public abstract ViewModel binds(PasswordViewModel vm);
  }
}
