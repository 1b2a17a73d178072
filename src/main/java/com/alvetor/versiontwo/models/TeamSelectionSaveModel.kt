package com.alvetor.versiontwo.models

/** The user's chosen team and club as the app server stores them. */
data class TeamSelectionSaveModel(val userId: String, val teamId: Int, val clubId: Int)
