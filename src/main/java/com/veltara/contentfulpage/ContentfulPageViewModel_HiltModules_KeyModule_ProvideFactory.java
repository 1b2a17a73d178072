/*
 * Exposes the ContentfulPageViewModel key string from KeyModule as a Factory. get() and provide()
 * both return KeyModule.provide() after a null check through
 * Preconditions.checkNotNullFromProvides. create() returns one instance, built the first time
 * InstanceHolder is used.
 */
package com.veltara.contentfulpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentfulPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentfulPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentfulPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentfulPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentfulPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
