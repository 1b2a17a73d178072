package com.alvetor.versiontwo.models

/** A national team or a club the user can follow. */
data class TeamClubDTO(val id: Int = 0, val name: String? = null, val icon: String? = null)
