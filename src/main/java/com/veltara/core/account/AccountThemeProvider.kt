/*
 * Abstraction supplying the account theme as a plain String value.
 */
package com.veltara.core.account

interface AccountThemeProvider {
    fun provideTheme(): String
}
