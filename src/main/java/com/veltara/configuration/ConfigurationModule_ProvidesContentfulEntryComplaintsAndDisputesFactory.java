/*
 * Gives out the value of the module's providesContentfulEntryComplaintsAndDisputes(). get()
 * delegates to the static method, which can also be called without a factory instance.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryComplaintsAndDisputesFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryComplaintsAndDisputes();
  }

  public static ConfigurationModule_ProvidesContentfulEntryComplaintsAndDisputesFactory create() {
    // The holder class is initialised on first use, so the single instance is built when create()
    // first runs and is reused after that.
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryComplaintsAndDisputes() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryComplaintsAndDisputes());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryComplaintsAndDisputesFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryComplaintsAndDisputesFactory();
  }
}
