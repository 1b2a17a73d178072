package com.veltara.core.pushconfiguration

/**
 * Repository for push configuration
 */
interface PushConfigurationRepository {
    /**
     * Get push configuration
     */
    suspend fun getPushConfiguration(): PushConfiguration

    /**
     * Set push configuration
     */
    suspend fun setPushConfiguration(pushConfiguration: PushConfiguration)
}
