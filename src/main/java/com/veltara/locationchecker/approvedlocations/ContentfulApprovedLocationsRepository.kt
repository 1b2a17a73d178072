/*
 * Implements the approved-locations lookup by calling ContentfulApi. Space, environment and token
 * are injected by name, so callers supply only the entry id.
 */
package com.veltara.locationchecker.approvedlocations

import com.veltara.locationchecker.api.ApprovedLocations
import com.veltara.locationchecker.api.ContentfulApi
import javax.inject.Inject
import javax.inject.Named

internal class ContentfulApprovedLocationsRepository @Inject constructor(
  @Named("contentfulSpace") private val contentfulSpace: String,
  @Named("contentfulEnvironment") private val contentfulEnvironment: String,
  @Named("contentfulToken") private val contentfulToken: String,
  private val contentfulApi: ContentfulApi
) : ApprovedLocationsRepository {
  /**
   * Returns only the fields part of the response, and any network or parsing failure from the call
   * propagates to the caller.
   */
  override suspend fun getApprovedLocations(id: String): ApprovedLocations =
    contentfulApi.getApprovedLocations(contentfulSpace, contentfulEnvironment, id, contentfulToken).fields
}
