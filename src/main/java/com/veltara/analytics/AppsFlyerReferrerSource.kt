/*
 * Stores AppsFlyer install attribution in private shared preferences and reports it as a referrer
 * channel. update writes the media source and campaign only on a first launch marked Non-organic,
 * and referrerChannel reads them back later.
 */
package com.veltara.analytics

import android.content.Context
import android.content.SharedPreferences
import com.veltara.core.user.ReferrerProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppsFlyerReferrerSource @Inject constructor(@ApplicationContext context: Context) : ReferrerProvider {

    private val sharedPreferences = context.getSharedPreferences("analytics_preferences", Context.MODE_PRIVATE)

    override suspend fun referrerChannel(): String {
        val source = sharedPreferences.getString(MEDIA_SOURCE, null)
        val campaign = sharedPreferences.getString(CAMPAIGN, "unknown")

        // A stored source gives "source&campaign", with "unknown" standing in for a missing
        // campaign; no source gives "Organic". Passing a null value to putString removes that key,
        // so a conversion with source "x" and no campaign later reads as "x&unknown".
        return if (source != null) {
            "$source&$campaign"
        } else {
            "Organic"
        }
    }

    internal fun update(conversionInfo: MutableMap<String, Any>) {
        val isFirstLaunch = conversionInfo["is_first_launch"] as? Boolean
        val appsFlyerStatus = conversionInfo["af_status"] as? String
        if (isFirstLaunch == true && appsFlyerStatus == "Non-organic") {
            val source = conversionInfo[MEDIA_SOURCE] as? String
            val campaign = conversionInfo[CAMPAIGN] as? String

            sharedPreferences
                .edit()
                .putString(MEDIA_SOURCE, source)
                .putString(CAMPAIGN, campaign)
                .apply()
        }
    }

    private companion object {
        const val MEDIA_SOURCE = "media_source"
        const val CAMPAIGN = "campaign"
    }
}
