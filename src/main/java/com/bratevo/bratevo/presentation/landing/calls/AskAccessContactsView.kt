/*
 * Renders a centered prompt asking the user to allow contacts access, made of an illustration, a
 * bold title, a secondary message, a tappable action text and a small note with an info icon. The
 * only interaction is the action text, which calls the onAllowClicked callback supplied by the
 * caller. The view holds no state and requests no permission itself. A preview renders it with an
 * empty callback.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless: all text comes from string resources and all styling from Design, so the callback is
 * the only input.
 */
@Composable
fun AskAccessContactsView(
    onAllowClicked: () -> Unit
) {
    // fillMaxSize with centered arrangement puts the whole group in the middle of the available
    // space, and the horizontal L padding keeps the centered text away from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Design.Spacing.L.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and the title carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.allow_contact_access_logo),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.X2Large.dp)
        )
        // Small S gaps keep the title and message together as one block. The larger ML gaps below
        // set apart the action and the note.
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.call_contacts_tab_ask_access_view_title),
            style = Design
                .StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.call_contacts_tab_ask_access_view_message),
            style = Design
                .StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))
        // The action is a styled Text made clickable rather than a Button, so its touch area is
        // only the bounds of the text.
        Text(
            text = stringResource(id = R.string.call_contacts_tab_ask_access_view_button),
            modifier = Modifier
                .clickable {
                    // Runs on every tap. Repeated taps call it again, because nothing here guards
                    // against that.
                    onAllowClicked()
                },
            style = Design
                .StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))
        // The Row adds its own L padding on top of the Column's, so the note is inset about twice
        // as far from the edges as the content above it.
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no description, since the text next to it carries the message.
            Icon(
                painter = painterResource(id = R.drawable.info_circle_custom),
                contentDescription = null,
                modifier = Modifier
                    .size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Secondary.color
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = stringResource(id = R.string.call_contacts_tab_ask_access_view_sub_message),
                style = Design
                    .StyleBuilder()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Secondary)
                    .size12()
                    .alignCenter()
                    .build()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AskAccessContactsViewPreview() {
    // The trailing lambda supplies a no-op callback, so tapping the action in the preview does
    // nothing.
    AskAccessContactsView {}
}
