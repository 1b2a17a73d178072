/*
 * Carries the country code resolved for the device's current position.
 */
package com.veltara.locationchecker.currentlocation

data class CurrentLocation(val country: String)
