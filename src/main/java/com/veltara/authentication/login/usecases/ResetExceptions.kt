/*
 * These carry no message; the type alone tells which reset request failed.
 */
package com.veltara.authentication.login.usecases

class InvalidEmailException : Exception()

class InvalidUsernameException : Exception()
