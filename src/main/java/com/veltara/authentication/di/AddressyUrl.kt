/*
 * Qualifier marking the String base URL that the location API's Retrofit client is built on.
 */
package com.veltara.authentication.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AddressyUrl
