package com.alvetor.versiontwo.models

/** An explore tile: its title, image and the screen it opens. */
data class ExploreItemModel(val title: String = "", val image: String = "", val type: String = "")
