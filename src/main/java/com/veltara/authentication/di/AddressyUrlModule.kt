/*
 * Provides that qualified URL by asking ServerUrls for the "addressy" key, passing a built-in
 * default.
 */
package com.veltara.authentication.di

import com.veltara.core.environment.ServerUrls
import dagger.Module
import dagger.Provides

@Module
object AddressyUrlModule {
    @Provides
    @AddressyUrl
    fun providesAddressyUrl() = ServerUrls.get("addressy", "https://api.addressy.com/Capture/Interactive/")
}
