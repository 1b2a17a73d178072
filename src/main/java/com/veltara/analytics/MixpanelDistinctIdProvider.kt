/*
 * Exposes the Mixpanel instance's current distinct ID through DistinctIdProvider, returning it
 * directly without suspending.
 */
package com.veltara.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.veltara.core.user.DistinctIdProvider
import javax.inject.Inject

internal class MixpanelDistinctIdProvider @Inject constructor(
    private val mixpanelAPI: MixpanelAPI
) : DistinctIdProvider {
    override suspend fun distinctId(): String = mixpanelAPI.distinctId
}
