// Stand-in for the Intercom SDK (live chat): holds the identity the app registers and counts
// messenger openings; no Intercom server is reached.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

/**
 * Keeps one static client that initialize creates; client throws until then, and logout clears the
 * identity, attributes and hash but leaves the messenger count.
 */
class Intercom private constructor(val apiKey: String, val appId: String) {
    var userId: String? = null
        private set
    var identified = false
        private set
    var attributes: UserAttributes? = null
        private set
    var userHash: String? = null
        private set
    var messengerShown = 0
        private set

    fun displayMessenger() {
        messengerShown++
    }

    fun registerIdentifiedUser(registration: Registration) {
        userId = registration.userId
        identified = true
    }

    fun registerUnidentifiedUser() {
        userId = null
        identified = false
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes = userAttributes
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun logout() {
        userId = null
        identified = false
        attributes = null
        userHash = null
    }

    companion object {
        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom(apiKey, appId)
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(instance) { "Intercom.initialize was not called" }
    }
}
