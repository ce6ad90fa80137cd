/*
 * Shows a centered empty-state prompt asking for access to contacts, with one button and an info
 * note below it, and a preview that renders it on the regular surface color.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.theme.Design

/**
 * The view holds no state of its own; onClick goes unchanged to the empty state's button, so the
 * caller alone decides what a tap does.
 */
@Composable
fun ContactPermissionView(
    onClick:() -> Unit
) {
    // Fills the available space with horizontal padding of Design.Spacing.M, so the empty state
    // sits centered in both directions.
    Box(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = Design.Spacing.M.dp),
        contentAlignment = Alignment.Center
    ) {
        // All four texts come from string resources, so they follow the device locale.
        BratevoEmptyState(
            title = stringResource(R.string.new_message_screen_contact_access_title),
            description = stringResource(R.string.new_message_screen_contact_access_desc),
            iconResource = R.drawable.users_01,
            buttonConfiguration = BratevoEmptyState.ButtonConfiguration(
                title = stringResource(R.string.new_message_screen_contact_access_button),
                onClick = onClick
            ),
            inlineMessage = BratevoInlineMessage.Message.Default(
                message = stringResource(R.string.new_message_screen_contact_access_info)
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview wraps the view in a full-width column, and a tap on its button does nothing.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContactPermissionView(
            onClick = {}
        )
    }
}
