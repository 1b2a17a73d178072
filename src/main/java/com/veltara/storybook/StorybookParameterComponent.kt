/*
 * Storybook entry shown once per named sample; UnsafePreview forwards untyped pairs to the typed
 * Preview.
 */
package com.veltara.storybook

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

abstract class StorybookParameterComponent<T> {
    abstract val group: String

    abstract val previewProvider: PreviewParameterProvider<Pair<String, T>>

    open val debug: Boolean = false

    @Composable
    fun UnsafePreview(data: Pair<String, Any?>) {
        // Unchecked cast: a wrong type fails only where Preview uses it.
        @Suppress("UNCHECKED_CAST")
        Preview(data.first to data.second as T)
    }

    @Composable
    abstract fun Preview(data: Pair<String, T>)
}
