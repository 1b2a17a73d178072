/*
 * Runs ContentfulPageViewModel against a local ContentfulServer that holds one entry, reached
 * through alvetor.url.contentful. An unknown id must end in Error and a known one in Loaded; the
 * entry's rich text is then rendered and its link tapped. await spins the main looper until the
 * state leaves Loading or ten seconds pass. The property is cleared in @After, and use closes the
 * server, so a failed assertion leaves neither behind.
 */
package com.veltara.contentfulpage

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.veltara.contentfulpage.domain.ContentfulDocumentRepository
import com.veltara.contentfulpage.usecases.GetRichDocumentUseCase
import com.veltara.core.environment.ServerUrls
import com.veltara.richdocument.RichDocument
import com.veltara.stubs.ContentfulServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A Contentful entry is fetched through the SDK and its rich text rendered with its links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a tap finds its character
class ContentfulPageTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun clearSetting() {
        System.clearProperty("alvetor.url.contentful")
    }

    @Test
    fun entryIsFetchedAndRendered() {
        // use closes the server even when an assertion fails.
        ContentfulServer("space", "token").use { contentful ->
            contentful.putEntry("faq", "page", JSONObject().put("title", "FAQs").put("text", JSONObject(DOCUMENT)))
            // Set after the entry is stored and before the view model is built.
            System.setProperty("alvetor.url.contentful", contentful.url)
            val viewModel = ContentfulPageViewModel(
                GetRichDocumentUseCase(ContentfulDocumentRepository("space", "master", "token")), "https://site.test"
            )
            // Confirms the property has reached ServerUrls before any load.
            assertEquals(contentful.url, ServerUrls.get("contentful", ""))

            // No entry with this id exists on the server.
            viewModel.loadEntry("missing")
            await(viewModel)
            assertEquals(ContentfulPageViewModel.State.Error, viewModel.state.value)

            viewModel.loadEntry("faq")
            await(viewModel)
            // The cast fails unless the state is Loaded.
            val document = (viewModel.state.value as ContentfulPageViewModel.State.Loaded).document
            assertEquals("FAQs", document.title)

            val opened = mutableListOf<String>()
            // openLink records each URI it receives.
            compose.setContent { RichDocument(rootNode = document.text, openLink = { opened += it }, openEntry = {}) }
            // Native graphics give real text layout, so the tap lands on the link's characters and
            // its uri reaches openLink.
            compose.onNodeWithText("Rules", substring = true).performClick()
            // The relative uri from DOCUMENT arrives unchanged.
            assertEquals(listOf("/rules"), opened)
        }
    }

    private fun await(viewModel: ContentfulPageViewModel) {
        // Wall-clock limit of ten seconds; if it runs out, the state is left as it is for the
        // assertion that follows.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Each pass runs queued main-thread work, which lets the view model post its result.
            shadowOf(Looper.getMainLooper()).idle()
        } while (viewModel.state.value == ContentfulPageViewModel.State.Loading && System.currentTimeMillis() < end)
    }

    private companion object {
        /**
         * One paragraph holding a single hyperlink to /rules, whose only text is Rules.
         */
        const val DOCUMENT = """{"nodeType":"document","data":{},"content":[{"nodeType":"paragraph","data":{},"content":[
            {"nodeType":"hyperlink","data":{"uri":"/rules"},"content":[{"nodeType":"text","value":"Rules","marks":[],"data":{}}]}]}]}"""
    }
}
