/*
 * Supplies Dagger bindings made of fixed values: a Live environment, a referrer provider, an
 * account theme and a qualified app-type string. Only the referrer provider is @Singleton, so each
 * injection of the other three calls its provider method again.
 */
package com.alvetor.arsenal

import com.veltara.analytics.NameReferrerSource
import com.veltara.core.account.AccountThemeProvider
import com.veltara.core.analytics.AppType
import com.veltara.core.environment.Environment
import com.veltara.core.user.ReferrerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AuthenticationModuleSample {

    @Provides
    fun providesEnvironment(): Environment {
        return Environment.Live
    }

    @Singleton
    @Provides
    fun providesReferrerProvider(nameReferrerSource: NameReferrerSource): ReferrerProvider = nameReferrerSource

    @Provides
    fun providesAccountThemeProvider(): AccountThemeProvider {
        // The provider is unscoped, so every injection builds a new anonymous provider that
        // returns the same theme string.
        return object : AccountThemeProvider {
            override fun provideTheme(): String {
                return "everton"
            }
        }

    }

    /**
     * Qualified as the app type, so it is told apart from the graph's other String bindings.
     */
    @AppType
    @Provides
    fun providesAppType():String
    {
        return "alvetor"
    }
}
