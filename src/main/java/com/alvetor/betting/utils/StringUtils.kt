/*
 * Formats prize, pool, dividend and amount values as currency strings, maps currency codes to
 * symbols and turns bet-type codes into readable names. Most helpers prefix a symbol that defaults
 * to £, and round or floor to whole units. The helpers wrapped in try print the stack trace on
 * failure and return either the input or an empty string.
 */
package com.alvetor.betting.utils

import com.alvetor.betting.constants.BetTypeCodes
import com.alvetor.betting.model.FxRateDTO
import com.alvetor.betting.model.PoolDetailedInfoDTO

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

fun getFormattedPrize(inputPrize: String, currencySymbol : String = "£"): String {
    return try {
        // "%,.0f" rounds half up to a whole number and groups digits by the default locale, so
        // "1234.5" gives "£1,235". A non-numeric input is returned unchanged.
        val prizeFormatted = String.format("%,.0f", inputPrize.toFloat())
        "$currencySymbol$prizeFormatted"
    } catch (e: Exception) {
        e.printStackTrace()
        inputPrize
    }
}

fun getFormattedPoolPrice(inputPrize: String, currencySymbol : String = "£"): String {
    val df = DecimalFormat("$currencySymbol###,###")
    // FLOOR drops the fraction, so "1234.9" gives "£1,234". There is no try here, so a non-numeric
    // input throws NumberFormatException to the caller.
    df.roundingMode = RoundingMode.FLOOR
    return df.format(inputPrize.toFloat())
}

fun getFormattedHeadlinePrize(poolData: PoolDetailedInfoDTO, currencyCode: String = "GBP"): String {
    return try {
        // The first matching rate wins. With no match, the multiplier is 1.0.
        val exchangeRate =
            poolData.fxRates.firstOrNull { it.currency == currencyCode }?.rate?.toDouble() ?: 1.0
        // For example, a EUR rate of 1.2 and a headline prize of 1000 give 1200, which is
        // formatted below as "€1,200". Any failure returns "".
        val convertedValue = exchangeRate * (poolData.headlinePrize.toDouble())
        val currencySymbol = if (currencyCode == "GBP") {
            "£"
        } else if (currencyCode == "EUR") {
            "€"
        } else {
            "£"
        }
        val df = DecimalFormat("$currencySymbol###,###")
        df.roundingMode = RoundingMode.FLOOR
        df.format(convertedValue)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun getFormattedDividendValue(inputValue: Float, currencySymbol : String = "£"): String {
    return try {
        val valueFormatted = String.format("%,.0f", inputValue)
        "$currencySymbol$valueFormatted"
    }catch (e: Exception) {
        e.printStackTrace()
        inputValue.toString()
    }
}

/**
 * Only "EUR" maps to "€". Every other code, including unknown ones, yields "£".
 */
fun convertToteCurrencyToSymbol(inputValue: String) : String {
    return if (inputValue == "GBP") {
        "£"
    } else if (inputValue == "EUR") {
        "€"
    } else {
        "£"
    }
}

fun getFormattedPoolName(poolTypeCode: String, poolName: String): String {

    // Unknown type codes yield an empty string. replace swaps every occurrence, so "1X2 Final"
    // becomes "Home Draw Away - Final".
    return when(poolTypeCode) {
        BetTypeCodes.FOOTBALL_HDA.textValue -> {
           poolName.replace("1X2 ", "Home Draw Away - ")
        }
        BetTypeCodes.FOOTBALL_CORRECT_SCORE.textValue -> {
            poolName.replace("CS ", "Correct Score - ")
        }
        BetTypeCodes.FOOTBALL_BTTS.textValue -> {
            poolName.replace("BTTS ", "Both Teams to Score - ")
        }
        else -> {
            ""
        }
    }
}

fun getReadableBetType(shortTypeName: String) : String {
    return when(shortTypeName) {
        "HDA" -> {
          "Home Draw Away"
        }
        "CORRECT_SCORE" -> {
            "Correct Score"
        }
        "BTTS" -> {
            "Both Teams To Score"
        }
        else -> {
            ""
        }
    }
}

fun getFormattedAmount(value: Double, currencyCode: String) : String {
    // Symbol placement and separators follow the default locale. Currency.getInstance throws
    // IllegalArgumentException for an unknown code, and nothing here catches it.
    val currencyFormat = NumberFormat.getCurrencyInstance()
    currencyFormat.maximumFractionDigits = 2
    currencyFormat.currency = Currency.getInstance(currencyCode)
    return currencyFormat.format(value)
}
