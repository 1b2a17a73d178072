/*
 * Builds the account menu's view data from a logged-in user, a currency code and the feature
 * configuration. mapUserToMenuData is the single entry point. It assembles the user details, the
 * overview sections, the limits rows and a fixed set of menu sections, and hands the configurable
 * parts to private helpers. Every money value passes through CurrencyFormatter as pence. The month
 * label comes from DateProvider through formatDateToMonth, so the overview reflects the moment
 * mapping runs, and limit reset dates are rewritten by formatCompleteDate.
 */
package com.veltara.accounts.menu.account.mappers

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.R
import com.veltara.accounts.menu.account.MenuAccountViewData
import com.veltara.accounts.menu.account.OverviewSection
import com.veltara.accounts.menu.account.OverviewSectionItem
import com.veltara.accounts.menu.account.UserDetailsSection
import com.veltara.accounts.menu.account.YourLimitsSectionItem
import com.veltara.accounts.menu.account.helpers.CurrencyFormatter
import com.veltara.accounts.menu.account.helpers.DateProvider
import com.veltara.accounts.menu.uicompose.MenuSection
import com.veltara.accounts.menu.uicompose.MenuSectionItem
import com.veltara.accounts.menu.uicompose.SectionType
import com.veltara.core.user.User

import javax.inject.Inject

