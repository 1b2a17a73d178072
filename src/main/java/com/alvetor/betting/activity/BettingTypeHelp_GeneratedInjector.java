/*
 * Declares the hook through which Hilt injects a BettingTypeHelp activity.
 */
package com.alvetor.betting.activity;

public interface BettingTypeHelp_GeneratedInjector {
  void injectBettingTypeHelp(BettingTypeHelp bettingTypeHelp);
}
