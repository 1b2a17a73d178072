package com.veltara.core.pushconfiguration

/**
 * Repository for push configuration
 */
interface PushConfigurationRepository {
    /**
     * Get push configuration, null while none has been set
     */
    suspend fun getPushConfiguration(): PushConfiguration?

    /**
     * Set push configuration
     */
    suspend fun setPushConfiguration(pushConfiguration: PushConfiguration)
}
