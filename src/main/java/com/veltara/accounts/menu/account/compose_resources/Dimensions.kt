/*
 * Exposes the standard padding dimension resource as a Dp, readable only from composable code.
 */
package com.veltara.accounts.menu.account.compose_resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.veltara.accounts.R

val standardPadding: Dp
    @Composable get() = dimensionResource(id = R.dimen.standard_padding)
