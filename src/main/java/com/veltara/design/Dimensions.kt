/*
 * Defines spacing sizes: fixed dp constants for values that never vary, and composable getters
 * that read adaptive sizes from dimension resources, so those can differ by resource
 * configuration.
 */
package com.veltara.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val const4: Dp = 4.dp
val const8: Dp = 8.dp
val const12: Dp = 12.dp
val const16: Dp = 16.dp
val const24: Dp = 24.dp
val const32: Dp = 32.dp

/**
 * Being composable, these getters can only be read during composition, and each read looks up the
 * resource again.
 */
val adaptive8: Dp @Composable get() = dimensionResource(R.dimen.adaptive_8)

val adaptive12: Dp @Composable get() = dimensionResource(R.dimen.adaptive_12)

val adaptive16: Dp @Composable get() = dimensionResource(R.dimen.adaptive_16)

val adaptive24: Dp @Composable get() = dimensionResource(R.dimen.adaptive_24)

val adaptive32: Dp @Composable get() = dimensionResource(R.dimen.adaptive_32)
