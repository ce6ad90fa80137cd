package com.bratevo.bratevo.presentation.landing.messages.how_work

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

// ── Entry point ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowMessagesWorkBottomSheet(
    onDismiss: () -> Unit,
) {
    // Opens straight to full height; the sheet never rests half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Status bar padding keeps the sheet below the status bar, and the empty drag handle draws no
    // grab bar at the top.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {},
    ) {
        // The back button reuses the swipe and back-press callback, so the caller must drop the
        // sheet from composition in both cases.
        HowMessagesWorkCoreScreen(onCloseClick = onDismiss)
    }
}

// ── Core ───────────────────────────────────────────────────────────────────────

@Composable
private fun HowMessagesWorkCoreScreen(
    onCloseClick: () -> Unit,
) {
    // Matches the sheet's container colour so the toolbar area shows no seam.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(R.string.how_messages_work_bottom_sheet_title)
                ),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onCloseClick)
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
    }
}

// ── Previews ───────────────────────────────────────────────────────────────────

@Composable
private fun Preview() {
    // Renders without the sheet wrapper, so no sheet state is needed.
    HowMessagesWorkCoreScreen(onCloseClick = {})
}
