/*
 * Fans each Analytics call out to every engine in list order. An empty list makes every call a
 * no-op, and an exception from one engine stops the engines after it from being called.
 */
package com.veltara.analytics

import android.os.Bundle
import com.veltara.core.analytics.Analytics
import com.veltara.core.analytics.EventAudience
import com.veltara.core.user.User

class CompoundAnalytics(val analytics: List<Analytics>) : Analytics {
    override fun log(event: String, params: Bundle, audience: EventAudience) {
        for (engine in analytics) {
            engine.log(event, params, audience)
        }
    }

    override fun login(user: User.LoggedInUser) {
        for (engine in analytics) {
            engine.login(user)
        }
    }

    override fun logout() {
        for (engine in analytics) {
            engine.logout()
        }
    }

    override fun register(user: User.LoggedInUser) {
        for (engine in analytics) {
            engine.register(user)
        }
    }
}
