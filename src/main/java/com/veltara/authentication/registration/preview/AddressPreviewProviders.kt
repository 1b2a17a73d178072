/*
 * Holds sample addresses for previews: three AddressViewData entries whose first and fourth
 * arguments are identical, so they differ only in their two address lines.
 */
package com.veltara.authentication.registration.preview

import com.veltara.authentication.registration.address.AddressViewData

internal val addresses = listOf(
    AddressViewData(
        "id",
        "Flat 1, 10 Example Close",
        "Sampleton, Exampleshire, AA1 1AA",
        "Address"
    ),
    AddressViewData(
        "id",
        "Flat 2, 20 Sample Square",
        "Demotown, AA2 2AA",
        "Address"
    ),
    AddressViewData(
        "id",
        "Flat 3, 30 Placeholder Street",
        "Demotown, AA3 3AA",
        "Address"
    )
)
