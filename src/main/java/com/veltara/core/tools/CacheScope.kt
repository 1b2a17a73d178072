package com.veltara.core.tools

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Cache scope
 */
interface CacheScope {
    companion object {
        val veryShort = Duration.of(1, ChronoUnit.MINUTES)
        val short = Duration.of(10, ChronoUnit.MINUTES)
        val medium = Duration.of(3, ChronoUnit.HOURS)
        val long = Duration.of(12, ChronoUnit.HOURS)
        /**
         * The time left until the next local midnight, worked out on each use.
         */
        val midnight: Duration
            get() = Duration.of(
                ZonedDateTime.now().plusDays(1).toLocalDate().atStartOfDay().toEpochSecond(OffsetDateTime.now().offset) * 1000 - System.currentTimeMillis(),
                ChronoUnit.MILLIS,
            )
    }

    /**
     * Cache.
     * @param key cache key
     * @param duration cache duration
     * @param skipCache internal
     * @param block cached block
     */
    suspend fun <T> cache(key: String, duration: Duration, skipCache: Boolean = false, block: suspend () -> T): T

    /**
     * Cache.
     * @param duration cache duration
     * @param skipCache internal
     * @param parameters cache keys
     * @param block cached block
     */
    suspend fun <T> cache(duration: Duration, skipCache: Boolean = false, vararg parameters: Any?, block: suspend () -> T): T

    /**
     * Clear cache
     */
    suspend fun clearCache()

    /**
     * Delete cache.
     * @param key cache key
     */
    suspend fun deleteCache(key: String)

    /**
     * Get cache.
     * @param key cache key
     * @param duration cache duration
     */
    suspend fun <T> getCache(key: String, duration: Duration): T?

    /**
     * Put cache.
     * @param key cache key
     * @param data data to cache
     */
    suspend fun <T> putCache(key: String, data: T)
}
