/*
 * Dagger module of settings used by other code: URLs derived from Environment, service keys,
 * content-space values, entry ids and one shared HTTP client. Account pages reuse BaseUrlsModule's
 * my-account base through accountPage. The site and content-delivery URLs go through
 * ServerUrls.get under their own keys. Keys and entry ids are JVM system properties, read each
 * time Dagger calls their unscoped provider and replaced by a fixed fallback when absent. The
 * OkHttpClient provider is the only one scoped, as @Singleton.
 */
package com.veltara.configuration

import com.veltara.core.account.AccountAddFundsUrl
import com.veltara.core.account.AccountMessagesUrl
import com.veltara.core.account.AccountResponsibleGamingUrl
import com.veltara.core.account.AccountSummaryUrl
import com.veltara.core.account.AccountToteBetsUrl
import com.veltara.core.account.AccountTransactionsUrl
import com.veltara.core.account.AccountWithdrawFundsUrl
import com.veltara.core.account.AccountYourDetailsUrl
import com.veltara.core.analytics.AppsFlyerToken
import com.veltara.core.analytics.MixpanelToken
import com.veltara.core.contentful.ContentfulEntryResponsibleGambling
import com.veltara.core.contentful.ContentfulEntryFAQs
import com.veltara.core.contentful.ContentfulEntryContactUs
import com.veltara.core.contentful.ContentfulEntryTermsAndConditions
import com.veltara.core.contentful.ContentfulEntryPrivacyPolicy
import com.veltara.core.contentful.ContentfulEntryBettingTermsAndRules
import com.veltara.core.contentful.ContentfulEntryComplaintsAndDisputes
import com.veltara.core.contentful.ContentfulEntrySegregationOfFunds
import com.veltara.core.contentful.ContentfulEntryGameFairness
import com.veltara.core.environment.Environment
import com.veltara.core.environment.ServerUrls
import com.veltara.core.intercom.IntercomApiKey
import com.veltara.core.intercom.IntercomAppId
import com.veltara.core.network.AddressyServiceKey
import com.veltara.core.network.ToteSiteUrl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Per-environment URLs and keys; every URL is a ServerUrls setting so runs can point it elsewhere.
 */
@Module
object ConfigurationModule {

    // Account pages all live under the my-account site of the environment.
    private fun accountPage(environment: Environment, path: String) =
        BaseUrlsModule.providesBaseMyAccountToteUrl(environment).trimEnd('/') + path

    /**
     * accountPage trims every trailing slash from the base before it adds the path, and the path
     * starts with one slash, so the join always has exactly one. For example, a base of "h/" or
     * "h" with "/responsible-gambling" gives "h/responsible-gambling". Each path must keep its
     * leading slash.
     */
    @Provides
    @AccountResponsibleGamingUrl
    fun providesAccountResponsibleGamingUrl(environment: Environment): String =
        accountPage(environment, "/responsible-gambling")

    /**
     * Every account page shares this base, so changing what BaseUrlsModule provides for my-account
     * moves all eight pages together.
     */
    @Provides
    @AccountAddFundsUrl
    fun providesAccountAddFundsUrl(environment: Environment): String = accountPage(environment, "/deposit")

    @Provides
    @AccountWithdrawFundsUrl
    fun providesAccountWithdrawFundsUrl(environment: Environment): String = accountPage(environment, "/withdraw")

    @Provides
    @AccountSummaryUrl
    fun providesAccountSummaryUrl(environment: Environment): String = accountPage(environment, "/summary")

    @Provides
    @AccountYourDetailsUrl
    fun providesAccountYourDetailsUrl(environment: Environment): String = accountPage(environment, "/details")

    @Provides
    @AccountToteBetsUrl
    fun providesAccountToteBetsUrl(environment: Environment): String = accountPage(environment, "/bets")

    @Provides
    @AccountTransactionsUrl
    fun providesAccountTransactionsUrl(environment: Environment): String = accountPage(environment, "/transactions")

    @Provides
    @AccountMessagesUrl
    fun providesAccountMessagesUrl(environment: Environment): String = accountPage(environment, "/messages")

    /**
     * This when is exhaustive like BaseUrlsModule's, but these defaults end without a slash, so
     * code that appends to this URL must supply its own separator.
     */
    @Provides
    @ToteSiteUrl
    fun providesToteSiteUrl(environment: Environment): String = ServerUrls.get(
        "totesite",
        when (environment) {
            Environment.Test -> "https://test.tote.co.uk"
            Environment.Stage -> "https://stage.tote.co.uk"
            Environment.Live -> "https://www.tote.co.uk"
        }
    )

