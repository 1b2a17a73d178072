package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.join.TermsAndConditionsData

/**
 * Sample entries, one per section title, with no content text.
 */
private val termsAndConditionsData = listOf(
    TermsAndConditionsData(
        title = "Terms and Conditions",
        content = ""
    ),
    TermsAndConditionsData(
        title = "Product Rules",
        content = ""
    ),
    TermsAndConditionsData(
        title = "Privacy Policy",
        content = ""
    ),
    TermsAndConditionsData(
        title = "Segregation Of Funds",
        content = ""
    ),
)
