/*
 * Delivers the privacy policy entry String from the ConfigurationModule singleton. get() forwards
 * to the static method, which makes the call and does the null check.
 */
package com.veltara.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesContentfulEntryPrivacyPolicyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesContentfulEntryPrivacyPolicy();
  }

  public static ConfigurationModule_ProvidesContentfulEntryPrivacyPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesContentfulEntryPrivacyPolicy() {
    // If the module hands back null, this line throws rather than letting null reach whoever
    // injected the String.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.providesContentfulEntryPrivacyPolicy());
  }

  private static final class InstanceHolder {
    private static final ConfigurationModule_ProvidesContentfulEntryPrivacyPolicyFactory INSTANCE = new ConfigurationModule_ProvidesContentfulEntryPrivacyPolicyFactory();
  }
}
