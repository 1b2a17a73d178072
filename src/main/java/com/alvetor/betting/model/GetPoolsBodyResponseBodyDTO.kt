/*
 * Carries the pool summaries that Gson reads from the "pools" JSON array.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPoolsBodyResponseBodyDTO(

    @Expose
    @SerializedName("pools")
    val pools: Array<PoolShortInfoDTO>
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPoolsBodyResponseBodyDTO

        if (!pools.contentEquals(other.pools)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes element contents so that instances judged equal by the overridden equals also
        // share a hash code, as hashed collections require.
        return pools.contentHashCode()
    }
}
