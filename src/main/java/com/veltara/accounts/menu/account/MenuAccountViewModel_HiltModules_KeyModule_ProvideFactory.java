/*
 * Supplies the MenuAccountViewModel key string to Dagger by delegating to KeyModule.provide and
 * rejecting a null result through Preconditions.checkNotNullFromProvides. Since it holds no state,
 * create hands out one shared instance, created lazily by the nested holder class.
 */
package com.veltara.accounts.menu.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
