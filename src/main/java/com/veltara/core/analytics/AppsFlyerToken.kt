/*
 * Qualifier retained in class files, distinguishing one injected binding from others.
 */
package com.veltara.core.analytics

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppsFlyerToken
