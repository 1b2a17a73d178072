/*
 * Holds the country code parsed from the location endpoint's reply.
 */
package com.veltara.locationchecker.api

data class LocationResponse(
  val countryCode: String
)
