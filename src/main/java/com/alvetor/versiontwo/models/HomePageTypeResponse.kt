package com.alvetor.versiontwo.models

/** Which home the server wants shown now, e.g. "MATCH_DAY" or "NON_MATCH_DAY". */
data class HomePageTypeResponse(val data: String = "")
