/*
 * Builds a referrer channel from the injected app type and app name joined by an ampersand, so
 * type "a" and name "b" give "a&b".
 */
package com.veltara.analytics

import com.veltara.core.analytics.AppType
import com.veltara.core.user.ReferrerProvider
import javax.inject.Inject

class NameReferrerSource @Inject constructor(
    private val appNameProvider: AppNameProvider,
    @AppType private val appType: String
) : ReferrerProvider {
    override suspend fun referrerChannel(): String {
        return "$appType&${appNameProvider.appName()}"
    }
}
