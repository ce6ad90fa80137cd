/*
 * Shows a fixed, non-interactive bottom panel telling the user the conversation is no longer
 * available. It is a single centered bold line in the primary text color inside the shared bottom
 * container, with no parameters or callbacks.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun NoLongerAvailableBottomView() {
    BottomContainer(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Filling the width lets the center alignment place the text in the middle of the panel.
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build(),
            text = stringResource(R.string.conversation_no_longer_available_view_title),
        )
    }
}

/**
 * The preview needs no setup because the view takes no arguments.
 */
@Preview
@Composable
private fun Preview() {
    NoLongerAvailableBottomView()
}
