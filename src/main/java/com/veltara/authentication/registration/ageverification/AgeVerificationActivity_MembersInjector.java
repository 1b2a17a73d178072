/*
 * Fills the addFundsUrl field of an AgeVerificationActivity from a String provider. injectMembers
 * reads the provider on each call and delegates to the static injectAddFundsUrl, which writes the
 * field directly. For that reason the field must be visible from this package.
 */
package com.veltara.authentication.registration.ageverification;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AgeVerificationActivity_MembersInjector implements MembersInjector<AgeVerificationActivity> {
  private final Provider<String> addFundsUrlProvider;

  public AgeVerificationActivity_MembersInjector(Provider<String> addFundsUrlProvider) {
    this.addFundsUrlProvider = addFundsUrlProvider;
  }

  public static MembersInjector<AgeVerificationActivity> create(
      Provider<String> addFundsUrlProvider) {
    return new AgeVerificationActivity_MembersInjector(addFundsUrlProvider);
  }

  @Override
  public void injectMembers(AgeVerificationActivity instance) {
    injectAddFundsUrl(instance, addFundsUrlProvider.get());
  }

  @InjectedFieldSignature("com.veltara.authentication.registration.ageverification.AgeVerificationActivity.addFundsUrl")
  public static void injectAddFundsUrl(AgeVerificationActivity instance, String addFundsUrl) {
    // Overwrites any earlier value, so the activity object must already exist when this runs.
    instance.addFundsUrl = addFundsUrl;
  }
}
