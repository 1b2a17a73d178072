/*
 * Declares the hook through which Hilt injects a BettingSelectionFragment instance.
 */
package com.alvetor.betting.fragments;

public interface BettingSelectionFragment_GeneratedInjector {
  void injectBettingSelectionFragment(BettingSelectionFragment bettingSelectionFragment);
}
