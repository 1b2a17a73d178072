// Stand-in for com.google.android.material:compose-theme-adapter (not served for Compose 1.7):
// MdcTheme as a plain MaterialTheme wrapper, without reading the view theme's attributes.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MdcTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
