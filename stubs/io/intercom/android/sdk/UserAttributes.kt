// Stand-in for the Intercom SDK's UserAttributes (see Intercom.kt).
package io.intercom.android.sdk

/**
 * Builder collects the optional name and email, which build passes into a read-only result.
 */
class UserAttributes private constructor(val name: String?, val email: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun build() = UserAttributes(name, email)
    }
}
