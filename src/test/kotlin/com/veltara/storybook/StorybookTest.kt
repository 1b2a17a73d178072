package com.veltara.storybook

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job V4: a storybook renders each component of a set, and each value of a parameter component
 * through UnsafePreview (the modules' own components land with the accounts and login issues).
 */
@RunWith(RobolectricTestRunner::class)
class StorybookTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun componentsAndParameterPreviewsRender() {
        val components: Set<StorybookComponent> = setOf(object : StorybookComponent() {
            override val name = "Heading"
            override val group = "Menu"

            @Composable
            override fun Preview() = Text("Menu heading")
        })
        val parameterised = object : StorybookParameterComponent<Int>() {
            override val group = "Limits"
            override val previewProvider = object : PreviewParameterProvider<Pair<String, Int>> {
                override val values = sequenceOf("low" to 10, "high" to 5000)
            }

            @Composable
            override fun Preview(data: Pair<String, Int>) = Text("${data.first}: ${data.second}")
        }
        compose.setContent {
            Column {
                components.forEach { it.Preview() }
                parameterised.previewProvider.values.forEach { parameterised.UnsafePreview(it.first to it.second) }
            }
        }
        compose.onNodeWithText("Menu heading").assertExists()
        compose.onNodeWithText("low: 10").assertExists()
        compose.onNodeWithText("high: 5000").assertExists()
    }
}
