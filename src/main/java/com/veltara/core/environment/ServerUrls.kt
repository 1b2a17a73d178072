package com.veltara.core.environment

/**
 * The one setting behind every server URL the code names: the system property
 * `alvetor.url.<name>` when set (tests and the start command point it at the replacements in
 * stubs/), else the given URL.
 */
object ServerUrls {
    @JvmStatic
    fun get(name: String, default: String): String = System.getProperty("alvetor.url.$name") ?: default
}
