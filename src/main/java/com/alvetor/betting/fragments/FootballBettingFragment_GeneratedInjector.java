/*
 * Declares the hook through which Hilt injects a FootballBettingFragment instance.
 */
package com.alvetor.betting.fragments;

public interface FootballBettingFragment_GeneratedInjector {
  void injectFootballBettingFragment(FootballBettingFragment footballBettingFragment);
}
