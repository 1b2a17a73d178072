/*
 * Runs the approved-location check against two local fake servers under Robolectric. One fake is a
 * Contentful space whose appConfig entry lists GB and IE; the other is an IP lookup whose reported
 * country the test can change. The checker is built from the module's provider functions, which
 * share one OkHttp client. One checker is then taken through four states in order: no permission,
 * location switched off, location on with a GB answer, and location on with an FR answer.
 */
package com.veltara.locationchecker

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.veltara.configuration.ConfigurationModule
import com.veltara.configuration.PlacepotHeadersInterceptor
import com.veltara.core.location.LocationDisabledException
import com.veltara.core.location.LocationPermissionException
import com.veltara.locationchecker.approvedlocations.ContentfulApprovedLocationsRepository
import com.veltara.locationchecker.di.LocationCheckerModule
import com.veltara.stubs.ContentfulServer
import com.veltara.stubs.IpLocationServer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The approved-country check, with the IP lookup as the fallback for the device location. */
@RunWith(RobolectricTestRunner::class)
class ToteLocationCheckerTest {

    @After
    fun clearSetting() {
        // Clearing the property keeps a later test in the same JVM from reading the address of an
        // IP server that `use` has already closed.
        System.clearProperty("alvetor.url.iplocation")
    }

    @Test
    fun countryIsCheckedAgainstTheContentfulList() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // `use` closes both fake servers when the block ends, even when an assertion fails partway
        // through.
        ContentfulServer("space", "token").use { contentful ->
            IpLocationServer("GB").use { ip ->
                contentful.putEntry("uk", "appConfig", JSONObject().put("appApprovedGeolocationCodes", JSONArray(listOf("GB", "IE"))))
                // The property is set before any checker call, so that the IP fallback reaches
                // this fake server.
                System.setProperty("alvetor.url.iplocation", ip.url)
                // One client serves both the Contentful API and the IP lookup API.
                val client = ConfigurationModule.provideBaseOkHttpClient(PlacepotHeadersInterceptor())
                val checker = ToteLocationChecker(
                    ContentfulApprovedLocationsRepository("space", "master", "token", LocationCheckerModule.provideContentfulApi(contentful.url, client)),
                    LocationCheckerModule.provideCurrentLocationRepository(app, LocationCheckerModule.provideLocationApi(client))
                )

                // Without the location permission the check throws instead of returning false. If
                // the call unexpectedly succeeds, the `!!` makes the test fail with a
                // NullPointerException.
                assertEquals(LocationPermissionException::class, runCatching { checker.inApprovedLocation("uk") }.exceptionOrNull()!!::class)

                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                // With the permission granted but location switched off on the shadow
                // LocationManager, the same call now throws LocationDisabledException.
                locationManager.setLocationEnabled(false)
                assertEquals(LocationDisabledException::class, runCatching { checker.inApprovedLocation("uk") }.exceptionOrNull()!!::class)

                locationManager.setLocationEnabled(true)
                // Robolectric's fused provider gives no fix, so each check falls back to the IP lookup.
                assertTrue(checker.inApprovedLocation("uk"))
                // FR is not in the GB/IE list, so the same checker now answers false. The checker
                // therefore does not keep its earlier true answer between calls.
                ip.countryCode = "FR"
                assertFalse(checker.inApprovedLocation("uk"))
            }
        }
    }
}
