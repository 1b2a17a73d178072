package com.veltara.accounts.menu.account.previews

import com.veltara.accounts.R
import com.veltara.accounts.menu.account.MenuAccountViewData
import com.veltara.accounts.menu.account.OverviewSection
import com.veltara.accounts.menu.account.OverviewSectionItem
import com.veltara.accounts.menu.account.UserDetailsSection
import com.veltara.accounts.menu.account.YourLimitsSectionItem
import com.veltara.accounts.menu.uicompose.MenuSection
import com.veltara.accounts.menu.uicompose.MenuSectionItem
import com.veltara.accounts.menu.uicompose.SectionType

/**
 * Covers both limit kinds: a self-set limit with an active and a pending deposit, and an imposed
 * limit with only a pending amount. Amounts and dates are display-ready strings.
 */
internal val baseYourLimitsSection = listOf(
    YourLimitsSectionItem(
        type = SectionType.YourLimitsSelfSetDetails(
            activeDepositLabel = R.string.tac_account_limits_active_deposit_label,
            activeDepositAmount = "£500",
            activeDepositStartActiveDate = "19.4.2021 10:51",
            activeDepositDuration = "1 weeks"
        ),
        pendingDepositAmount = "£400"
    ),
    YourLimitsSectionItem(
        type = SectionType.YourLimitsImposedDetails,
        pendingDepositAmount = "£50"
    )
)

/**
 * The first section has a null type and a single responsible-gambling item. The Touch ID item
 * turns on both the right arrow and the new-feature label. Sign-out is marked isLast in its
 * section.
 */
internal val baseAccountMenuSections = listOf(
    MenuSection(
        type = null,
        sectionItems = listOf(
            MenuSectionItem(
                type = SectionType.MenuAccountResponsibleGambling
            )
        )
    ),
    MenuSection(
        type = SectionType.MenuAccountWallet,
        sectionItems = listOf(
            MenuSectionItem(
                type = SectionType.MenuAccountAddFunds
            ),
            MenuSectionItem(
                type = SectionType.MenuAccountWithdrawFunds
            )
        )
    ),
    MenuSection(
        type = SectionType.MenuAccount,
        sectionItems = listOf(
            MenuSectionItem(
                type = SectionType.MenuMainLoginTouchID,
                drawRightArrow = true,
                showNewFeatureLabel = true
            ),
            MenuSectionItem(
                type = SectionType.MenuAccountSummary
            ),
            MenuSectionItem(
                type = SectionType.MenuAccountYourDetails
            ),
            MenuSectionItem(
                type = SectionType.MenuAccountSignOut,
                isLast = true
            )
        )

    ),
    MenuSection(
        type = SectionType.MenuAccountHistory,
        sectionItems = listOf(
            MenuSectionItem(
                type = SectionType.MenuAccountToteBets
            ),
            MenuSectionItem(
                type = SectionType.MenuAccountTransactions
            )
        )
    )
)

/**
 * Overview holds a month section whose returns row is marked isLast, and a null-typed statement
 * section. The menu list puts one more responsible-gambling section in front of
 * baseAccountMenuSections, so that item appears twice (five sections).
 */
internal val baseAccountViewData = MenuAccountViewData(
    userDetailsSection = UserDetailsSection(
        userName = "Jordan123",
        firstName = "Jordan",
        abbrUserName = "JD"
    ),
    overviewSections = listOf(
        OverviewSection(
            type = SectionType.OverviewMonth(monthName = "January"),
            isStatement = false,
            overviewSectionItem = listOf(
                OverviewSectionItem(
                    type = SectionType.OverviewStakes,
                    rightText = "£573.26"
                ),
                OverviewSectionItem(
                    type = SectionType.OverviewReturns,
                    rightText = "£845.62",
                    isLast = true
                )
            )
        ),
        OverviewSection(
            type = null,
            isStatement = true,
            overviewSectionItem = listOf(
                OverviewSectionItem(
                    type = SectionType.OverviewStandard,
                    rightText = "+ £45.00",
                    withoutArrow = false
                )
            )
        )
    ),
    yourLimitsSection = baseYourLimitsSection,
    menuSections = listOf(
        MenuSection(
            type = null,
            sectionItems = listOf(
                MenuSectionItem(
                    type = SectionType.MenuAccountResponsibleGambling
                )
            )
        )
    ) + baseAccountMenuSections,
)
