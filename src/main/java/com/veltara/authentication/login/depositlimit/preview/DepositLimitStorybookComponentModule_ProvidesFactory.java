/*
 * Supplies the deposit-limit storybook component through Dagger's Factory interface. get hands the
 * stored module to the static provides method, which calls the module's own provides method and
 * rejects a null result.
 */
package com.veltara.authentication.login.depositlimit.preview;

import com.veltara.storybook.StorybookParameterComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositLimitStorybookComponentModule_ProvidesFactory implements Factory<StorybookParameterComponent<?>> {
  private final DepositLimitStorybookComponentModule module;

  public DepositLimitStorybookComponentModule_ProvidesFactory(
      DepositLimitStorybookComponentModule module) {
    this.module = module;
  }

  @Override
  public StorybookParameterComponent<?> get() {
    return provides(module);
  }

  public static DepositLimitStorybookComponentModule_ProvidesFactory create(
      DepositLimitStorybookComponentModule module) {
    return new DepositLimitStorybookComponentModule_ProvidesFactory(module);
  }

  public static StorybookParameterComponent<?> provides(
      DepositLimitStorybookComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null component never reaches the multibound set; the static form lets a caller use its own
    // module without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provides());
  }
}
