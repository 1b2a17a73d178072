/*
 * Open base for menu rows, holding section type, highlight and switch state.
 */
package com.veltara.accounts.menu.uicompose

open class MenuSectionItem(
    val sectionType: SectionType,
    val highlighted: Boolean = false,
    val switchValue: Boolean? = null,
    val switchActive: Boolean = false
) {

}
