package com.veltara.authentication.di

import dagger.Module
import dagger.Provides

@Module
object AddressyUrlModule {
    /**
     * The trailing slash is needed because Retrofit resolves relative endpoint paths against this
     * base.
     */
    @Provides
    fun providesAddressyUrl() = "https://api.addressy.com/Capture/Interactive/"
}