    // Keys are issued per app, not per environment; set them through the build's system properties.
    @Provides
    @AppsFlyerToken
    fun providesAppsFlyerToken(): String = System.getProperty("alvetor.key.appsflyer", "")

    /**
     * System.getProperty returns the second argument only when the property is absent. It runs on
     * every injection, so a property set later reaches only the objects injected after it.
     */
    @Provides
    @AddressyServiceKey
    fun providesAddressyServiceKey(): String = System.getProperty("alvetor.key.addressy", "")

    @Provides
    @MixpanelToken
    fun providesMixpanelToken(): String = System.getProperty("alvetor.key.mixpanel", "")

    /**
     * The API key and the app id come from separate properties, so overriding one leaves the other
     * at its fallback.
     */
    @Provides
    @IntercomApiKey
    fun providesIntercomApiKey(): String = System.getProperty("alvetor.key.intercom", "")

    @Provides
    @IntercomAppId
    fun providesIntercomAppId(): String = System.getProperty("alvetor.key.intercomapp", "")

    @Provides
    @Named("contentfulSpace")
    fun providesContentfulSpace(): String = System.getProperty("alvetor.key.contentfulspace", "")

    @Provides
    @Named("contentfulToken")
    fun providesContentfulToken(): String = System.getProperty("alvetor.key.contentfultoken", "")

    // Contentful's own name for a space's default environment.
    @Provides
    @Named("contentfulEnvironment")
    fun providesContentfulEnvironment(): String = "master"

    /**
     * This default does not vary with Environment; the only way to change the address is through
     * what ServerUrls.get returns for the "contentful" key.
     */
    @Provides
    @Named("contentfulBaseUrl")
    fun providesContentfulBaseUrl(): String = ServerUrls.get("contentful", "https://cdn.contentful.com/")

    // Entry ids of the account menu's pages in the Contentful space; each is a setting, defaulting to its name.
    @Provides
    @ContentfulEntryResponsibleGambling
    fun providesContentfulEntryResponsibleGambling(): String = System.getProperty("alvetor.contentful.responsiblegambling", "responsiblegambling")

    /**
     * Each property name shares its suffix with its fallback. With no alvetor.contentful.faqs
     * property set, the FAQs entry id is "faqs"; setting that property points lookups at another
     * entry.
     */
    @Provides
    @ContentfulEntryFAQs
    fun providesContentfulEntryFAQs(): String = System.getProperty("alvetor.contentful.faqs", "faqs")

    @Provides
    @ContentfulEntryContactUs
    fun providesContentfulEntryContactUs(): String = System.getProperty("alvetor.contentful.contactus", "contactus")

    @Provides
    @ContentfulEntryTermsAndConditions
    fun providesContentfulEntryTermsAndConditions(): String = System.getProperty("alvetor.contentful.termsandconditions", "termsandconditions")

    @Provides
    @ContentfulEntryPrivacyPolicy
    fun providesContentfulEntryPrivacyPolicy(): String = System.getProperty("alvetor.contentful.privacypolicy", "privacypolicy")

    @Provides
    @ContentfulEntryBettingTermsAndRules
    fun providesContentfulEntryBettingTermsAndRules(): String = System.getProperty("alvetor.contentful.bettingtermsandrules", "bettingtermsandrules")

    @Provides
    @ContentfulEntryComplaintsAndDisputes
    fun providesContentfulEntryComplaintsAndDisputes(): String = System.getProperty("alvetor.contentful.complaintsanddisputes", "complaintsanddisputes")

    @Provides
    @ContentfulEntrySegregationOfFunds
    fun providesContentfulEntrySegregationOfFunds(): String = System.getProperty("alvetor.contentful.segregationoffunds", "segregationoffunds")

    @Provides
    @ContentfulEntryGameFairness
    fun providesContentfulEntryGameFairness(): String = System.getProperty("alvetor.contentful.gamefairness", "gamefairness")

    @Provides
    @Named("pusherApiKey")
    fun providesPusherApiKey(): String = System.getProperty("alvetor.key.pusher", "PUSHER_KEY_PLACEHOLDER")

    /**
     * The key and the cluster are read separately, so overriding one property without the other
     * can pair a key with a cluster it does not belong to.
     */
    @Provides
    @Named("pusherCluster")
    fun providesPusherCluster(): String = System.getProperty("alvetor.key.pushercluster", "eu")

    @Provides
    @Singleton
    fun provideBaseOkHttpClient(placepotHeadersInterceptor: PlacepotHeadersInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(placepotHeadersInterceptor)
            .build()
}
