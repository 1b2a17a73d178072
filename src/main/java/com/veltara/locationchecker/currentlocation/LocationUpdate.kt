/*
 * Turns fused location provider callbacks into a coroutine Flow of Location values, passing them
 * through a one-slot channel. Starting collection registers a high-accuracy request with the
 * shared callback on the main looper, and completing or cancelling collection removes it. The
 * callback sends each result's last location into the channel from a new coroutine. A report that
 * location is unavailable closes the channel with LocationUnavailability, which ends the flow with
 * that error and makes the instance unusable. The companion checks the device location setting
 * first and then returns the first fix from a fresh instance.
 */
package com.veltara.locationchecker.currentlocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.veltara.core.location.LocationDisabledException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LocationUpdate(private val locationProviderClient: FusedLocationProviderClient) {

    companion object {
        /**
         * The caller must already hold location permission, because requestLocationUpdates needs
         * it at runtime.
         */
        @SuppressLint("MissingPermission")
        suspend fun getLocation(
            context: Context,
            locationProviderClient: FusedLocationProviderClient
        ): Location {
            // The setting is checked before any request is registered, so a disabled device fails
            // at once instead of waiting for a fix.
            if (!isLocationEnabled(context)) {
                throw LocationDisabledException()
            }

            // first() cancels collection after one value, and onCompletion then unregisters the
            // callback. If the channel was closed as unavailable, first() throws
            // LocationUnavailability instead.
            return LocationUpdate(locationProviderClient).getLocation().first()
        }

        /**
         * On API 28 and later this asks LocationManager. Older versions read the secure location
         * mode, where a missing setting defaults to OFF and so counts as disabled.
         */
        fun isLocationEnabled(context: Context): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            } else {
                @Suppress("DEPRECATION")
                Settings.Secure.getInt(
                    context.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
    }

    /**
     * With capacity 1, one undelivered location can wait in the buffer, and further sends suspend
     * until it is collected. Once closed, the channel cannot be reopened.
     */
    internal val locationChannel = Channel<Location>(1)

    @ExperimentalCoroutinesApi
    fun getLocation(): Flow<Location> {
        return locationChannel.receiveAsFlow()
            .onStart {
                val locationRequest = LocationRequest.create()
                    .apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }
                locationProviderClient
                    .requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
            }
            .onCompletion {
                locationProviderClient.removeLocationUpdates(locationCallback)
            }
    }

    /**
     * The same object is passed both to requestLocationUpdates and to removeLocationUpdates, so
     * the removal matches the registration.
     */
    private val locationCallback: LocationCallback =
        object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let {
                    // send suspends but the callback does not, so each location is sent from its
                    // own coroutine.
                    GlobalScope.launch {
                        try {
                            // The channel can still close between this check and send, so the
                            // catches below are needed as well.
                            if (!locationChannel.isClosedForSend)
                                locationChannel.send(it)
                        } catch (e: ClosedSendChannelException) {
                            // channel already closed; location is dropped
                        } catch (e: LocationUnavailability) {
                            // channel closed as unavailable; location is dropped
                        }
                    }
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                locationAvailability.let {
                    if (!it.isLocationAvailable) {
                        // Closing with a cause makes send throw that cause and makes collectors of
                        // getLocation fail with it.
                        locationChannel.close(LocationUnavailability())
                    }
                }
            }
        }

    /**
     * Used only as the close cause, so callers can tell an unavailable provider from other
     * failures.
     */
    class LocationUnavailability : Exception()
}
