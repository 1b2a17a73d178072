/*
 * Read-write username slot. SecureStore backs it and deletes the key when it is set to null.
 */
package com.veltara.authentication.domain

interface UsernameStore {

    var username: String?
}
