/*
 * Supplies the ReopenAccountViewModel key string through a stateless Factory. create returns one
 * shared instance held in a nested class, and provide reads the key from KeyModule, throwing
 * NullPointerException if it is null.
 */
package com.veltara.authentication.login.selfexclusion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReopenAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReopenAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReopenAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is only initialized on first access to INSTANCE, so the shared factory is
   * created lazily and once.
   */
  private static final class InstanceHolder {
    private static final ReopenAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReopenAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
