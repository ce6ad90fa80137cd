/*
 * Shows a modal bottom sheet offering ways to message, with two full-width action buttons pinned
 * at the bottom. WaysToMessageBottomSheet hosts the sheet and adds the view model calls to each
 * button click. WaysToMessageCoreScreen takes only callbacks and draws the toolbar, list and
 * buttons. Closing through the toolbar button and dismissing the sheet both end in the caller's
 * onDismiss.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Passing true to rememberModalBottomSheetState skips the partially expanded state, so the sheet
 * opens fully expanded. The view model comes from Hilt, so callers and previews need not supply
 * one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaysToMessageBottomSheet(
    onDismiss: () -> Unit,
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
    viewModel: WaysToMessageViewModel = hiltViewModel()
) {
    // statusBarsPadding keeps the expanded sheet below the status bar. Swiping the sheet down or
    // tapping outside it calls onDismiss through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = rememberModalBottomSheetState(true),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        containerColor = Color.White
    ) {
        // Each click lambda calls the view model before the caller's callback, so the event is
        // sent even if that callback navigates away from this screen.
        WaysToMessageCoreScreen(
            onCloseClick = onDismiss,
            onGetABratevoNumberClick = {
                viewModel.sendGetANumberClickedEvent()
                onGetABratevoNumberClick()
            },
            onVerifyMyNumberClick = {
                viewModel.sendVerifyNumberClickedEvent()
                onVerifyMyNumberClick()
            }
        )
    }
}

/**
 * Holds no state and no view model, so the preview can render it with no-op callbacks.
 */
@Composable
private fun WaysToMessageCoreScreen(
    onCloseClick: () -> Unit,
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit
) {
    // Scaffold keeps the toolbar at the top and the buttons at the bottom. innerPadding stops the
    // list from being drawn under either bar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },
        bottomBar = {
            BottomContainer(modifier = Modifier.fillMaxWidth()) {
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    onClick = onGetABratevoNumberClick,
                    title = stringResource(id = R.string.general_get_a_bratevo_number_button)
                )

                // Keeps the two stacked buttons apart by the design system's small spacing.
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Secondary,
                    size = BratevoButton.Size.Regular,
                    onClick = onVerifyMyNumberClick,
                    title = stringResource(id = R.string.general_verify_my_number_button)
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            WaysToMessageList(onListItemClick = {})
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders only the content, without the sheet container or a Hilt view model.
    WaysToMessageCoreScreen(onGetABratevoNumberClick = {}, onCloseClick = {}, onVerifyMyNumberClick = {})
}
