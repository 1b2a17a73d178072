/*
 * Injectable suspending pause that always waits thirty seconds.
 */
package com.veltara.authentication.domain

import javax.inject.Inject
import kotlinx.coroutines.delay

class DelayProvider @Inject constructor() {

    suspend fun delay() {
        delay(30_000L)
    }
}
