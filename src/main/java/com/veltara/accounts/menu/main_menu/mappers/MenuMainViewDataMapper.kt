/*
 * Builds the main menu's view data: an ordered list of menu sections plus version details.
 * mapUserStatusToMainMenuData assembles the sections from the login flag and the configuration. It
 * fills the items with the injected content entry ids and with links built from the injected tote
 * site URL through formatUrl. mapToVersionInfo reads the app's version name and code from the
 * package manager through the application context. The methods share no mutable state, and the
 * VersionInfo that mapUserStatusToMainMenuData takes as a parameter can come from
 * mapToVersionInfo.
 */
package com.veltara.accounts.menu.main_menu.mappers

import android.content.Context
import android.net.Uri
import android.os.Build
import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.account.VersionInfo
import com.veltara.accounts.menu.main_menu.MenuMainViewData
import com.veltara.accounts.menu.uicompose.MenuSection
import com.veltara.accounts.menu.uicompose.MenuSectionItem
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
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainResponsibleGambling
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainSegregationOfFunds
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainTenToFollow
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainTermsAndConditions
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteGames
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteLink
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteProducts
import com.veltara.accounts.menu.uicompose.SectionType.MenuMainToteVirtuals
import com.veltara.core.contentful.ContentfulEntryBettingTermsAndRules
import com.veltara.core.contentful.ContentfulEntryComplaintsAndDisputes
import com.veltara.core.contentful.ContentfulEntryContactUs
import com.veltara.core.contentful.ContentfulEntryFAQs
import com.veltara.core.contentful.ContentfulEntryGameFairness
import com.veltara.core.contentful.ContentfulEntryPrivacyPolicy
import com.veltara.core.contentful.ContentfulEntryResponsibleGambling
import com.veltara.core.contentful.ContentfulEntrySegregationOfFunds
import com.veltara.core.contentful.ContentfulEntryTermsAndConditions
import com.veltara.core.network.ToteSiteUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * All the String dependencies share one type, so each is told apart only by its qualifier
 * annotation; swapping two qualifiers would silently attach the wrong entry id to a menu item.
 */
class MenuMainViewDataMapper @Inject constructor(
    @ContentfulEntryResponsibleGambling private val responsibleGamblingId: String,
    @ContentfulEntryFAQs private val faqsId: String,
    @ContentfulEntryContactUs private val contactUsId: String,
    @ContentfulEntryTermsAndConditions private val termsAndConditionsId: String,
    @ContentfulEntryPrivacyPolicy private val privacyPolicyId: String,
    @ContentfulEntryBettingTermsAndRules private val bettingTermsAndRulesId: String,
    @ContentfulEntryComplaintsAndDisputes private val complaintsAndDisputesId: String,
    @ContentfulEntrySegregationOfFunds private val segregationOfFundsId: String,
    @ContentfulEntryGameFairness private val gameFairnessId: String,
    @ToteSiteUrl private val toteSiteUrl: String,
    @ApplicationContext private val context: Context,
) {
    /**
     * Sections are added in a fixed order: the account section only when loggedIn, the tote
     * section only when showToteProducts is set, then Help and Legal always. The result therefore
     * holds two to four sections; for example, a logged-out user with tote products hidden gets
     * just Help and Legal.
     */
    fun mapUserStatusToMainMenuData(
        loggedIn: Boolean,
        versionInfo: VersionInfo,
        versionServer: String,
        configuration: AccountsConfiguration,
    ): MenuMainViewData {


        // The list is mutable because the first two sections are conditional, and the order of the
        // add calls is the order the sections appear in.
        val sections = mutableListOf<MenuSection>()


        // The account section has no heading (sectionType is null) and holds a single item.
        if (loggedIn) {
            sections.add(
                MenuSection(
                    sectionType = null,
                    menuItems = listOf(MenuSectionItem(MenuMainMyAccount))
                )
            )
        }


        // The first tote item keeps toteSiteUrl unchanged, while the other three take that URL
        // with its path replaced through formatUrl.
        if (configuration.showToteProducts) {
            sections.add(
                MenuSection(
                    sectionType = MenuMainToteProducts,
                    menuItems =
                        listOf(
                            MenuSectionItem(MenuMainToteLink(toteSiteUrl)),
                            MenuSectionItem(
                                MenuMainToteVirtuals(
                                    formatUrl(
                                        toteSiteUrl,
                                        "/virtual-sports"
                                    )
                                )
                            ),
                            MenuSectionItem(
                                MenuMainTenToFollow(
                                    formatUrl(
                                        toteSiteUrl,
                                        "/ten-to-follow"
                                    )
                                )
                            ),
                            MenuSectionItem(
                                MenuMainToteGames(
                                    formatUrl(
                                        toteSiteUrl,
                                        "/games"
                                    )
                                )
                            ),

                            )
                )
            )
        }


        // Help and Legal are added unconditionally and after the optional sections, so they are
        // always the last two entries; each item carries the entry id injected for it.
        sections.addAll(
            listOf(
                MenuSection(
                    sectionType = MenuMainHelp,
                    menuItems =
                        listOf(
                            MenuSectionItem(MenuMainLiveChat),
                            MenuSectionItem(MenuMainResponsibleGambling(responsibleGamblingId)),
                            MenuSectionItem(MenuMainFAQS(faqsId)),
                            MenuSectionItem(MenuMainContactUs(contactUsId)),
                        )
                ),
                MenuSection(
                    sectionType = MenuMainLegal,
                    menuItems =
                        listOf(
                            MenuSectionItem(MenuMainTermsAndConditions(termsAndConditionsId)),
                            MenuSectionItem(MenuMainPrivacyAndCookiesPolicy(privacyPolicyId)),
                            MenuSectionItem(MenuMainBettingTermsAndRules(bettingTermsAndRulesId)),
                            MenuSectionItem(MenuMainComplaintsAndDisputes(complaintsAndDisputesId)),
                            MenuSectionItem(MenuMainSegregationOfFunds(segregationOfFundsId)),
                            MenuSectionItem(MenuMainGamesFairness(gameFairnessId)),
                        )
                )
            )

        )
        // versionInfo and versionServer are passed through unchanged; this method does not read or
        // alter them.
        return MenuMainViewData(sections, versionInfo, versionServer)
    }

    /**
     * If packageManager or the package info is null, the safe calls yield null and the defaults
     * apply, giving a VersionInfo of "0.0.0" and 0.
     */
    fun mapToVersionInfo(): VersionInfo {
        val packageInfo =
            context.packageManager?.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo?.versionName ?: "0.0.0"
        // From Android P on, the version code is a Long whose low 32 bits hold the classic
        // versionCode and whose high bits hold versionCodeMajor; toInt keeps only the low 32 bits.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.longVersionCode?.toInt()
            } else {
                // Below P, only the deprecated Int field exists, so the suppression is needed to
                // read it without a warning.
                @Suppress("DEPRECATION")
                packageInfo?.versionCode
            } ?: 0
        return VersionInfo(versionName, versionCode)
    }

    // Replaces the path of baseUrl with the given path.
    fun formatUrl(baseUrl: String, path: String): String {
        // buildUpon copies the scheme, authority, query and fragment, so only the path changes; a
        // base with path /home and query x=1 becomes one with path /games and the same query.
        val formattedBaseUrl =
            Uri.parse(baseUrl).buildUpon().path(path).toString()
        return formattedBaseUrl
    }
}
