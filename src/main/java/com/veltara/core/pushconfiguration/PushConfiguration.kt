package com.veltara.core.pushconfiguration

/**
 * Push configuration
 */
data class PushConfiguration(val pushEnabled: Boolean)
