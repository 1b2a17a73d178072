/*
 * Wraps a GamStopStorybookComponentModule so that its provides() method can act as a
 * StorybookComponent factory. get() delegates to the static provides(), which calls the module and
 * throws if it returned null.
 */
package com.veltara.authentication.gamstop.preview;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamStopStorybookComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  /**
   * The module instance is kept because provides() on the module is an instance method, not a
   * static one.
   */
  private final GamStopStorybookComponentModule module;

  public GamStopStorybookComponentModule_ProvidesFactory(GamStopStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static GamStopStorybookComponentModule_ProvidesFactory create(
      GamStopStorybookComponentModule module) {
    return new GamStopStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookComponent provides(GamStopStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
