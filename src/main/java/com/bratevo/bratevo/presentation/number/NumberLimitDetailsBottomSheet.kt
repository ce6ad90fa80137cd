/*
 * Shows a full-height modal bottom sheet that explains the number limit, with a header, a body
 * text and an OK button. NumberLimitDetailsBottomSheet handles the system-bar insets, the sheet
 * state and dismissal. It hands the visible layout to NumberLimitDetailsContent, which the preview
 * renders on its own. The outside dismiss request, the header close control and the OK button all
 * call the same onDismiss callback. The caller decides whether the sheet stays in composition.
 */
package com.bratevo.bratevo.presentation.number

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberLimitDetailsBottomSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion instead of
    // stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        // The sheet header already provides the close control
        dragHandle = {}
    ) {
        NumberLimitDetailsContent(onDismiss = onDismiss)
    }
}

@Composable
internal fun NumberLimitDetailsContent(onDismiss: () -> Unit) {
    // The background repeats the sheet's containerColor, so the content has the same surface when
    // it is drawn outside the sheet, as in the preview below.
    Column(
        modifier = Modifier.fillMaxWidth().background(color = Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title reuses the string resource of NumberLimitReachedDialog's title, so both
        // screens name the limit the same way.
        BratevoBottomSheetHeader(
            onCloseClick = onDismiss,
            title = stringResource(R.string.number_limit_reached_dialog_title),
            spacing = Design.Spacing.S
        )

        // Top padding L separates the body from the header. Bottom padding S leaves a small gap
        // before the button container.
        Text(
            text = stringResource(R.string.number_limit_details_dialog_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.L.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.S.dp
                ),
            style = Design.StyleBuilder()
                .size18()
                .weightRegular()
                .heightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )

        // Horizontal padding M matches the body text's start and end padding, so the full-width
        // button lines up with the text edges.
        BottomContainer(horizontalPadding = Design.Spacing.M) {
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                onClick = onDismiss,
                title = stringResource(R.string.okay_label)
            )
        }
    }
}

/**
 * Previews only the content, without the modal sheet wrapper or its state.
 */
@Composable
@Preview
private fun Preview() = BratevoPreview {
    NumberLimitDetailsContent(
        onDismiss = {}
    )
}
