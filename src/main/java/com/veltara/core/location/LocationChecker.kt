package com.veltara.core.location

/**
 * An interface to check if the device is in an approved location
 */
interface LocationChecker {
    /**
     * Checks if the device is in an approved location
     * @return `true` if the device is in an approved location, `false` otherwise
     */
    suspend fun inApprovedLocation(entryId: String): Boolean
}
