/*
 * Draws the conversations screen's top app bar with an empty title. Two flags choose what its
 * action slot shows: an error badge when the Linphone service is unavailable, the rates button
 * with info and new-message icons when the service is available and no error exists, and nothing
 * otherwise. The previews cover all four flag combinations.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.RatesButton
import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ConversationsToolbar(
	onInfoClick: () -> Unit,
	onNewMessageClick: () -> Unit,
	onRatesClick: () -> Unit,
	isLinphoneServiceAvailable: Boolean,
	isErrorExist: Boolean
) {
	CenterAlignedTopAppBar(
		colors = TopAppBarDefaults.topAppBarColors(containerColor = Design.Colors.Surface.Regular.color),
		title = {},
		actions = {
			if (!isLinphoneServiceAvailable) {
				// The box fills the action slot and centers the badge in it.
				Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
					BratevoBadge(
						imageConfiguration = BratevoBadge.ImageConfiguration(R.drawable.alert_circle),
						type = BratevoBadge.Type.Error,
						title = stringResource(id = R.string.general_no_service),
						size = BratevoBadge.Size.Large
					)
				}
			} else if (!isErrorExist) {
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					RatesButton(onClick = { onRatesClick() })
					Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
					// Because clickable comes before padding, the padding is part of the tappable
					// area.
					Box(
						modifier = Modifier
							.clickable { onInfoClick() }
							.padding(Design.Spacing.S.dp),
						contentAlignment = Alignment.Center
					) { BratevoIcon(resource = R.drawable.info_circle_custom) }
					Box(
						modifier = Modifier
							.clickable { onNewMessageClick() }
							.padding(Design.Spacing.S.dp),
						contentAlignment = Alignment.Center
					) { BratevoIcon(resource = R.drawable.edit_05) }
					// The trailing spacer keeps the edit icon from touching the bar's end edge.
					Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
				}
			}
		}
	)
}

@Composable
@Preview
private fun Default_Preview() {
	// The arguments are info, new message and rates callbacks, then service availability and error
	// flag.
	ConversationsToolbar({}, {}, {}, true, false)
}

@Composable
@Preview
private fun No_Service_Preview() {
	ConversationsToolbar({}, {}, {}, false, false)
}

@Composable
@Preview
private fun Error_No_Service_Preview() {
	ConversationsToolbar({}, {}, {}, false, true)
}

@Composable
@Preview
private fun Error_Default_Preview() {
	// This preview renders a bar with no actions.
	ConversationsToolbar({}, {}, {}, true, true)
}
