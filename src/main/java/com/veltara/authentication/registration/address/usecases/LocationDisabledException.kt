/*
 * Signals that device location services are switched off.
 */
package com.veltara.authentication.registration.address.usecases

class LocationDisabledException : Exception()
