/*
 * Holds the list of geolocation codes read from a fetched entry.
 */
package com.veltara.locationchecker.api

data class ApprovedLocations(
  val appApprovedGeolocationCodes: List<String>
)
