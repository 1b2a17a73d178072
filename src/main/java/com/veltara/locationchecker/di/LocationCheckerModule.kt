package com.veltara.locationchecker.di

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.LocationServices
import com.veltara.locationchecker.api.ContentfulApi
import com.veltara.locationchecker.api.LocationApi
import com.veltara.locationchecker.currentlocation.CurrentLocationRepository
import com.veltara.locationchecker.currentlocation.GpsWithIpFallbackCurrentLocationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

@Module
object LocationCheckerModule {

    @Provides
    @Singleton
    fun provideLocationApi(okHttpClient: OkHttpClient): LocationApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .baseUrl("http://ip-api.com/")
            .build()
            .create()

    @Provides
    @Singleton
    fun provideContentfulApi(
        contentfulBaseUrl: String,
        okHttpClient: OkHttpClient
    ): ContentfulApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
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
