/*
 * Renders one row of the address look-up list as a Compose lazy-list item. The class itself is the
 * item-content lambda, so the list calls it with each index. It looks up that entry in the list it
 * holds, shows the entry's text and description, and reports a tap through the selection callback.
 */
package com.veltara.authentication.registration.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltara.design.divider

/**
 * Address item content displayed by the automated address look-up
 */
internal class AddressItemContent(
    private val items: List<AddressViewData>,
    private val addressSelected: (address: AddressViewData) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if the index is outside the list, so the item count given to the lazy list must
        // match this list's size.
        val address = items[index]

        Column(
            modifier = Modifier
                .clickable {
                    // Passes the whole entry captured for this row, not its index, to the
                    // selection callback.
                    addressSelected.invoke(address)
                }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top and bottom 4dp spacers sit inside the clickable column, so the padding is
            // also part of the tap area.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = address.text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onBackground
            )
            // The caption style sets the description apart from the main address text above it.
            Text(
                text = address.description,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // This 1dp divider lies outside the clickable column, so it does not react to taps. It is
        // drawn under every row, including the last.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.divider)
        )
    }
}
