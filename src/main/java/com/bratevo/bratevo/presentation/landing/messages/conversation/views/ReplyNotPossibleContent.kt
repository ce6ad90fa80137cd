/*
 * Shows a centered title and description saying a reply is not possible, in secondary and tertiary
 * text colors, separated by an extra-small gap.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ReplyNotPossibleContent() {
    // fillMaxWidth lets alignCenter center the text across the full width instead of within its
    // own measured width.
    Text(
        text = stringResource(R.string.conversation_reply_not_possible_title),
        modifier = Modifier.fillMaxWidth(),
        style = Design.StyleBuilder()
            .size14()
            .weightBold()
            .setColor(Design.Colors.Text.Secondary)
            .alignCenter()
            .build()
    )
    // The XS spacer sets the gap between the title and the description.
    Spacer(Modifier.size(Design.Spacing.XS.dp))
    // Medium weight and tertiary color make the description lighter than the bold title.
    Text(
        text = stringResource(R.string.conversation_reply_not_possible_desc),
        modifier = Modifier.fillMaxWidth(),
        style = Design.StyleBuilder()
            .size14()
            .weightMedium()
            .setColor(Design.Colors.Text.Tertiary)
            .alignCenter()
            .build()
    )
}
