/*
 * Formats pence amounts as currency strings, using the default locale's currency format with the
 * given ISO currency code.
 */
package com.veltara.accounts.menu.account.helpers

import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

internal class CurrencyFormatter @Inject constructor() {
    fun formatPence(amount: Long, currency: String): String {
        // Dividing by 100.0 turns minor units into whole units, so 1234 becomes 12.34.
        val amountInPounds = amount / 100.0
        return formatDouble(amountInPounds, currency)
    }

    private fun formatDouble(amount: Double, currency: String): String {
        val format = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException for an unknown currency code.
        format.currency = Currency.getInstance(currency)
        return format.format(amount)
    }
}
