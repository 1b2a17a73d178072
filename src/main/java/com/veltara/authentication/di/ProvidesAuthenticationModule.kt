/*
 * Builds the network, storage, realtime and location objects that the authentication code is
 * injected with. One Moshi instance feeds four Retrofit APIs, and each API gets its own base URL
 * and OkHttp client. ToteApi and LocationApi use the plain injected client, AuthenticatedApi uses
 * a copy carrying AuthorizationInterceptor, and AccountApi uses a copy carrying
 * AccountInterceptor. The encrypted preferences and the secure file store both take their key from
 * masterKey. The module also supplies an IO coroutine scope, a Pusher-backed broadcaster and the
 * fused location client.
 */
package com.veltara.authentication.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.veltara.authentication.api.AccountApi
import com.veltara.authentication.api.AccountInterceptor
import com.veltara.authentication.api.AuthenticatedApi
import com.veltara.authentication.api.AuthorizationInterceptor
import com.veltara.authentication.api.LocationApi
import com.veltara.authentication.api.ToteApi
import com.veltara.authentication.domain.PusherEventsBroadcaster
import com.veltara.authentication.domain.SecureFileStore
import com.veltara.core.environment.ServerUrls
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URI
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal object ProvidesAuthenticationModule {
    // The bodies are Kotlin classes, which Moshi reads only through the Kotlin adapter factory.
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * newBuilder copies the injected client's settings and interceptors and appends
     * AuthorizationInterceptor after them, leaving the base client unchanged. The qualifier keeps
     * Dagger from handing this copy out where a plain OkHttpClient is asked for.
     */
    @Provides
    @Singleton
    @AuthenticatedClient
    fun providesAuthenticatedOkHttpClient(
        okHttpClient: OkHttpClient,
        authorizationInterceptor: AuthorizationInterceptor
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(authorizationInterceptor)
        .build()

    /**
     * Derived the same way as the authenticated client, but it adds AccountInterceptor instead.
     */
    @Provides
    @Singleton
    @MyAccountClient
    fun providesMyAccountOkHttpClient(
        okHttpClient: OkHttpClient,
        accountInterceptor: AccountInterceptor
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(accountInterceptor)
        .build()

    /**
     * Takes the unqualified client, so ToteApi calls carry no interceptor added by this module.
     */
    @Provides
    @Singleton
    fun providesToteApi(@Named("baseToteUrl") url: String, okHttpClient: OkHttpClient): ToteApi = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .build()
        .create(ToteApi::class.java)

    /**
     * Same base URL as ToteApi, but requests go through the client that carries
     * AuthorizationInterceptor.
     */
    @Provides
    @Singleton
    fun providesAuthenticatedToteApi(@Named("baseToteUrl") url: String, @AuthenticatedClient okHttpClient: OkHttpClient): AuthenticatedApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(AuthenticatedApi::class.java)

    /**
     * Uses its own named base URL and the client built with AccountInterceptor.
     */
    @Provides
    @Singleton
    fun providesAccountApi(@Named("baseMyAccountToteUrl") url: String, @MyAccountClient okHttpClient: OkHttpClient): AccountApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(AccountApi::class.java)

    /**
     * Retrofit rejects a base URL whose path does not end in '/'. An override from ServerUrls must
     * therefore keep the trailing slash that the default has.
     */
    @Provides
    @Singleton
    fun providesLocationApi(@AddressyUrl baseUrl: String, okHttpClient: OkHttpClient): LocationApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(LocationApi::class.java)

    /**
     * The file name fixes where values live, so renaming it starts an empty store. AES256-SIV
     * encrypts each key name the same way every time, which keeps lookups by name working, while
     * values use AES256-GCM.
     */
    @Provides
    @Singleton
    fun providesEncryptedSharedPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "authentication_module_preferences",
            masterKey(context),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and the work
     * runs on the IO dispatcher. Nothing in this module cancels the scope.
     */
    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Gets a master key built by the same masterKey helper as the encrypted preferences.
     */
    @Provides
    @Singleton
    fun providesSecureFileStore(
        @ApplicationContext content: Context,
    ): SecureFileStore = SecureFileStore(
        content,
        masterKey(content),
    )

    @Provides
    @Singleton
    fun providesPusherEventsBroadcaster(
        @Named("pusherApiKey") apiKey: String,
        @Named("pusherCluster") cluster: String,
    ): PusherEventsBroadcaster {
        val options = PusherOptions().apply {
            setCluster(cluster)
            // A run may point Pusher at another host (setting alvetor.url.pusher, ws://host:port).
            ServerUrls.get("pusher", "").takeIf { it.isNotEmpty() }?.let { URI(it) }
                ?.let { setHost(it.host); setWsPort(it.port); setUseTLS(false) }
        }
        val pusher = Pusher(apiKey, options)
        return PusherEventsBroadcaster(pusher)
    }

    /**
     * Called by both storage providers. Each call builds a MasterKey with the builder's default
     * alias and the AES256-GCM scheme.
     */
    private fun masterKey(context: Context): MasterKey =
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    /**
     * Built from the application context, so the client is not tied to any activity's lifecycle.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(
        @ApplicationContext context: Context,
    ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
        context
    )
}
