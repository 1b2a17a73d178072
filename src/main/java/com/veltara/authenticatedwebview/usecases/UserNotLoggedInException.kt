/*
 * Declares a plain exception type with no message or cause.
 */
package com.veltara.authenticatedwebview.usecases

class UserNotLoggedInException: Exception()
