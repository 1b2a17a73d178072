/*
 * Injection qualifier, kept in bytecode but not reflection, separating same-typed bindings.
 */
package com.veltara.core.account

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AccountYourDetailsUrl
