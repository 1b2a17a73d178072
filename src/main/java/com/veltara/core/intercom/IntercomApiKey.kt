package com.veltara.core.intercom

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A qualifier for the Intercom API key
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IntercomApiKey
