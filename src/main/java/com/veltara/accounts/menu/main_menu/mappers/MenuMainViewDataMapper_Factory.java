/*
 * Builds MenuMainViewDataMapper from ten String values and a Context. The constructor or create()
 * stores eleven providers. get() resolves every one of them on each call and hands the results to
 * newInstance, which passes them straight to the mapper constructor in the same order. Nothing is
 * cached here, so each get() yields a new mapper built from whatever the providers return at that
 * moment.
 */
package com.veltara.accounts.menu.main_menu.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuMainViewDataMapper_Factory implements Factory<MenuMainViewDataMapper> {
  /**
   * Nine String providers are named as ids and one as a URL. All ten share the type
   * Provider<String>, so the compiler cannot tell them apart.
   */
  private final Provider<String> responsibleGamblingIdProvider;

  private final Provider<String> faqsIdProvider;

  private final Provider<String> contactUsIdProvider;

  private final Provider<String> termsAndConditionsIdProvider;

  private final Provider<String> privacyPolicyIdProvider;

  private final Provider<String> bettingTermsAndRulesIdProvider;

  private final Provider<String> complaintsAndDisputesIdProvider;

  private final Provider<String> segregationOfFundsIdProvider;

  private final Provider<String> gameFairnessIdProvider;

  private final Provider<String> toteSiteUrlProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameters bind by position only. Swapping two String providers still compiles but feeds each
   * value into the wrong mapper constructor parameter. Any change to the mapper constructor's
   * order must therefore be copied here, in create(), and in newInstance.
   */
  public MenuMainViewDataMapper_Factory(Provider<String> responsibleGamblingIdProvider,
      Provider<String> faqsIdProvider, Provider<String> contactUsIdProvider,
      Provider<String> termsAndConditionsIdProvider, Provider<String> privacyPolicyIdProvider,
      Provider<String> bettingTermsAndRulesIdProvider,
      Provider<String> complaintsAndDisputesIdProvider,
      Provider<String> segregationOfFundsIdProvider, Provider<String> gameFairnessIdProvider,
      Provider<String> toteSiteUrlProvider, Provider<Context> contextProvider) {
    this.responsibleGamblingIdProvider = responsibleGamblingIdProvider;
    this.faqsIdProvider = faqsIdProvider;
    this.contactUsIdProvider = contactUsIdProvider;
    this.termsAndConditionsIdProvider = termsAndConditionsIdProvider;
    this.privacyPolicyIdProvider = privacyPolicyIdProvider;
    this.bettingTermsAndRulesIdProvider = bettingTermsAndRulesIdProvider;
    this.complaintsAndDisputesIdProvider = complaintsAndDisputesIdProvider;
    this.segregationOfFundsIdProvider = segregationOfFundsIdProvider;
    this.gameFairnessIdProvider = gameFairnessIdProvider;
    this.toteSiteUrlProvider = toteSiteUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuMainViewDataMapper get() {
    // The providers are resolved left to right, from responsibleGamblingIdProvider to
    // contextProvider. A provider that throws stops the call before the mapper is built.
    return newInstance(responsibleGamblingIdProvider.get(), faqsIdProvider.get(), contactUsIdProvider.get(), termsAndConditionsIdProvider.get(), privacyPolicyIdProvider.get(), bettingTermsAndRulesIdProvider.get(), complaintsAndDisputesIdProvider.get(), segregationOfFundsIdProvider.get(), gameFairnessIdProvider.get(), toteSiteUrlProvider.get(), contextProvider.get());
  }

  public static MenuMainViewDataMapper_Factory create(
      Provider<String> responsibleGamblingIdProvider, Provider<String> faqsIdProvider,
      Provider<String> contactUsIdProvider, Provider<String> termsAndConditionsIdProvider,
      Provider<String> privacyPolicyIdProvider, Provider<String> bettingTermsAndRulesIdProvider,
      Provider<String> complaintsAndDisputesIdProvider,
      Provider<String> segregationOfFundsIdProvider, Provider<String> gameFairnessIdProvider,
      Provider<String> toteSiteUrlProvider, Provider<Context> contextProvider) {
    return new MenuMainViewDataMapper_Factory(responsibleGamblingIdProvider, faqsIdProvider, contactUsIdProvider, termsAndConditionsIdProvider, privacyPolicyIdProvider, bettingTermsAndRulesIdProvider, complaintsAndDisputesIdProvider, segregationOfFundsIdProvider, gameFairnessIdProvider, toteSiteUrlProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds the values build the mapper without providers, using the same
   * argument order as get().
   */
  public static MenuMainViewDataMapper newInstance(String responsibleGamblingId, String faqsId,
      String contactUsId, String termsAndConditionsId, String privacyPolicyId,
      String bettingTermsAndRulesId, String complaintsAndDisputesId, String segregationOfFundsId,
      String gameFairnessId, String toteSiteUrl, Context context) {
    return new MenuMainViewDataMapper(responsibleGamblingId, faqsId, contactUsId, termsAndConditionsId, privacyPolicyId, bettingTermsAndRulesId, complaintsAndDisputesId, segregationOfFundsId, gameFairnessId, toteSiteUrl, context);
  }
}
