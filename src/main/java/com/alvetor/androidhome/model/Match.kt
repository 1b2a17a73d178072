package com.alvetor.androidhome.model

/** The home's matches are the match module's: one class under both names. */
typealias Match = com.alvetor.androidmatch.models.Match
