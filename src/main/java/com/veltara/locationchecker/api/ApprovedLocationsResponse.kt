/*
 * Wraps the approved-location codes under a fields property for response parsing.
 */
package com.veltara.locationchecker.api

data class ApprovedLocationsResponse(
  val fields: ApprovedLocations
)
