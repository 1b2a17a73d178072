/*
 * Searches for addresses that match typed text, limited to three country codes and ten results,
 * and maps the matches into list view data. With no container, the first call searches broadly. If
 * that yields exactly one item, its id becomes the container for a second search; otherwise the
 * broad results are returned unchanged.
 */
package com.veltara.authentication.registration.address.usecases

import com.veltara.authentication.api.LocationApi
import com.veltara.authentication.api.responses.FindLocationItem
import com.veltara.core.network.AddressyServiceKey
import com.veltara.authentication.registration.address.AddressViewData
import javax.inject.Inject

class FindLocationUseCase @Inject constructor(
    private val locationApi: LocationApi,
    @AddressyServiceKey private val key: String
) {
    suspend fun findLocation(query: String, container: String?): List<AddressViewData> {
        return when {
            // A container from the caller skips the broad search and lists that container's
            // contents directly.
            container != null -> findLocationWithContainer(query, container)
            else -> {
                val result = locationApi.findLocation(
                    key,
                    query,
                    countries = "GB,IE,GI",
                    limit = 10
                )

                // A single match is a container; expand it into its addresses
                if (result.items.size == 1) {
                    // Example: a single result with id X leads to a second call with container =
                    // X, and those items are returned instead.
                    findLocationWithContainer(query, result.items.first().id)
                } else {
                    result.items.toAddresses()
                }
            }
        }
    }

    private suspend fun findLocationWithContainer(
        query: String,
        container: String
    ): List<AddressViewData> {
        return locationApi.findLocation(
            key, query, countries = "GB,IE,GI", limit = 10, container = container
        ).items.toAddresses()
    }

    /**
     * Both paths share this mapping; an empty response gives an empty list.
     */
    private fun List<FindLocationItem>.toAddresses(): List<AddressViewData> =
        this.map { item ->
            AddressViewData(
                id = item.id,
                description = item.description,
                text = item.text,
                type = item.type
            )
        }
}
