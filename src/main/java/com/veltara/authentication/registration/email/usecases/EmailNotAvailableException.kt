/*
 * Signals that the availability check rejected an email for registration.
 */
package com.veltara.authentication.registration.email.usecases

class EmailNotAvailableException : Exception()
