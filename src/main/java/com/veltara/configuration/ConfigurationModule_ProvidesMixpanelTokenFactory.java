/*
 * Supplies the String from the module's providesMixpanelToken(). get() delegates to the static
 * method, which makes the call and the not-null check.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesMixpanelTokenFactory implements Factory<String> {
  @Override
  public String get() {
    return providesMixpanelToken();
  }

  public static ConfigurationModule_ProvidesMixpanelTokenFactory create() {
    // One shared factory is returned; it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String providesMixpanelToken() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesMixpanelToken());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesMixpanelTokenFactory INSTANCE = new ConfigurationModule_ProvidesMixpanelTokenFactory();
  }
}
