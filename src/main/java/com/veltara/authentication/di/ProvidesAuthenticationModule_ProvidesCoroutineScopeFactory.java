/*
 * Hands Dagger the CoroutineScope from ProvidesAuthenticationModule.providesCoroutineScope. The
 * factory takes no inputs and has no state, so create returns the one instance held by the lazily
 * loaded InstanceHolder.
 */
package com.veltara.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ProvidesAuthenticationModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineScope();
  }

  public static ProvidesAuthenticationModule_ProvidesCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call invokes the module method again, and a null result throws NullPointerException.
   */
  public static CoroutineScope providesCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(ProvidesAuthenticationModule.INSTANCE.providesCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final ProvidesAuthenticationModule_ProvidesCoroutineScopeFactory INSTANCE = new ProvidesAuthenticationModule_ProvidesCoroutineScopeFactory();
  }
}
