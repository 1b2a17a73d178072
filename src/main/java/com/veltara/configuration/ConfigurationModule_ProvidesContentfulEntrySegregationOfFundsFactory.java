/*
 * Reads the segregation of funds entry String from the module singleton whenever get() is called
 * and checks it for null; create() returns one shared factory.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntrySegregationOfFundsFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntrySegregationOfFunds();
  }

  public static ConfigurationModule_ProvidesContentfulEntrySegregationOfFundsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntrySegregationOfFunds() {
    // This method is static, so the value can be had without going through a factory instance.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntrySegregationOfFunds());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntrySegregationOfFundsFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntrySegregationOfFundsFactory();
  }
}
