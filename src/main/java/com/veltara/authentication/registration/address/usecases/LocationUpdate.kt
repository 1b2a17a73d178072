/*
 * Gets one current device position from the fused location provider, after checking that location
 * services are on. A broadcast channel links the callback to the suspending caller. Collecting the
 * flow requests updates, each fix from the callback is sent into the channel, the first fix
 * received is returned, and completing collection removes the callback. When availability is lost,
 * the channel is closed with LocationUnavailability, so a waiting caller fails and the next call
 * replaces the closed channel.
 */
package com.veltara.authentication.registration.address.usecases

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
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LocationUpdate @Inject constructor(
    private val locationProviderClient: FusedLocationProviderClient,
    @ApplicationContext private val context: Context,
) {
    /**
     * This is a var because getLocation replaces it once it has been closed; a closed channel
     * accepts no new fixes.
     */
    private var locationChannel: BroadcastChannel<Location> = BroadcastChannel(1)

    @Throws(LocationDisabledException::class)
    suspend fun getLocation(): Location {
        if (!isLocationEnabled(context)) throw LocationDisabledException()
        // Only onLocationAvailability closes the channel, and without a fresh one every later call
        // would fail at once.
        if (locationChannel.isClosedForSend) locationChannel = BroadcastChannel(1)

        // first() cancels collection after one fix, which runs onCompletion and stops the updates.
        // If the channel is closed with LocationUnavailability while waiting, that exception is
        // rethrown here.
        return getLocationFlow().first()
    }

    // Requests updates while collected and stops them once collection completes
    private fun getLocationFlow(): Flow<Location> {
        return flow { emitAll(locationChannel.openSubscription()) }
            .onStart {
                // Asks for high accuracy, and results are delivered on the main looper.
                val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                locationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }.onCompletion {
                locationProviderClient.removeLocationUpdates(locationCallback)
            }
    }

    /**
     * A single shared instance lets removeLocationUpdates unregister the same object that
     * requestLocationUpdates received.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                // send is a suspend call and the callback is not, so the send runs in a launched
                // coroutine.
                GlobalScope.launch {
                    try {
                        // A channel closed with a cause makes send throw that cause, which is why
                        // LocationUnavailability is caught separately.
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
            if (!locationAvailability.isLocationAvailable) {
                locationChannel.close(LocationUnavailability())
            }
        }
    }

    class LocationUnavailability() : Exception()
    companion object {
        /**
         * Before Android P, the secure LOCATION_MODE setting is read and counts as off when it is
         * absent. From P onward, LocationManager answers directly.
         */
        fun isLocationEnabled(context: Context): Boolean {
            var locationMode = Settings.Secure.LOCATION_MODE_OFF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                return locationManager.isLocationEnabled
            } else {
                locationMode = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                )
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
