package com.alvetor.versiontwo.models

/** The teams and clubs offered, with the user's current choice of each (null when none). */
data class TeamResponseDTO(
    val teams: List<TeamClubDTO> = emptyList(),
    val clubs: List<TeamClubDTO> = emptyList(),
    val selectedTeam: TeamClubDTO? = null,
    val selectedClub: TeamClubDTO? = null
)
