package com.veltara.core.intercom

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A qualifier for the Intercom app id
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IntercomAppId