internal class MenuAccountViewDataMapper @Inject constructor(
    private val currencyFormatter: CurrencyFormatter,
    private val dateProvider: DateProvider,
) {
    /**
     * Initials take the first character of the first and last names, so an empty name throws
     * NoSuchElementException. Menu sections always come out in the order responsible gambling,
     * wallet, account, history, and only the history contents depend on configuration.
     */
    fun mapUserToMenuData(
        user: User.LoggedInUser,
        currency: String,
        configuration: AccountsConfiguration,
    ): MenuAccountViewData =
        MenuAccountViewData(
            userDetailsSection = UserDetailsSection(
                username = user.username,
                firstName = user.firstName,
                initials = "${user.firstName.first()}${user.lastName.first()}",
            ),
            overviewSections = if (configuration.showTotePlus) {
                // The "+ " prefix is added only for strictly positive amounts. Zero gets no
                // prefix, and a negative amount shows whatever minus sign the currency format
                // produces.
                val sign = if (user.monthlyEnhancedReturns > 0) "+ " else ""
                // The Tote Plus section is appended after the core month section, giving a
                // two-element list where only the second element has totePlus true and no section
                // type.
                coreOverviewSection(user, currency) + OverviewSection(
                    sectionType = null,
                    items = listOf(
                        OverviewSectionItem(
                            sectionType = SectionType.OverviewStandard,
                            value = sign + currencyFormatter.formatPence(
                                amount = user.monthlyEnhancedReturns,
                                currency = currency,
                            ),
                        ),
                    ),
                    totePlus = true,
                )
            } else {
                // Without Tote Plus the list holds only the month section.
                coreOverviewSection(user, currency)
            },
            yourLimitsSection = yourLimitsSection(user, currency),
            menuSections = listOf(
                MenuSection(
                    sectionType = null,
                    menuItems = listOf(
                        MenuSectionItem(
                            sectionType = SectionType.MenuAccountResponsibleGambling,
                        ),
                    ),
                ),
                MenuSection(
                    sectionType = SectionType.MenuAccountWallet,
                    menuItems = listOf(
                        MenuSectionItem(sectionType = SectionType.MenuAccountAddFunds),
                        MenuSectionItem(sectionType = SectionType.MenuAccountWithdrawFunds),
                    ),
                ),
                MenuSection(
                    sectionType = SectionType.MenuAccount,
                    menuItems = listOf(
                        MenuSectionItem(
                            sectionType = SectionType.MenuMainLoginTouchID,
                            switchActive = true,
                            switchValue = user.touchIdEnabled,
                        ),
                        MenuSectionItem(sectionType = SectionType.MenuAccountSummary),
                        MenuSectionItem(sectionType = SectionType.MenuAccountYourDetails),
                        MenuSectionItem(sectionType = SectionType.MenuAccountSignOut, highlighted = true),
                    ),
                ),
                MenuSection(
                    sectionType = SectionType.MenuAccountHistory,
                    menuItems = historyOptions(configuration),
                ),
            ),
        )

    /**
     * When tote bets are enabled they are listed before transactions; transactions appear in both
     * cases.
     */
    private fun historyOptions(accountsConfiguration: AccountsConfiguration) = if (accountsConfiguration.showToteBets) {
        listOf(
            MenuSectionItem(sectionType = SectionType.MenuAccountToteBets),
            MenuSectionItem(sectionType = SectionType.MenuAccountTransactions),
        )
    } else {
        listOf(
            MenuSectionItem(sectionType = SectionType.MenuAccountTransactions),
        )
    }

    /**
     * Returns a one-element list headed by the current month's name, with stakes and returns rows;
     * only the returns row is underlined. The date is read from DateProvider on each call.
     */
    private fun coreOverviewSection(it: User.LoggedInUser, currency: String) =
        listOf(
            OverviewSection(
                sectionType = SectionType.OverviewMonth(
                    formatDateToMonth(dateProvider.provideDate()),
                ),
                totePlus = false,
                items = listOf(
                    OverviewSectionItem(
                        sectionType = SectionType.OverviewStakes,
                        value = currencyFormatter.formatPence(
                            amount = it.monthlyStakes,
                            currency = currency,
                        ),
                    ),
                    OverviewSectionItem(
                        sectionType = SectionType.OverviewReturns,
                        value = currencyFormatter.formatPence(
                            amount = it.monthlyReturns,
                            currency = currency,
                        ),
                        underlined = true,
                    ),
                ),
            ),
        )

    /**
     * Returns a fixed three-slot list in the order deposit, loss, imposed. A slot is null when its
     * limit is absent, so callers must skip nulls rather than rely on the list size.
     */
    private fun yourLimitsSection(user: User.LoggedInUser, currency: String): List<YourLimitsSectionItem?> {
        // The imposed limit applies when either the affordability check or the due-diligence check
        // is active.
        val hasAffordabilityLimit = user.limits.affordabilityCheckIsActive || user.limits.customerDueDiligenceIsActive
        val affordabilityLimitPence =
            if (hasAffordabilityLimit) {
                // Elvis binds tighter than <=, so each null is treated as Long.MAX_VALUE and the
                // smaller remaining amount wins, with ties going to affordability. For example,
                // affordability null and due diligence 3000 gives MAX <= 3000, which is false, so
                // the result is 3000. If both are null the null affordability value is picked and
                // no imposed row appears.
                if (user.limits.affordabilityAmountRemaining ?: Long.MAX_VALUE <= user.limits.customerDueDiligenceAmountRemaining ?: Long.MAX_VALUE) {
                    user.limits.affordabilityAmountRemaining
                } else {
                    user.limits.customerDueDiligenceAmountRemaining
                }
            } else {
                null
            }

        // In each self-set row the subtitle carries the limit amount, reset time and frequency,
        // while the value is what remains. The imposed row warns when its pence amount is at most
        // LIMIT_WARNING_THRESHOLD, so 10000 warns and 10001 does not.
        return listOf(
            user.limits.depositLimit?.let {
                YourLimitsSectionItem(
                    sectionType = SectionType.YourLimitsSelfSetDetails(
                        limitNameId = R.string.tac_account_limits_active_deposit_label,
                        depositLimitAmountFormatted = currencyFormatter.formatPence(
                            amount = it.depositLimitAmountPence,
                            currency = currency,
                        ),
                        depositLimitResetDateTimeFormatted = formatCompleteDate(it.depositLimitResetDateTime),
                        currentLimitFrequency = it.currentLimitFrequency,
                    ),
                    value = currencyFormatter.formatPence(
                        amount = it.remainingDepositLimit,
                        currency = currency,
                    ),
                )
            },
            user.limits.lossLimit?.let {
                // The loss limit reuses the self-set details type, putting its amount and reset
                // time in the deposit-named fields.
                YourLimitsSectionItem(
                    sectionType = SectionType.YourLimitsSelfSetDetails(
                        limitNameId = R.string.tac_account_limits_active_loss_limit_label,
                        depositLimitAmountFormatted = currencyFormatter.formatPence(
                            amount = it.lossLimitAmountPence,
                            currency = currency,
                        ),
                        depositLimitResetDateTimeFormatted = formatCompleteDate(it.lossLimitResetDateTime),
                        currentLimitFrequency = it.lossLimitFrequency,
                    ),
                    value = currencyFormatter.formatPence(
                        amount = it.lossLimitRemainingPence,
                        currency = currency,
                    ),
                )
            },
            affordabilityLimitPence?.let { pence ->
                YourLimitsSectionItem(
                    sectionType = SectionType.YourLimitsImposedDetails,
                    value = currencyFormatter.formatPence(
                        amount = pence,
                        currency = currency,
                    ),
                    showWarning = pence <= LIMIT_WARNING_THRESHOLD,
                )
            },
        )
    }
}
