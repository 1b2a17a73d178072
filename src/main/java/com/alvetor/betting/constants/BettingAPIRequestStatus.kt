/*
 * Lists the three states a betting API request can be in.
 */
package com.alvetor.betting.constants

enum class BettingAPIRequestStatus {
    IN_PROGRESS, FAILURE, SUCCESS
}
