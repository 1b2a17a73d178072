/*
 * Base for storybook entries: each gives a name, a group and a composable Preview.
 */
package com.veltara.storybook

import androidx.compose.runtime.Composable

abstract class StorybookComponent {

    abstract val name: String
    abstract val group: String

    open val debug: Boolean = false

    @Composable
    abstract fun Preview()
}
