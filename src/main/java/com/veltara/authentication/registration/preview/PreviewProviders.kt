/*
 * Holds four fixed TermsAndConditionsData entries for previews. Each entry has a display title and
 * an entryId, in the order listed.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.join.TermsAndConditionsData

internal val termsAndConditionsData = listOf(
    TermsAndConditionsData(
        text = "Terms and Conditions",
        entryId = ""
    ),
    TermsAndConditionsData(
        text = "Product Rules",
        entryId = ""
    ),
    TermsAndConditionsData(
        text = "Privacy Policy",
        entryId = ""
    ),
    TermsAndConditionsData(
        text = "Segregation Of Funds",
        entryId = ""
    ),
)
