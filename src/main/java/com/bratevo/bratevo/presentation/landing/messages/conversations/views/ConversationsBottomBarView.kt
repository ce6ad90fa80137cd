/*
 * Renders a full-width rounded card that the user can tap. A weighted column stacks a messages
 * icon, a bold title and a smaller tertiary-coloured description, and a right chevron sits after
 * it. Every tap anywhere on the card goes to the single onClick callback, and the composable holds
 * no state of its own.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.icons.MessagesActive
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ConversationsBottomBarView(onClick: () -> Unit) {
    // Modifier order matters here: the first padding acts as an outer margin, clip then shapes the
    // ripple from clickable and the background fill to the rounded corners, and the last padding
    // insets the content inside the coloured area; swapping clip and clickable would let the
    // ripple spill past the corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .clickable(onClick = onClick)
            .background(Design.Colors.Surface.Contrast.Light.color)
            .padding(Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the spacer and chevron, so
        // long strings wrap inside it instead of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the two texts.
            Image(
                imageVector = Icons.MessagesActive,
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Text(
                text = stringResource(id = R.string.conversations_screen_how_messages_work_title),
                modifier = Modifier.fillMaxWidth(),
                style = Design
                    .StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

            Text(
                text = stringResource(id = R.string.conversations_screen_how_messages_work_desc),
                modifier = Modifier.fillMaxWidth(),
                style = Design
                    .StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
        }

        // The spacer sits inside a Row, so the square size only adds an M-sized horizontal gap
        // between the text and the chevron.
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        // The chevron has no click handler of its own; taps on it reach the row's clickable.
        BratevoIcon(
            iconSize = Design.IconSize.Small,
            tintColor = Design.Colors.Icon.Tertiary,
            resource = R.drawable.chevron_right,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // Uses a no-op callback so the card can be rendered in the IDE preview without a screen behind
    // it.
    ConversationsBottomBarView(onClick = {})
}
