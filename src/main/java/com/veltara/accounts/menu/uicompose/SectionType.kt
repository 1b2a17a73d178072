/*
 * Models every kind of section that the menu and account overview screens can show as one closed
 * set of Kotlin types. Sections that need no data are singleton objects, and sections that carry
 * data are data classes. Three abstract groups add a shared property to their members: a
 * WebviewPage, an external url, or a Contentful entry id. A `when` can therefore handle a whole
 * group through that one property.
 */
package com.veltara.accounts.menu.uicompose

import androidx.annotation.StringRes

/**
 * Being sealed, the direct subclasses declared here are the only ones, so a `when` over
 * SectionType can be exhaustive without an else branch.
 */
sealed class SectionType {
    data class OverviewFirstName(val name: String) : SectionType()
    data class OverviewMonth(val month: String) : SectionType()
    object OverviewStakes : SectionType()
    object OverviewReturns : SectionType()
    object OverviewStandard : SectionType()
    object OverviewSP : SectionType()
    /**
     * The string-resource id names the limit, while the three strings are passed in already
     * formatted for display.
     */
    data class YourLimitsSelfSetDetails(
        @StringRes val limitNameId:Int,
        val depositLimitAmountFormatted:String,
        val depositLimitResetDateTimeFormatted:String,
        val currentLimitFrequency:String
        ) : SectionType()
    object YourLimitsImposedDetails : SectionType()
    /**
     * Each member fixes its WebviewPage in its supertype call, so a caller can read pageType
     * without knowing the concrete item.
     */
    abstract class MenuWebviewItem(open val pageType:WebviewPage):SectionType()
    object MenuAccountResponsibleGambling : MenuWebviewItem(WebviewPage.ResponsibleGaming)
    object MenuAccountWallet : SectionType()
    object MenuAccountAddFunds : MenuWebviewItem(WebviewPage.AddFunds)
    object MenuAccountWithdrawFunds : MenuWebviewItem(WebviewPage.WithdrawFunds)
    object MenuAccount:SectionType()
    object MenuAccountSummary: MenuWebviewItem(WebviewPage.AccountSummary)
    object MenuAccountYourDetails: MenuWebviewItem(WebviewPage.YourDetails)
    object MenuAccountSignOut:SectionType()
    object MenuAccountHistory: SectionType()
    object MenuAccountToteBets:  MenuWebviewItem(WebviewPage.ToteBets)
    object MenuAccountTransactions:  MenuWebviewItem(WebviewPage.Transactions)
    abstract class MenuExternalSiteItem(open val url:String):SectionType()
    object MenuMainMyAccount:SectionType()
    object MenuMainSettings:SectionType()
    object MenuMainLoginTouchID:SectionType()
    object MenuMainToteProducts: SectionType()
    /**
     * Overriding the open url as a constructor property puts it into the data class's equals, so
     * two items with the same url compare equal.
     */
    data class MenuMainToteLink(override val url:String):MenuExternalSiteItem(url)
    data class MenuMainToteVirtuals(override val url:String):MenuExternalSiteItem(url)
    data class MenuMainTenToFollow(override val url:String):MenuExternalSiteItem(url)
    data class MenuMainToteGames(override val url:String):MenuExternalSiteItem(url)
    /**
     * Entry ids come from the caller at construction, unlike webview items, whose page is fixed
     * per type.
     */
    abstract class MenuContentfulItem(open val entryId:String):SectionType()
    object MenuMainHelp : SectionType()
    object MenuMainLiveChat : SectionType()
    data class MenuMainResponsibleGambling(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainFAQS(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainContactUs(override val entryId: String) : MenuContentfulItem(entryId)
    object MenuMainLegal : SectionType()
    data class MenuMainTermsAndConditions(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainPrivacyAndCookiesPolicy(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainBettingTermsAndRules(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainComplaintsAndDisputes(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainSegregationOfFunds(override val entryId: String) : MenuContentfulItem(entryId)
    data class MenuMainGamesFairness(override val entryId: String) : MenuContentfulItem(entryId)
}
