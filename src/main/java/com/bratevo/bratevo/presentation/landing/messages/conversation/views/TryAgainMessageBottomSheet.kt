/*
 * Shows a modal bottom sheet telling the user a message was not sent, and offers to retry or
 * cancel. The public TryAgainMessageBottomSheet wraps the private TryAgainMessageCoreScreen in a
 * ModalBottomSheet and passes two callbacks into it. The core screen holds no state. It only lays
 * out a header, a description, a divider and two buttons. Neither composable hides the sheet
 * itself, so whether it stays on screen after a button press depends on how the caller reacts to
 * the callbacks.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Back presses, outside taps and swipe-down dismissal all reach onDismiss through
 * onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TryAgainMessageBottomSheet(
    onDismiss: () -> Unit,
    onTryAgain: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        // No drag handle is shown
        dragHandle = {},
    ) {
        // onDismiss is passed as the core screen's onCancel, so the header close icon and the
        // Cancel button call the same callback as dismissing the sheet.
        TryAgainMessageCoreScreen({ onTryAgain() }, onDismiss)
    }
}

@Composable
private fun TryAgainMessageCoreScreen(
    onTryAgain: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BratevoBottomSheetHeader(
            onCloseClick = { onCancel() },
            title = stringResource(R.string.message_was_not_sent_bottom_sheet_title),
            spacing = Design.Spacing.S,
        )
        Text(
            text = stringResource(R.string.message_was_not_sent_bottom_sheet_desc),
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            style = Design.StyleBuilder()
                .size16()
                .weightMedium()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        // A large gap keeps the description text clear of the divider line below it.
        Spacer(Modifier.size(Design.Spacing.L.dp))
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        )
        // The container's own divider is turned off because a HorizontalDivider is already drawn
        // just above it.
        BottomContainer(
            isDividerVisible = false,
        ) {
            // Try again comes first as the primary action, with Cancel below it as the secondary
            // action and a medium spacer between them.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                state = BratevoButton.State.Default,
                title = stringResource(R.string.no_internet_view_try_again_button),
                onClick = onTryAgain
            )
            Spacer(Modifier.size(Design.Spacing.M.dp))
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.Regular,
                state = BratevoButton.State.Default,
                title = stringResource(R.string.ui2_general_cancel),
                onClick = onCancel
            )
        }
    }
}

/**
 * Previews only the inner content with no-op callbacks, so no bottom sheet or sheet state is
 * involved.
 */
@Preview
@Composable
private fun Preview() {
    TryAgainMessageCoreScreen({}, {})
}
