/*
 * Provides the two named base URLs. Each picks a default for the current Environment and passes it
 * to ServerUrls.get together with a key.
 */
package com.veltara.configuration

import com.veltara.core.environment.Environment
import com.veltara.core.environment.ServerUrls
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object BaseUrlsModule {

    /**
     * The when has no else branch, so a new Environment value fails compilation until it gets a
     * URL here.
     */
    @Provides
    @Named("baseToteUrl")
    fun providesBaseToteUrl(environment: Environment): String = ServerUrls.get(
        "tote",
        when (environment) {
            Environment.Test -> "https://api.test.tote.co.uk/"
            Environment.Stage -> "https://api.stage.tote.co.uk/"
            Environment.Live -> "https://api.tote.co.uk/"
        }
    )

    /**
     * ConfigurationModule.accountPage calls this directly, outside Dagger, and trims its trailing
     * slash.
     */
    @Provides
    @Named("baseMyAccountToteUrl")
    fun providesBaseMyAccountToteUrl(environment: Environment): String = ServerUrls.get(
        "myaccount",
        when (environment) {
            Environment.Test -> "https://myaccount.test.tote.co.uk/"
            Environment.Stage -> "https://myaccount.stage.tote.co.uk/"
            Environment.Live -> "https://myaccount.tote.co.uk/"
        }
    )
}
