/*
 * Provides the location checker's network APIs and current-location repository as singletons. Both
 * Retrofit services share one Moshi instance and the injected OkHttpClient and differ only in base
 * URL. The IP location API comes before the repository, which takes it as a fallback next to the
 * fused GPS client and a geocoder.
 */
package com.veltara.locationchecker.di

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.veltara.core.environment.ServerUrls
import com.veltara.locationchecker.api.ContentfulApi
import com.veltara.locationchecker.api.LocationApi
import com.veltara.locationchecker.currentlocation.CurrentLocationRepository
import com.veltara.locationchecker.currentlocation.GpsWithIpFallbackCurrentLocationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

@Module
object LocationCheckerModule {
    // Kotlin data classes need the Kotlin adapter factory; plain Moshi refuses them.
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideLocationApi(okHttpClient: OkHttpClient): LocationApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ServerUrls.get("iplocation", "http://ip-api.com/"))
            .build()
            .create()

    @Provides
    @Singleton
    fun provideContentfulApi(
        @Named("contentfulBaseUrl") contentfulBaseUrl: String,
        okHttpClient: OkHttpClient
    ): ContentfulApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(contentfulBaseUrl)
            .build()
            .create()

    @Provides
    @Singleton
    fun provideCurrentLocationRepository(
        @ApplicationContext context: Context,
        locationApi: LocationApi
    ): CurrentLocationRepository =
        GpsWithIpFallbackCurrentLocationRepository(
            context = context,
            locationProviderClient = LocationServices.getFusedLocationProviderClient(context),
            geocoder = Geocoder(context, Locale.getDefault()),
            locationApi = locationApi
        )
}
