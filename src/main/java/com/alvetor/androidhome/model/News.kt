/*
 * Holds a top story and its publisher, which defaults to an empty Publisher.
 */
package com.alvetor.androidhome.model

/** A top story. */
class News(
    val image: String? = null, val publisher: Publisher = Publisher(), val title: String? = null,
    val datetimeStringTime: String? = null, val url: String? = null
)

class Publisher(val icon: String? = null, val name: String? = null)
