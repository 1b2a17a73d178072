/*
 * Pairs each result status filter with a string value; FINISHED and OFFICIAL share the same value.
 */
package com.alvetor.betting.model

enum class BetResultStatusFilter(val value: String) {
    IN_PLAY("IN_PLAY"),
    OFFICIAL("OFFICIAL"),
    FINISHED("OFFICIAL"),
    OPEN("OPEN")
}
