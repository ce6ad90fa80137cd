/*
 * Shows a modal bottom sheet with a lock image, the end-to-end encryption title and label, and an
 * OK button. The public composable only sets up the sheet and hands its content to the private
 * core, which lays out the toolbar, image, texts and button. One onDismiss callback is wired to
 * the sheet's dismiss request, the toolbar close button and the OK button. Nothing here hides the
 * sheet by itself, so the caller decides when to stop showing it. The preview renders the core
 * alone, without the sheet.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EndToEndInfoBottomSheet(onDismiss: () -> Unit) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop when it is dragged.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = state,
        containerColor = Design.Colors.Surface.Regular.color,
        // The toolbar inside the sheet replaces the default drag handle
        dragHandle = {},
        content = {
            EndToEndInfoBottomSheetCore(
                onDismiss = onDismiss,
            )
        },
    )
}

@Composable
private fun EndToEndInfoBottomSheetCore(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toolbar gets a zero top inset because the sheet's status bar padding already handles
        // that space, so it is not added twice.
        BratevoToolbar(
            backgroundColor = Design.Colors.Surface.Regular,
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onDismiss),
            windowInsets = WindowInsets(top = 0),
        )

        Column(modifier = Modifier.padding(horizontal = Design.Spacing.M.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // A null content description marks the lock image as decorative, since the title below
            // states the meaning.
            Image(
                painter = painterResource(id = R.drawable.encrypted_lock),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.XLarge.dp),
            )

            Text(
                text = stringResource(id = R.string.e2e_encryption_bottom_sheet_title),
                style = Design.StyleBuilder().size32().weightBold().heightXLarge().alignCenter().setColor(
                    Design.Colors.Text.Primary,
                ).build(),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            Text(
                text = stringResource(id = R.string.e2e_encryption_bottom_sheet_label),
                style = Design.StyleBuilder().size18().weightRegular().heightRegular()
                    .alignCenter().setColor(Design.Colors.Text.Tertiary).build(),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // OK, the close button and a swipe-down all call the same onDismiss, so each leads to
            // the same result for the caller.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                size = BratevoButton.Size.Regular,
                onClick = onDismiss,
                title = stringResource(id = R.string.okay_label),
            )
            // This trailing spacer keeps the button clear of the sheet's bottom edge.
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The core is previewed without ModalBottomSheet, which needs a host window to show.
    EndToEndInfoBottomSheetCore(onDismiss = {})
}
