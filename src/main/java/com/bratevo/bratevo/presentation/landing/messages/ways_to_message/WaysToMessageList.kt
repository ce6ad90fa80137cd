/*
 * Renders a fixed, stateless list whose strings all come from resources. The ways are a hard-coded
 * list of title and description pairs. Order is the contract with the caller: a click reports only
 * the position, 0 for the first pair and 1 for the second, never the resource ids.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * The ways a user can message: the sheet's title and description, then one row per way (a Bratevo
 * number, or a verified own number). [onListItemClick] gets the row's index.
 */
@Composable
fun WaysToMessageList(
    onListItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each pair is a title resource followed by a description resource. Appending a pair adds a
    // row and leaves existing indices alone. Reordering the pairs changes what each index means to
    // onListItemClick.
    val ways = listOf(
        R.string.ways_to_message_bottom_sheet_bratevo_numbers_title to R.string.ways_to_message_bottom_sheet_bratevo_numbers_desc,
        R.string.ways_to_message_bottom_sheet_verified_number_title to R.string.ways_to_message_bottom_sheet_verified_number_desc,
    )
    Column(modifier = modifier.padding(horizontal = Design.Spacing.M.dp)) {
        Text(
            text = stringResource(R.string.ways_to_message_bottom_sheet_title),
            style = Design.StyleBuilder().size24().weightBold().setColor(Design.Colors.Text.Primary).build(),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.ways_to_message_bottom_sheet_desc),
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build(),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        // The index from forEachIndexed is the value the click passes on. The destructured pair
        // supplies the row's two strings.
        ways.forEachIndexed { index, (titleRes, descRes) ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onListItemClick(index) }
                    .padding(vertical = Design.Spacing.SM.dp),
            ) {
                Text(
                    text = stringResource(titleRes),
                    style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Text(
                    text = stringResource(descRes),
                    style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build(),
                )
            }
            // Dividers go only between rows. With two ways, one divider follows index 0 and none
            // follows index 1, which is lastIndex.
            if (index < ways.lastIndex) {
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color,
                )
            }
        }
    }
}
