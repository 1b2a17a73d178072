/*
 * Builds fixed sample data for the account menu previews. It holds a two-item limits list, a
 * four-section menu list, and a full MenuAccountViewData that joins them with user details and
 * overview figures. All amounts, dates and names are ready-formatted strings, so nothing here is
 * calculated or localised except the single string resource id. baseAccountViewData reuses
 * baseYourLimitsSection and baseAccountMenuSections directly, so editing either list also changes
 * the heading preview. Top-level vals in one file are initialised in declaration order, so both
 * lists exist before baseAccountViewData reads them.
 */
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
 * The first item is self-set. Its section type carries a label resource plus display strings for
 * the £500 limit amount, the reset date-time and the frequency. Its value holds a separate figure,
 * £400. The second item uses the argument-free imposed-details type and gives only the £50 value.
 * Callers get the items in list order, and nothing here sorts or checks the strings, so odd text
 * such as "1 weeks" is shown unchanged.
 */
internal val baseYourLimitsSection = listOf(
    YourLimitsSectionItem(
        sectionType = SectionType.YourLimitsSelfSetDetails(
            limitNameId = R.string.tac_account_limits_active_deposit_label,
            depositLimitAmountFormatted = "£500",
            depositLimitResetDateTimeFormatted = "19.4.2021 10:51",
            currentLimitFrequency = "1 weeks"
        ),
        value = "£400"
    ),
    YourLimitsSectionItem(
        sectionType = SectionType.YourLimitsImposedDetails,
        value = "£50"
    )
)

/**
 * The first section has a null type and a single responsible-gambling item. The Touch ID item
 * shows its switch on and active. Sign-out is highlighted.
 */
internal val baseAccountMenuSections = listOf(
    MenuSection(
        sectionType = null,
        menuItems = listOf(
            MenuSectionItem(
                sectionType = SectionType.MenuAccountResponsibleGambling
            )
        )
    ),
    MenuSection(
        sectionType = SectionType.MenuAccountWallet,
        menuItems = listOf(
            MenuSectionItem(
                sectionType = SectionType.MenuAccountAddFunds
            ),
            MenuSectionItem(
                sectionType = SectionType.MenuAccountWithdrawFunds
            )
        )
    ),
    MenuSection(
        sectionType = SectionType.MenuAccount,
        menuItems = listOf(
            MenuSectionItem(
                sectionType = SectionType.MenuMainLoginTouchID,
                switchValue = true,
                switchActive = true
            ),
            MenuSectionItem(
                sectionType = SectionType.MenuAccountSummary
            ),
            MenuSectionItem(
                sectionType = SectionType.MenuAccountYourDetails
            ),
            MenuSectionItem(
                sectionType = SectionType.MenuAccountSignOut,
                highlighted = true
            )
        )

    ),
    MenuSection(
        sectionType = SectionType.MenuAccountHistory,
        menuItems = listOf(
            MenuSectionItem(
                sectionType = SectionType.MenuAccountToteBets
            ),
            MenuSectionItem(
                sectionType = SectionType.MenuAccountTransactions
            )
        )
    )
)

/**
 * Overview holds a month section whose returns row has no underline, and a null-typed Tote+
 * section. The menu list puts one more responsible-gambling section in front of
 * baseAccountMenuSections, so that item appears twice (five sections).
 */
internal val baseAccountViewData = MenuAccountViewData(
    userDetailsSection = UserDetailsSection(
        username = "Jordan123",
        firstName = "Jordan",
        initials = "JD"
    ),
    overviewSections = listOf(
        OverviewSection(
            sectionType = SectionType.OverviewMonth(month = "January"),
            totePlus = false,
            items = listOf(
                OverviewSectionItem(
                    sectionType = SectionType.OverviewStakes,
                    value = "£573.26"
                ),
                OverviewSectionItem(
                    sectionType = SectionType.OverviewReturns,
                    value = "£845.62",
                    underlined = false
                )
            )
        ),
        OverviewSection(
            sectionType = null,
            totePlus = true,
            items = listOf(
                OverviewSectionItem(
                    sectionType = SectionType.OverviewStandard,
                    value = "+ £45.00",
                    underlined = true
                )
            )
        )
    ),
    yourLimitsSection = baseYourLimitsSection,
    menuSections = listOf(
        MenuSection(
            sectionType = null,
            menuItems = listOf(
                MenuSectionItem(
                    sectionType = SectionType.MenuAccountResponsibleGambling
                )
            )
        )
    ) + baseAccountMenuSections,
)
