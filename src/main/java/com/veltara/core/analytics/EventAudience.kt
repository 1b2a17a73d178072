/*
 * Three audience categories that Analytics.log accepts, defaulting to General.
 */
package com.veltara.core.analytics

enum class EventAudience {
    General, Purchase, Deposit
}
