/*
 * Turns integer minor-unit amounts into currency strings formatted for the device locale.
 */
package com.veltara.authentication.domain

import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

class CurrencyFormatter @Inject constructor() {
    /**
     * Example: 1234 with "GBP" becomes 12.34, formatted as a pound amount. An unknown currency
     * code makes Currency.getInstance throw.
     */
    fun format(amount: Int, currency: String): String =
        NumberFormat.getCurrencyInstance().apply {
            this.currency = Currency.getInstance(currency)
        }.format(amount.toFloat()/100)
}
