/*
 * Shows a centred two-line placeholder for an empty list: a bold size-16 title in the secondary
 * text colour above a size-14 description in the tertiary colour, with an XS gap between them.
 * Both texts come from string resource ids that default to the common empty-list title and
 * message.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Both parameters must be string resource ids, because stringResource throws when it is given an
 * id that does not exist.
 */
@Composable
fun EmptyListView(
    titleId: Int = R.string.ui2_common_empty_list_view_title,
    descriptionId: Int = R.string.ui2_common_empty_list_view_message
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each Text also centres its own lines, so a title that wraps onto more than one line
        // stays centred.
        Text(
            text = stringResource(titleId),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
        Text(
            text = stringResource(descriptionId),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size14()
                .setColor(Design.Colors.Text.Tertiary)
                .alignCenter()
                .build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Uses the default ids, so it shows the common empty-list texts.
    EmptyListView()
}
