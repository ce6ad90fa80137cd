/*
 * Shows a modal bottom sheet asking the user to confirm a phone number, with a title, a subtitle
 * and confirm and decline buttons. The public function holds the sheet and its state, and the
 * private function draws the content so the preview can render it without the sheet. Three actions
 * lead to `onDismiss`: a dismiss request from the sheet, the close icon and the secondary button.
 * Only the primary button calls `onYesClick`. Neither path hides the sheet here, so the caller
 * decides whether the sheet leaves the composition.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * The opt-in is needed because `ModalBottomSheet` and `rememberModalBottomSheetState` are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedDialCodeApproveBottomSheet(
    onDismiss: () -> Unit,
    onYesClick: () -> Unit,
    phoneNumber: String
){
    // With `skipPartiallyExpanded` set to true, the sheet moves straight between hidden and fully
    // expanded and never stops at half height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // `statusBarsPadding` keeps the top of the fully expanded sheet below the status bar. The
    // white container matches the white background of the content.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = bottomSheetState,
        containerColor = Color.White,
        // No drag handle is drawn
        dragHandle = {}
    ) {
        // The close action is wrapped to call `onDismiss`, so closing from inside the sheet
        // behaves the same as swiping the sheet away or tapping outside it.
        SelectedDialCodeApproveCoreScreen(
            onCloseClick = { onDismiss() },
            onYesClick = onYesClick,
            phoneNumber = phoneNumber
        )
    }
}

/**
 * Holds the content only, without a sheet or its state. This lets `Preview` draw it directly.
 */
@Composable
private fun SelectedDialCodeApproveCoreScreen(
    onCloseClick: () -> Unit,
    onYesClick: () -> Unit,
    phoneNumber: String
){

    Column(
        modifier = Modifier.fillMaxWidth().background(color = Design.Colors.Naturals.White.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(Design.Spacing.M.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.L.dp,
                end = Design.Spacing.M.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `phoneNumber` fills the format argument of the title string. `weight(1f)` gives the
            // text all row width the icon does not use, so a long number wraps and the close icon
            // stays at the right edge.
            Text(
                text = stringResource(R.string.verify_number_select_dial_code_approve_screen_title, phoneNumber),
                modifier = Modifier.weight(1f).padding(end = Design.Spacing.M.dp),
                style = Design.StyleBuilder()
                    .size20()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // The icon is clickable, and a tap runs the same close callback as the secondary
            // button.
            Icon(
                painter = rememberVectorPainter(Icons.Default.Close),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp).clickable{
                    onCloseClick.invoke()
                },
                tint = Design.Colors.Icon.Primary.color
            )
        }
        Spacer(Modifier.size(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.verify_number_select_dial_code_approve_screen_sub_title),
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            style = Design.StyleBuilder()
                .size16()
                .weightMedium()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        Spacer(Modifier.size(Design.Spacing.M.dp))
        // The primary button is the only control that confirms the number.
        BottomContainer {
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                state = BratevoButton.State.Default,
                onClick = onYesClick,
                title = stringResource(R.string.verify_number_select_dial_code_approve_screen_positive_button_title)
            )

            Spacer(Modifier.size(Design.Spacing.M.dp))

            // The secondary button reuses `onCloseClick`, so declining is handled the same way as
            // dismissing the sheet.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.Regular,
                state = BratevoButton.State.Default,
                onClick = onCloseClick,
                title = stringResource(R.string.verify_number_select_dial_code_approve_screen_negative_button_title)
            )
        }
    }
}

/**
 * Renders the content in light and dark themes with empty callbacks and a sample number.
 */
@PreviewLightDark
@Composable
private fun Preview(){
    SelectedDialCodeApproveCoreScreen(
        onCloseClick = { },
        onYesClick = { },
        phoneNumber = "+90 5550001234"
    )
}
