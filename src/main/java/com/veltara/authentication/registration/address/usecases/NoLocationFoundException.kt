/*
 * Signals that a coordinate lookup returned no addresses at all.
 */
package com.veltara.authentication.registration.address.usecases

class NoLocationFoundException : Exception()
