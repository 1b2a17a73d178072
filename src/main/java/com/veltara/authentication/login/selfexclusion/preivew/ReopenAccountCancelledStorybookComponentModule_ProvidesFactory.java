/*
 * Exposes ReopenAccountCancelledStorybookComponentModule's provides method as a Dagger Factory for
 * a plain storybook component. The factory keeps the module it was created with and calls it on
 * every get.
 */
package com.veltara.authentication.login.selfexclusion.preivew;

import com.veltara.storybook.StorybookComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReopenAccountCancelledStorybookComponentModule_ProvidesFactory implements Factory<StorybookComponent> {
  private final ReopenAccountCancelledStorybookComponentModule module;

  public ReopenAccountCancelledStorybookComponentModule_ProvidesFactory(
      ReopenAccountCancelledStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookComponent get() {
    return provides(module);
  }

  public static ReopenAccountCancelledStorybookComponentModule_ProvidesFactory create(
      ReopenAccountCancelledStorybookComponentModule module) {
    return new ReopenAccountCancelledStorybookComponentModule_ProvidesFactory(module);
  }

  /**
   * The static form lets a caller invoke a module without creating a factory;
   * checkNotNullFromProvides throws NullPointerException on a null return so nothing null enters
   * the set.
   */
  public static StorybookComponent provides(ReopenAccountCancelledStorybookComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
