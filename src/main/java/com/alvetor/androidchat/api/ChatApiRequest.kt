package com.alvetor.androidchat.api

import com.veltara.core.environment.ServerUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The forum client. BASE_URL ends with "/" because the adapters append image paths to it.
 */
object ChatApiRequest {

    @JvmField
    val BASE_URL = ServerUrls.get("forum", "https://forum.sportsapp.example/")

    val api: ChatApiInterface by lazy {
        Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ChatApiInterface::class.java)
    }
}
