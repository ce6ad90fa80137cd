/*
 * Shows a centred empty-state message, with a clipboard icon and a title and description from
 * string resources, for when there are no contacts to list. A light/dark preview renders it on the
 * regular surface colour.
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmptyContactsView() {
    // The Box fills all the space its parent allows and centres its child, so the message sits in
    // the middle of that area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The horizontal padding keeps the title and description off the side edges.
        BratevoEmptyState(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            iconResource = R.drawable.clipboard_x,
            title = stringResource(id = R.string.new_message_screen_empty_state_title),
            description = stringResource(id = R.string.new_message_screen_empty_state_desc)
        )
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    // The Column gives the preview the surface background, so the view can be checked against it
    // in both themes.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmptyContactsView()
    }
}
