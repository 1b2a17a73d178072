package com.alvetor.arsenal

import com.veltara.analytics.NameReferrerSource
import com.veltara.core.account.AccountThemeProvider
import com.veltara.core.environment.Environment
import com.veltara.core.user.ReferrerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Binds fixed values for Environment, ReferrerProvider, AccountThemeProvider and the app type into
 * the Dagger graph.
 */
@Module
object AuthenticationModuleSample {

    @Provides
    fun providesEnvironment(): Environment {
        return Environment.Live
    }

    /**
     * Scoped, so every ReferrerProvider injection in the singleton component gets the same
     * NameReferrerSource.
     */
    @Singleton
    @Provides
    fun providesReferrerProvider(nameReferrerSource: NameReferrerSource): ReferrerProvider = nameReferrerSource

    @Provides
    fun providesAccountThemeProvider(): AccountThemeProvider {
        return object : AccountThemeProvider {
            override fun provideTheme(): String {
                return "everton"
            }
        }

    }

    /**
     * This is an unqualified String binding, so a second unqualified String provider in the same
     * graph would cause a duplicate-binding error.
     */
    @Provides
    fun providesAppType():String
    {
        return "alvetor"
    }
}
