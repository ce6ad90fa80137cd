/*
 * Shows a full-screen, centered placeholder telling the user that contacts access is missing. It
 * stacks an image, a title, an explanation, a tappable settings link and a small info note. The
 * single callback is the only action: tapping the link text invokes it, and the caller decides
 * what opening settings means. All spacing, sizes, colors and text styles come from Design tokens,
 * so changing a token restyles this screen along with anything else that uses it.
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
 * Stateless: it reads no permission state itself, so the caller chooses when to show or hide it.
 */
@Composable
fun NoAccessContactsView(
    onOpenSettingsClicked: () -> Unit
) {
    // fillMaxSize with Center arrangement centers the whole stack vertically, and the horizontal
    // padding keeps long localized text away from the screen edges.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = Design.Spacing.L.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.no_access_contacts_logo),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.X2Large.dp)
        )

        Spacer(Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.call_contacts_tab_ask_no_access_view_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )

        Spacer(Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.call_contacts_tab_ask_no_access_view_message),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )

        Spacer(Modifier.height(Design.Spacing.ML.dp))

        // Only this text is clickable, and its touch area is just the text bounds rather than a
        // full-width button.
        Text(
            text = stringResource(R.string.call_contacts_tab_ask_no_access_view_button),
            modifier = Modifier
                .clickable { onOpenSettingsClicked() },
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .alignCenter()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))

        // The row adds its own horizontal padding on top of the column's padding, which narrows
        // the info note further than the text above it.
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tinted with the secondary icon color to match the secondary text beside it.
            Icon(
                painter = painterResource(R.drawable.info_circle_custom),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Secondary.color
            )

            Spacer(Modifier.width(Design.Spacing.S.dp))

            Text(
                text = stringResource(
                    R.string.call_contacts_tab_ask_no_access_view_sub_message
                ),
                style = Design.StyleBuilder()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .size12()
                    .alignCenter()
                    .build()
            )
        }
    }
}

/**
 * Passes an empty lambda so the preview renders without triggering any action.
 */
@Preview
@Composable
fun NoAccessContactsViewPreview() {
    NoAccessContactsView(onOpenSettingsClicked = {})
}
