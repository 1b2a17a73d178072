/*
 * Signals that the server reported a requested username as already taken.
 */
package com.veltara.authentication.registration.username.usecases

class UsernameNotAvailableException : Exception()
