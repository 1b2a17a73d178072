package com.veltara.core.location

/**
 * An exception thrown when location services are disabled
 */
class LocationDisabledException : Exception()
