/*
 * Persists a single push-enabled flag in SharedPreferences under one namespaced key and reads it
 * back as a PushConfiguration.
 */
package com.veltara.analytics

import android.content.SharedPreferences
import com.veltara.core.pushconfiguration.PushConfiguration
import com.veltara.core.pushconfiguration.PushConfigurationRepository
import javax.inject.Inject

internal class SharedPreferencesPushConfigurationRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PushConfigurationRepository {
    /**
     * Returns null until setPushConfiguration has written the key once, so callers can tell "never
     * chosen" from disabled; the false default is therefore never returned for a missing key.
     */
    override suspend fun getPushConfiguration(): PushConfiguration? =
        if (sharedPreferences.contains(PUSH_ENABLED_KEY)) {
            PushConfiguration(pushEnabled = sharedPreferences.getBoolean(PUSH_ENABLED_KEY, false))
        } else {
            null
        }

    override suspend fun setPushConfiguration(pushConfiguration: PushConfiguration) {
        // apply writes to disk asynchronously, but later reads from the same SharedPreferences
        // instance see the new value at once.
        sharedPreferences.edit()
            .putBoolean(PUSH_ENABLED_KEY, pushConfiguration.pushEnabled)
            .apply()
    }

    private companion object {
        const val PUSH_ENABLED_KEY =
            "SharedPreferencesPushConfigurationRepository.PushConfiguration.pushEnabled"
    }
}
