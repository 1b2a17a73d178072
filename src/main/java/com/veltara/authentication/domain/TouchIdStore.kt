package com.veltara.authentication.domain

/**
 * Whether biometric re-login is switched on. SecureStore implements it.
 */
interface TouchIdStore {
    var touchIdEnabled: Boolean
}
