/*
 * Shows one Contentful rich-text entry as a navigation destination, with its entry id carried in
 * the route path. contentfulSection registers the destination. ContentfulScreen gets the page view
 * model, starts loading, and passes the observed state to RichTextContent. That state selects a
 * spinner, the rendered document or an error view with a retry button. Web links in the document
 * go through formatUrl before opening, while links to other entries push another copy of this same
 * destination built with contentfulRoute.
 */
package com.veltara.contentfulpage

import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.contentful.java.cda.rich.CDARichDocument
import com.veltara.contentfulpage.R
import com.veltara.richdocument.RichDocument

/**
 * Builds a path that matches the pattern registered below, for example route "page" and id "abc"
 * give "page/abc", which fills "page/{entry_id}".
 */
fun contentfulRoute(
    route: String,
    entryId: String
) = "$route/$entryId"

fun NavGraphBuilder.contentfulSection(
    navController: NavHostController,
    route: String,
    setTitle: (String) -> Unit
) {
    composable(
        route = "$route/{entry_id}",
        arguments = listOf(navArgument("entry_id") { type = NavType.StringType }),
    ) { backStackEntry ->
        val entryId = backStackEntry.arguments?.getString("entry_id") ?: throw IllegalStateException()
        ContentfulScreen(entryId, setTitle) {
            // Each linked entry is pushed as a new back stack entry, so Back returns to the page
            // that held the link.
            navController.navigate(contentfulRoute(route, it))
        }
    }
}

@Composable
private fun ContentfulScreen(
    entryId: String,
    setTitle: (String) -> Unit,
    openEntry: (String) -> Unit,
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Inside a navigation graph the view model is scoped to the back stack entry through Hilt, so
    // every pushed page keeps its own state, and anywhere else the default viewModel() lookup is
    // used.
    val viewModel: ContentfulPageViewModel = when (viewModelStoreOwner) {
        is NavBackStackEntry -> {
            val factory = HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
            ViewModelProvider(viewModelStoreOwner, factory).get(ContentfulPageViewModel::class.java)
        }
        else -> viewModel()

    }
    // Loads once per entryId; loadEntry's own state changes recompose without reloading.
    LaunchedEffect(entryId) {
        viewModel.loadEntry(entryId)
    }
    val uriHandler = LocalUriHandler.current
    // Links use the primary colour in a light theme and the secondary colour in a dark one.
    RichTextContent(
        state = viewModel.state.observeAsState(ContentfulPageViewModel.State.Loading),
        linkColor = if (MaterialTheme.colors.isLight) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
        setTitle = setTitle,
        openLink = {
            try {
                // A null result from formatUrl opens nothing, and any exception from building or
                // opening the URI is printed rather than allowed to crash the screen.
                formatUrl(it, viewModel.toteSiteUrl)?.let {
                    uriHandler.openUri(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
        openEntry = openEntry,
        refresh = {
            viewModel.loadEntry(entryId)
        }
    )
}

/**
 * Absolute URLs pass through unchanged. A path starting with "/" keeps the site URL's scheme and
 * host and takes its path, query and fragment from the link. Anything else gives null, so nothing
 * is opened.
 */
private fun formatUrl(url: String, toteSiteUrl: String): String? {
    return if (URLUtil.isValidUrl(url)) {
        url
    } else if (url.startsWith("/")) {
        val relative = Uri.parse(url)
        Uri.parse(toteSiteUrl).buildUpon().path(relative.path)
            .encodedQuery(relative.encodedQuery).encodedFragment(relative.encodedFragment).toString()
    } else {
        null
    }
}

@Composable
private fun RichTextContent(
    state: State<ContentfulPageViewModel.State>,
    linkColor: Color,
    setTitle: (String) -> Unit,
    openLink: (String) -> Unit,
    openEntry: (String) -> Unit,
    refresh: () -> Unit,
) {
    // The title is only passed up while the state is Loaded, so during loading or after an error
    // the caller keeps whatever title it already had.
    when (state.value) {
        is ContentfulPageViewModel.State.Loading -> Loading()
        is ContentfulPageViewModel.State.Loaded -> {
            // state.value is read through an interface getter, which Kotlin cannot smart-cast, so
            // the Loaded value is cast explicitly.
            val document = (state.value as ContentfulPageViewModel.State.Loaded).document
            setTitle(document.title)
            Loaded(
                document = document.text,
                linkColor = linkColor,
                openLink = openLink,
                openEntry = openEntry
            )
        }

        is ContentfulPageViewModel.State.Error -> Error(
            refresh
        )
    }
}

@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun Loaded(
    document: CDARichDocument,
    linkColor: Color,
    openLink: (String) -> Unit,
    openEntry: (String) -> Unit,
) {
    // The whole document scrolls as one column, with 8dp side padding and 16dp spacers above and
    // below.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 8.dp
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ProvideTextStyle(
            value = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onBackground
            )
        ) {
            RichDocument(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Accessibility services read this fixed text for the document, pointing users
                    // to the website.
                    text = AnnotatedString("See website for accessible version")
                },
                rootNode = document,
                linkColor = linkColor,
                openLink = openLink,
                openEntry = openEntry
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun Error(refresh: () -> Unit) {
    Box(modifier = Modifier
        .padding(16.dp)
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.error_title),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
            Text(
                text = stringResource(id = R.string.error_message),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Retry makes the same loadEntry call as the first load, so it fetches the same entry
            // id again.
            Button(onClick = refresh, modifier = Modifier.fillMaxWidth(), content = errorButtonLabel)
        }
    }
}
