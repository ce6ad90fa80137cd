/*
 * Renders one tappable row in the new-message list for the current search text, built as a column
 * holding an avatar-and-text row above an indented divider, and passes that text back through
 * onClick when tapped. A private preview shows it with sample text.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageItemUiModel
import com.bratevo.bratevo.ui.component.BratevoAvatar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ContactListItemOngoingSearch(
    modifier: Modifier = Modifier,
    model: NewMessageItemUiModel.OngoingSearch,
    onClick: (searchText: String) -> Unit
) {
    // The click handler sits on the outer column, so a tap on the avatar, the text or the divider
    // area reports model.text.
    Column(modifier = modifier.clickable { onClick(model.text) }) {
        Row(
            modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar type is fixed and takes nothing from the model, so these rows differ only
            // in their text.
            BratevoAvatar(type = BratevoAvatar.Type.Unidentified, size = BratevoAvatar.Size.Small)
            Spacer(Modifier.size(Design.Spacing.SM.dp))
            Text(
                text = model.text,
                style = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary).build()
            )
        }
        // Start padding of L plus XL spacing indents the divider instead of running it the full
        // width.
        HorizontalDivider(
            modifier = Modifier.padding(start = Design.Spacing.L.dp + Design.Spacing.XL.dp),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // The surface background shows the row against that color in the preview.
    Column(modifier = Modifier.fillMaxWidth().background(Design.Colors.Surface.Regular.color)) {
        ContactListItemOngoingSearch(
            modifier = Modifier.fillMaxWidth(),
            model = NewMessageItemUiModel.OngoingSearch(
                "search"
            ),
            onClick = {}
        )
    }
}
