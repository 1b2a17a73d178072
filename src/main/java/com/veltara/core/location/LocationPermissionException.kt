package com.veltara.core.location

/**
 * An exception thrown when location services use is not granted
 */
class LocationPermissionException : Exception()
