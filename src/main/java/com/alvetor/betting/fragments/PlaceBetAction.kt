/*
 * Runs as a plain () -> Unit callback, first invalidating the cached user in the view model. The
 * analytics entry carries the formatted total and a free-play flag. It then builds a navigation
 * bundle from the view models' current values and hands it over with the confirmation-screen
 * navigation state.
 */
package com.alvetor.betting.fragments

import android.os.Bundle
import com.alvetor.betting.constants.BettingNavigationState
import java.io.Serializable

/**
 * Runs once a bet is placed: logs it, then navigates to the confirmation screen.
 */
internal class PlaceBetAction(
    private val fragment: BettingSelectionFragment
): () -> Unit {
    override fun invoke() {

        fragment.bettingViewModel.invalidateUser()

        // Log details of the current bet
        val analyticsBundle = Bundle().apply {
            putString("Interaction Area", "Place Bet")
            putString(
                "Interaction Name",
                "Place bet clicked £(${fragment.bettingViewModel.getTotalPriceFormatted()})"
            )
        }

        // The free-play flag is stored as the string "True" or "False", not as a boolean.
        if (fragment.isFreePlayScreen) {
            analyticsBundle.putString("Free Play", "True")
        } else {
            analyticsBundle.putString("Free Play", "False")
        }

        fragment.bettingViewModel.logAnalyticsEvent(
            "FZ \u2013 Football Bet Page Interaction",
            analyticsBundle
        )

        // Each value is a snapshot of the current LiveData or property at call time; a value that
        // has not been set yet is stored as null.
        val bundle = Bundle().apply {
            putSerializable("poolDetailedData", fragment.bettingViewModel.selectedPoolDetailedData.value)
            putSerializable("selectionsArray", fragment.bettingViewModel.getPoolSelectionData().value)
            putSerializable("ticketResponseDTO", fragment.betSelectionViewModel.mostRecentCompletedBet)
            putBoolean("isFreeplayPool", fragment.isFreePlayScreen)
        }

        fragment.bettingViewModel.setBettingNavigationState(
            BettingNavigationState.BET_CONFIRMATION_SCREEN,
            bundle
        )
    }
}
