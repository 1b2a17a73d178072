/*
 * Declares a suspending lookup that yields the referrer channel as a string.
 */
package com.veltara.core.user

interface ReferrerProvider {
    suspend fun referrerChannel(): String
}
