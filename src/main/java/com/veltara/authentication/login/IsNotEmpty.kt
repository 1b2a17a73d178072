/*
 * Predicate that reports whether a string has at least one character.
 */
package com.veltara.authentication.login

internal object IsNotEmpty : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotEmpty()
}
