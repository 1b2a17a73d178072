/*
 * Retrofit GET calls to an address lookup service: reverse lookup from coordinates, text search
 * limited to countries, and retrieval of one address by id. Every call passes its access key as
 * the Key query parameter.
 */
package com.veltara.authentication.api

import com.veltara.authentication.api.responses.FindLocationResponse
import com.veltara.authentication.api.responses.GeoLocationResponse
import com.veltara.authentication.api.responses.RetrieveAddressResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {

    @GET("GeoLocation/v1/json3.ws")
    suspend fun getGeoLocation(
        @Query("Key") key: String,
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double,
        @Query("Items") items: Int,
        @Query("Radius") radius: Int,
    ): GeoLocationResponse

    /**
     * Two findLocation overloads hit the same endpoint; this one adds the Container query
     * parameter, and the one below sends the request without it.
     */
    @GET("Find/v1.10/json3.ws")
    suspend fun findLocation(
        @Query("Key") key: String,
        @Query("Text") searchText: String,
        @Query("Countries") countries: String,
        @Query("Limit") limit: Int,
        @Query("Container") container: String,
    ): FindLocationResponse

    @GET("Retrieve/v1.00/json3.ws")
    suspend fun retrieveAddress(
        @Query("Key") key: String,
        @Query("Id") addressId: String,
    ): RetrieveAddressResponse

    @GET("Find/v1.10/json3.ws")
    suspend fun findLocation(
        @Query("Key") key: String,
        @Query("Text") searchText: String,
        @Query("Countries") countries: String,
        @Query("Limit") limit: Int,
    ): FindLocationResponse
}
