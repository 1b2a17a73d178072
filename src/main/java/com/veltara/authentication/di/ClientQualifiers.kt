package com.veltara.authentication.di

import javax.inject.Qualifier

/** The OkHttp client that sends the raw session token (AuthorizationInterceptor). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthenticatedClient

/** The OkHttp client that sends the session token as Bearer (AccountInterceptor). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MyAccountClient
