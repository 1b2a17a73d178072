package com.alvetor.betting.fragments

/** A betting screen that handles back itself; true when it did. */
interface IOnBackPressedBetting {
    fun onBackPressed(): Boolean
}
