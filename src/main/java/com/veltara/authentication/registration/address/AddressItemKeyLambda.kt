package com.veltara.authentication.registration.address

/**
 * Key for each address item when loading from a list of [AddressViewData]
 */
internal class AddressItemKeyLambda(
    private val key: (item: AddressViewData) -> Any,
    private val items: List<AddressViewData>
) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
