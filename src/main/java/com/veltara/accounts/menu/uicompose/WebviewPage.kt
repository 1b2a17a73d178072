/*
 * Fixed set of in-app web pages that the menu can open.
 */
package com.veltara.accounts.menu.uicompose

enum class WebviewPage { ResponsibleGaming, AddFunds, WithdrawFunds, AccountSummary, YourDetails, ToteBets, Transactions }
