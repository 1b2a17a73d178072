/*
 * Exception with no message or cause, told apart by its type alone.
 */
package com.veltara.authentication.domain

class AlreadyLoggedInException : Exception()
