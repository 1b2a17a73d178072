package com.alvetor.androidhome.model

import java.io.Serializable

/** A video to play: its title and address. */
class Video : Serializable {
    var title: String? = null
    var videoUrl: String? = null
}
