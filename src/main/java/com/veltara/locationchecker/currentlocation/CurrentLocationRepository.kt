/*
 * Abstraction that resolves the device's current country, suspending while it works.
 */
package com.veltara.locationchecker.currentlocation

interface CurrentLocationRepository {
  suspend fun getCurrentLocation(): CurrentLocation
}
