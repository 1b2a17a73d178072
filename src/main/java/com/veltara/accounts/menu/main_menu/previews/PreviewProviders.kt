/*
 * Holds sample main-menu data for previews. baseMenuMainSections has the four sections the mapper
 * can produce, in the mapper's order, which matches a logged-in user with tote products shown.
 * Entry ids and URLs are empty strings, so links chosen in a preview point nowhere.
 * baseMenuMainViewData wraps these sections with fixed version values.
 */
package com.veltara.accounts.menu.main_menu.previews

import com.veltara.accounts.menu.account.VersionInfo
import com.veltara.accounts.menu.main_menu.MenuMainViewData
import com.veltara.accounts.menu.uicompose.MenuSection
import com.veltara.accounts.menu.uicompose.MenuSectionItem
import com.veltara.accounts.menu.uicompose.SectionType.MenuAccountResponsibleGambling
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainBettingTermsAndRules
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainComplaintsAndDisputes
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainContactUs
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainFAQS
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainGamesFairness
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainHelp
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainLegal
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainLiveChat
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainMyAccount
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainPrivacyAndCookiesPolicy
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainSegregationOfFunds
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainTenToFollow
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainTermsAndConditions
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteGames
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteLink
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteProducts
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteVirtuals

/**
 * The second Help item is MenuAccountResponsibleGambling with no id, while the mapper builds
 * MenuMainResponsibleGambling with the injected entry id. A preview can therefore show that item
 * differently from the running menu.
 */
internal val baseMenuMainSections =
    listOf(
        MenuSection(
            sectionType = null,
            menuItems = listOf(MenuSectionItem(MenuMainMyAccount))
        ),
        MenuSection(
            sectionType = MenuMainToteProducts,
            menuItems =
            listOf(
                MenuSectionItem(MenuMainToteLink("")),
                MenuSectionItem(MenuMainToteVirtuals("")),
                MenuSectionItem(MenuMainTenToFollow("")),
                MenuSectionItem(MenuMainToteGames("")),
            )
        ),
        MenuSection(
            sectionType = MenuMainHelp,
            menuItems =
            listOf(
                MenuSectionItem(MenuMainLiveChat),
                MenuSectionItem(MenuAccountResponsibleGambling),
                MenuSectionItem(MenuMainFAQS("")),
                MenuSectionItem(MenuMainContactUs("")),
            )
        ),
        MenuSection(
            sectionType = MenuMainLegal,
            menuItems =
            listOf(
                MenuSectionItem(MenuMainTermsAndConditions("")),
                MenuSectionItem(MenuMainPrivacyAndCookiesPolicy("")),
                MenuSectionItem(MenuMainBettingTermsAndRules("")),
                MenuSectionItem(MenuMainComplaintsAndDisputes("")),
                MenuSectionItem(MenuMainSegregationOfFunds("")),
                MenuSectionItem(MenuMainGamesFairness("")),
            )
        )

    )
/**
 * The version fields are fixed values, so previews do not depend on the package manager or on a
 * server response.
 */
internal val baseMenuMainViewData = MenuMainViewData(
    menuSections = baseMenuMainSections,
    versionInfo = VersionInfo("Test", 34),
    versionServer = "Test Server"
)
