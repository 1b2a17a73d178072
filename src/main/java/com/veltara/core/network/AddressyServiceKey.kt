package com.veltara.core.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A qualifier for the Addressy key
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AddressyServiceKey
