/*
 * Declares a Retrofit GET on /json whose reply is parsed into a LocationResponse.
 */
package com.veltara.locationchecker.api

import retrofit2.http.GET

interface LocationApi {
  @GET("/json")
  suspend fun getLocation(): LocationResponse
}
