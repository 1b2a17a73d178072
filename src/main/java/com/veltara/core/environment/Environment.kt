package com.veltara.core.environment

/**
 * An enum representing the environment that the app is running in
 */
enum class Environment {
    /**
     * Declaration order fixes each constant's ordinal and the order of entries().
     */
    Test,
    Stage,
    Live
}
