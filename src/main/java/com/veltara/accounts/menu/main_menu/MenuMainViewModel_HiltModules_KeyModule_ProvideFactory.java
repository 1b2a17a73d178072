/*
 * Exposes the key-set string from KeyModule.provide() as a Factory, through a single lazily
 * created instance.
 */
package com.veltara.accounts.menu.main_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(MenuMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it. JVM class
   * initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final MenuMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
