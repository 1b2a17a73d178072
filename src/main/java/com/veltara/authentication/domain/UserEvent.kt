/*
 * Closed set of user events; GamStopped is its only case.
 */
package com.veltara.authentication.domain

sealed class UserEvent {
    object GamStopped : UserEvent()
}
