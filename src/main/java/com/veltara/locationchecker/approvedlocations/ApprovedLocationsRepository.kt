/*
 * Abstraction that yields the approved locations for a given entry id.
 */
package com.veltara.locationchecker.approvedlocations

import com.veltara.locationchecker.api.ApprovedLocations

interface ApprovedLocationsRepository {
  suspend fun getApprovedLocations(id: String): ApprovedLocations
}
