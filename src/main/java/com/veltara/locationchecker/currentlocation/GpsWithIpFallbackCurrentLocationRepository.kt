/*
 * Resolves the device's country on the IO dispatcher, first from a GPS fix that Geocoder turns
 * into an address. If that fails, it falls back to the LocationApi reply. Permission is checked
 * before either path, and disabled location surfaces as LocationDisabledException instead of
 * falling back.
 */
package com.veltara.locationchecker.currentlocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.veltara.core.location.LocationDisabledException
import com.veltara.core.location.LocationPermissionException
import com.veltara.locationchecker.api.LocationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class GpsWithIpFallbackCurrentLocationRepository constructor(
  private val context: Context,
  private val locationProviderClient: FusedLocationProviderClient,
  private val geocoder: Geocoder,
  private val locationApi: LocationApi
) : CurrentLocationRepository {
  override suspend fun getCurrentLocation() = withContext(Dispatchers.IO) {
    // Without fine location permission neither path runs, not even the IP fallback.
    if (!hasLocationPermission()) {
      throw LocationPermissionException()
    }
    try {
      CurrentLocation(getCountryFromGps())
    } catch (e: Exception) {
      // Location disabled might be thrown by getCountryFromGps
      if (e is LocationDisabledException) {
        throw e
      }

      // Any other GPS failure, such as a timeout or an empty geocoder result, falls back to IP
      // only while location services are on.
      if (!LocationUpdate.isLocationEnabled(context)) {
        throw LocationDisabledException()
      }

      CurrentLocation(getLocaleFromIp())
    }
  }

  internal suspend fun getCountryFromGps(): String {
    // Caps the wait for a fix at 10 seconds. On expiry, a TimeoutCancellationException is thrown,
    // which the caller's catch turns into the fallback.
    val loc = withTimeout(10000L) {
      LocationUpdate.getLocation(context, locationProviderClient)
    }
    // Asks for at most one address. first() throws NoSuchElementException when none comes back,
    // which also triggers the fallback.
    @Suppress("DEPRECATION")
    val address = geocoder.getFromLocation(loc.latitude, loc.longitude, 1).first()
    return address.countryCode
  }

  private fun hasLocationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
  }

  internal suspend fun getLocaleFromIp(): String = locationApi.getLocation().countryCode
}
