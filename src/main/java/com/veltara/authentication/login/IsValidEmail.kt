/*
 * Predicate that matches the whole string against the platform's email address pattern.
 */
package com.veltara.authentication.login

import android.util.Patterns

internal object IsValidEmail : (String) -> Boolean {
    override fun invoke(value: String) = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
