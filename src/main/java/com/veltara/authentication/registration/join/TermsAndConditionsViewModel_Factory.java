/*
 * Builds TermsAndConditionsViewModel from four String values, each taken from its own provider
 * when get() runs. create() and the constructor only store the providers, and newInstance is the
 * single place that calls the view model constructor, so the order of the four arguments is set in
 * one spot.
 */
package com.veltara.authentication.registration.join;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsViewModel_Factory implements Factory<TermsAndConditionsViewModel> {
  /**
   * All four fields have the type Provider<String>, so only their position in the constructor and
   * in the get() call keeps each entry with the right parameter; swapping two of them would still
   * compile.
   */
  private final Provider<String> termsAndConditionsEntryProvider;

  private final Provider<String> bettingTermsAndRulesEntryProvider;

  private final Provider<String> privacyPolicyEntryProvider;

  private final Provider<String> segregationOfFundsEntryProvider;

  public TermsAndConditionsViewModel_Factory(
      Provider<String> termsAndConditionsEntryProvider,
      Provider<String> bettingTermsAndRulesEntryProvider,
      Provider<String> privacyPolicyEntryProvider,
      Provider<String> segregationOfFundsEntryProvider) {
    this.termsAndConditionsEntryProvider = termsAndConditionsEntryProvider;
    this.bettingTermsAndRulesEntryProvider = bettingTermsAndRulesEntryProvider;
    this.privacyPolicyEntryProvider = privacyPolicyEntryProvider;
    this.segregationOfFundsEntryProvider = segregationOfFundsEntryProvider;
  }

  @Override
  public TermsAndConditionsViewModel get() {
    // The providers are read again on every call rather than once when the factory is made, and
    // each is passed in the same order that newInstance declares.
    return newInstance(termsAndConditionsEntryProvider.get(), bettingTermsAndRulesEntryProvider.get(), privacyPolicyEntryProvider.get(), segregationOfFundsEntryProvider.get());
  }

  public static TermsAndConditionsViewModel_Factory create(
      Provider<String> termsAndConditionsEntryProvider,
      Provider<String> bettingTermsAndRulesEntryProvider,
      Provider<String> privacyPolicyEntryProvider,
      Provider<String> segregationOfFundsEntryProvider) {
    return new TermsAndConditionsViewModel_Factory(termsAndConditionsEntryProvider, bettingTermsAndRulesEntryProvider, privacyPolicyEntryProvider, segregationOfFundsEntryProvider);
  }

  public static TermsAndConditionsViewModel newInstance(String termsAndConditionsEntry,
      String bettingTermsAndRulesEntry, String privacyPolicyEntry,
      String segregationOfFundsEntry) {
    return new TermsAndConditionsViewModel(termsAndConditionsEntry, bettingTermsAndRulesEntry, privacyPolicyEntry, segregationOfFundsEntry);
  }
}
