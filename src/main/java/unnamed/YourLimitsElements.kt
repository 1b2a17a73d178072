package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltara.accounts.R
import com.veltara.accounts.menu.account.compose_resources.standardPadding

/**
 * The heading column spans the full width with standardPadding at the sides and no vertical
 * padding.
 */
val `lambda-1` = @Composable {
		Column(
			modifier = Modifier.fillMaxWidth().padding(horizontal = standardPadding, vertical = 0.dp), 
			verticalArrangement = Arrangement.Top, 
			horizontalAlignment = Alignment.Start) {
			// Half of standardPadding separates the heading from whatever sits above it.
			Spacer(modifier = Modifier.size(standardPadding / 2))
			Text(
				text = stringResource(R.string.tac_account_limits_heading), 
				modifier = androidx.compose.ui.Modifier.then(Modifier), 
				textAlign = TextAlign.Left, 
				style = MaterialTheme.typography.subtitle1, 
				softWrap = true)
		}
	}

val `lambda-2` = @Composable {
			Row(
				modifier = androidx.compose.ui.Modifier.then(Modifier), 
				verticalAlignment = Alignment.CenterVertically, 
				horizontalArrangement = Arrangement.Start) {
				Text(
					text = stringResource(R.string.tac_account_limits_customer_care_link), 
					modifier = androidx.compose.ui.Modifier.then(Modifier).padding(horizontal = standardPadding, vertical = standardPadding / 2), 
					color = MaterialTheme.colors.primary, 
					style = MaterialTheme.typography.body2)
			}
		}
