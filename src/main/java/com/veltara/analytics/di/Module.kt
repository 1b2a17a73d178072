/*
 * Hilt bindings that wire the analytics package's implementations to the core interfaces as
 * singletons. The Analytics binding hands consumers a CompoundAnalytics built over the Mixpanel
 * and AppsFlyer implementations, and the Mixpanel client is created once per app from the injected
 * token.
 */
package com.veltara.analytics.di

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.veltara.analytics.AppsFlyerAnalytics
import com.veltara.analytics.CompoundAnalytics
import com.veltara.analytics.MixpanelAnalytics
import com.veltara.analytics.MixpanelDistinctIdProvider
import com.veltara.analytics.SharedPreferencesPushConfigurationRepository
import com.veltara.core.analytics.Analytics
import com.veltara.core.analytics.MixpanelToken
import com.veltara.core.pushconfiguration.PushConfigurationRepository
import com.veltara.core.user.DistinctIdProvider
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@dagger.Module
internal object Module {

    /**
     * Binds the interface to the SharedPreferences implementation, so every consumer shares one
     * instance.
     */
    @Provides
    @Singleton
    fun providesPushConfigurationRepository(
        repository: SharedPreferencesPushConfigurationRepository,
    ): PushConfigurationRepository = repository

    /**
     * Uses the application context so the singleton client does not hold an activity.
     */
    @Provides
    @Singleton
    fun providesMixpanelAPI(
        @ApplicationContext context: Context,
        @MixpanelToken token: String
    ): MixpanelAPI = MixpanelAPI.getInstance(context, token)

    /**
     * Callers of Analytics receive the compound wrapper, with Mixpanel listed before AppsFlyer.
     */
    @Provides
    @Singleton
    fun providesAnalytics(
        mixpanelAnalytics: MixpanelAnalytics,
        appsFlyerAnalytics: AppsFlyerAnalytics
    ): Analytics {
        return CompoundAnalytics(
            listOf(
                mixpanelAnalytics,
                appsFlyerAnalytics,
            )
        )
    }

    /**
     * The distinct ID served to the app comes from Mixpanel.
     */
    @Provides
    @Singleton
    fun providesDistinctIdProvider(distinctIdProvider: MixpanelDistinctIdProvider): DistinctIdProvider =
        distinctIdProvider
}
