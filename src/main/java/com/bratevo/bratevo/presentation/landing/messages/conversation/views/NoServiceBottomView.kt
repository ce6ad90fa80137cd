/*
 * Shows a fixed bottom panel with one centered bold line saying the conversation has no service.
 * It takes no input and offers no action.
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
fun NoServiceBottomView() {
    BottomContainer(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Unlike the no-longer-available view, this Text has no width modifier, so its size
        // follows the container's defaults.
        Text(
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build(),
            text = stringResource(R.string.conversation_no_service_view_title),
        )
    }
}

/**
 * Renders the panel in the IDE preview with no arguments.
 */
@Preview
@Composable
private fun Preview() {
    NoServiceBottomView()
}
