/*
 * Declares one suspending call that returns a distinct id as a string.
 */
package com.veltara.core.user

interface DistinctIdProvider {
    suspend fun distinctId(): String
}
