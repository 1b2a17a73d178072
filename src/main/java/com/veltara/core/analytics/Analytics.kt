/*
 * Contract for reporting login, logout, registration and custom events; log defaults to General
 * audience, while login and register declare JSONException.
 */
package com.veltara.core.analytics

import android.os.Bundle
import com.veltara.core.user.User
import org.json.JSONException

interface Analytics {
    @Throws(JSONException::class)
    fun login(user: User.LoggedInUser)
    fun logout()
    @Throws(InterruptedException::class, JSONException::class)
    fun register(user: User.LoggedInUser)
    fun log(event: String, params: Bundle, audience: EventAudience = EventAudience.General)
}
