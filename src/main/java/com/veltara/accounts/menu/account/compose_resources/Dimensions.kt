package com.veltara.accounts.menu.account.compose_resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.veltara.accounts.R

/**
 * Composable only: reads the standard_padding dimension resource for the current configuration.
 */
@Composable
fun getStandardPadding(): Dp = dimensionResource(id = R.dimen.standard_padding)
