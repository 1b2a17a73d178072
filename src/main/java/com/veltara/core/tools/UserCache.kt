package com.veltara.core.tools

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for user cache
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserCache
