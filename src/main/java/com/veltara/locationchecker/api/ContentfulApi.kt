/*
 * Declares one Retrofit GET call that fetches a Contentful entry and parses it as approved
 * locations.
 */
package com.veltara.locationchecker.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentfulApi {
  /**
   * Space, environment and entry id fill the path, and the access token goes as a query parameter.
   */
  @GET("/spaces/{space}/environments/{environment}/entries/{id}")
  suspend fun getApprovedLocations(
    @Path("space") space: String,
    @Path("environment") environment: String,
    @Path("id") id: String,
    @Query("access_token") token: String
  ): ApprovedLocationsResponse
}
