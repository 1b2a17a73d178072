/*
 * Shows a top bar with a back button above a nested navigation host that at once opens a
 * Contentful-backed page for the given entryId. The "root" destination has no UI and only
 * redirects to the route built by contentfulRoute, removing itself from the back stack on the way.
 * The lambda passed to contentfulSection writes the string it receives into title, which the top
 * bar reads, so the bar text follows the shown page.
 */
package com.veltara.authentication.registration.join

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.veltara.contentfulpage.contentfulRoute
import com.veltara.contentfulpage.contentfulSection

@Composable
fun TermsAndConditionsScreen(entryId: String, close: () -> Unit) {
    // Starts empty, so the bar shows no text until the content section supplies a title; remember
    // keeps the value across recompositions.
    val title = remember { mutableStateOf("") }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(title.value, color = MaterialTheme.colors.onBackground) },
            navigationIcon = {
                IconButton(onClick = close) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            },
            backgroundColor = MaterialTheme.colors.background
        )
        // The controller is remembered, so the back stack survives recomposition of this screen.
        val navController = rememberNavController()

        NavHost(navController = navController, startDestination = "root") {
            composable(route = "root") {
                // Keyed on Unit, the effect runs once while root is composed, so recomposition
                // does not trigger the redirect again.
                LaunchedEffect(Unit) {
                    navController.navigate(contentfulRoute("contentful", entryId)) {
                        popUpTo(navController.graph.startDestinationId) { inclusive = true } // root is only a placeholder; drop it from the back stack
                    }
                }
            }

            // The name "contentful" must match the one passed to contentfulRoute above, or the
            // redirect finds no destination.
            contentfulSection(navController, "contentful") {
                title.value = it
            }
        }
    }
}
