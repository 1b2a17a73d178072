/*
 * Declares the hook through which Hilt injects a BettingMenuActivity.
 */
package com.alvetor.betting.activity;

public interface BettingMenuActivity_GeneratedInjector {
  void injectBettingMenuActivity(BettingMenuActivity bettingMenuActivity);
}
