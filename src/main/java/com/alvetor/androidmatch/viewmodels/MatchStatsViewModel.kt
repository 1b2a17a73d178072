package com.alvetor.androidmatch.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Declares no members or state, so it behaves exactly like the base ViewModel.
 */
class MatchStatsViewModel : ViewModel()
