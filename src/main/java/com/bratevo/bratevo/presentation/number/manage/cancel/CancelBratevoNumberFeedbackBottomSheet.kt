/*
 * Shows a full-height modal bottom sheet that asks why a number is being cancelled, with four
 * radio options and a submit button. The public composable holds the chosen reason as remembered
 * state and passes it to a stateless core screen. The core screen draws a header, a description,
 * one row per option and the button, and sends row taps back up through onItemSelected. Submitting
 * calls onRemove with the chosen reason, and the button is styled passive until a reason exists.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.CancelBratevoNumberReason
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelBratevoNumberFeedbackBottomSheet(
    onDismiss: () -> Unit,
    onRemove: (CancelBratevoNumberReason) -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The explicit nullable type is needed because mutableStateOf(null) alone would infer
    // Nothing?. Starting at null means no option is selected when the sheet first appears, and
    // remember keeps the choice across recompositions.
    var reason: CancelBratevoNumberReason? by remember {
        mutableStateOf(null)
    }

    // Swiping the sheet down or tapping outside it calls the same onDismiss as the header's close
    // control, so both exits reach the caller the same way.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        containerColor = Color.White,
        // The header supplies its own close control, so no drag handle is drawn
        dragHandle = {},
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The submit lambda does nothing while reason is null, so onRemove can only receive a real
        // choice, however the passive button treats clicks. The active flag and the selected row
        // both come from the same state, so they cannot disagree.
        CancelBratevoNumberFeedbackCoreScreen(
            onCloseClick = onDismiss,
            onSubmitFeedbackClick = {
                reason?.let { onRemove(it) }
            },
            onItemSelected = { reason = it },
            isFeedbackButtonActive = reason != null,
            selectedReason = reason
        )
    }
}

@Composable
private fun CancelBratevoNumberFeedbackCoreScreen(
    onCloseClick: () -> Unit,
    onSubmitFeedbackClick: () -> Unit,
    onItemSelected: (CancelBratevoNumberReason) -> Unit,
    isFeedbackButtonActive: Boolean,
    selectedReason: CancelBratevoNumberReason?
) {
    // mapOf keeps insertion order, so the rows appear in the order listed here. The map is rebuilt
    // on each recomposition because stringResource must be called from composable code.
    val options: Map<CancelBratevoNumberReason, String> = mapOf(
        CancelBratevoNumberReason.NO_LONGER_NEED to stringResource(R.string.cancel_bratevo_number_feedback_screen_option_1),
        CancelBratevoNumberReason.TOO_EXPENSIVE to stringResource(R.string.cancel_bratevo_number_feedback_screen_option_2),
        CancelBratevoNumberReason.SERVICE_QUALITY_NOT_RELIABLE to stringResource(R.string.cancel_bratevo_number_feedback_screen_option_3),
        CancelBratevoNumberReason.SWITCHING_TO_DIFFERENT_APP to stringResource(R.string.cancel_bratevo_number_feedback_screen_option_4)
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BratevoBottomSheetHeader(
            onCloseClick = onCloseClick,
            title = stringResource(R.string.remove_verified_number_feedback_screen_title)
        )
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
        Text(
            text = stringResource(R.string.cancel_bratevo_number_feedback_screen_description),
            modifier = Modifier.padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.L.dp
            ),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .build()

        )
        Column(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.L.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A row shows as selected when its key equals selectedReason. For example,
            // TOO_EXPENSIVE marks only the second row, and null marks none.
            options.forEach { (reason, description) ->
                ItemView(isSelected = reason == selectedReason, title = description) {
                    // Tapping the row that is already selected writes the same value again, so the
                    // selection does not change.
                    onItemSelected(reason)
                }
            }
        }
        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        BottomContainer(
            isDividerVisible = false,
            horizontalPadding = Design.Spacing.M
        ) {
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                state = if (isFeedbackButtonActive) BratevoButton.State.Default else BratevoButton.State.Passive,
                size = BratevoButton.Size.Regular,
                type = BratevoButton.Type.Primary,
                onClick = onSubmitFeedbackClick,
                title = stringResource(R.string.cancel_bratevo_number_feedback_screen_button)
            )
        }
    }
}

@Composable
private fun ItemView(
    isSelected: Boolean,
    title: String,
    onSelected: () -> Unit
) {
    // The click handler sits on the whole row, so tapping the label selects the option as well as
    // tapping the circle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelected),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                unselectedColor = Design.Colors.Stroke.Gray.Regular.color
            )
        )
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Text(
            text = title,
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview has TOO_EXPENSIVE selected but the button passive, which shows the selected row
    // styling and the passive button together.
    CancelBratevoNumberFeedbackCoreScreen(
        onCloseClick = {},
        onSubmitFeedbackClick = {},
        onItemSelected = {},
        isFeedbackButtonActive = false,
        selectedReason = CancelBratevoNumberReason.TOO_EXPENSIVE
    )
}
