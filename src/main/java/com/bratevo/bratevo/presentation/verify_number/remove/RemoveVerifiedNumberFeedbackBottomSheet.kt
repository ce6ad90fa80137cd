/*
 * Shows a modal bottom sheet that asks why the user is removing a verified number and reports the
 * chosen reason. The public composable owns the only state, the selected reason, and passes it
 * down to a stateless core screen along with callbacks that change or submit it. The core screen
 * shows one radio row per reason and a submit button that turns active once a reason is picked.
 * Tapping a row stores that reason, and submitting hands it to onRemove. Closing the sheet by any
 * route calls onDismiss instead.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.VerifyNumberRemoveReason
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoveVerifiedNumberFeedbackBottomSheet(
    onDismiss: () -> Unit,
    onRemove: (VerifyNumberRemoveReason) -> Unit
) {
    // Passing true skips the half-expanded stop, so the sheet opens straight to full height and
    // collapses only when dismissed.
    val sheetState = rememberModalBottomSheetState(true)
    // Starts as null, meaning nothing is chosen yet. Because it is kept with remember rather than
    // rememberSaveable, the choice is lost if the activity is recreated.
    val selectedReason = remember { mutableStateOf<VerifyNumberRemoveReason?>(null) }

    // The empty dragHandle lambda removes the default handle. Swiping the sheet down or tapping
    // outside it goes through onDismissRequest, the same callback the header's close button uses.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        RemoveVerifiedNumberFeedbackCoreScreen(
            onCloseClick = onDismiss,
            onSubmitFeedbackClick = {
                selectedReason.value?.let {
                    onRemove(it)
                }
            },
            onItemSelected = {
                selectedReason.value = it
            },
            isFeedbackButtonActive = selectedReason.value != null,
            selectedReason = selectedReason.value,
        )
    }
}

@Composable
private fun RemoveVerifiedNumberFeedbackCoreScreen(
    onCloseClick: () -> Unit,
    onSubmitFeedbackClick: () -> Unit,
    onItemSelected: (VerifyNumberRemoveReason) -> Unit,
    isFeedbackButtonActive: Boolean,
    selectedReason: VerifyNumberRemoveReason?
) {
    // mapOf keeps insertion order, so the options appear top to bottom in the order listed here.
    // Each option is paired with its localized label. The map is rebuilt on every recomposition,
    // because stringResource must be read inside composition.
    val labels = mapOf(
        VerifyNumberRemoveReason.NO_LONGER_USING to stringResource(R.string.remove_verified_number_feedback_screen_option_1),
        VerifyNumberRemoveReason.SERVICE_QUALITY_NOT_RELIABLE to stringResource(R.string.remove_verified_number_feedback_screen_option_2),
        VerifyNumberRemoveReason.SWITCHING_TO_DIFFERENT_APP to stringResource(R.string.remove_verified_number_feedback_screen_option_3),
        VerifyNumberRemoveReason.PREFER_BRATEVO_NUMBER to stringResource(R.string.remove_verified_number_feedback_screen_option_4),
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
    ) {
        BratevoBottomSheetHeader(
            title = stringResource(R.string.remove_verified_number_feedback_screen_title),
            onCloseClick = onCloseClick
        )
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
        Text(
            modifier = Modifier.padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.L.dp
            ),
            text = stringResource(R.string.remove_verified_number_feedback_screen_description),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
        Column(
            modifier = Modifier.padding(
                horizontal = Design.Spacing.M.dp
            ),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.L.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only one value of selectedReason exists at a time, so at most one row is marked. For
            // example, if the user picks SERVICE_QUALITY_NOT_RELIABLE, only the second row's
            // isSelected is true.
            labels.forEach {
                val isSelected = it.key == selectedReason
                ItemView(
                    isSelected = isSelected,
                    title = it.value,
                    onSelected = { onItemSelected(it.key) }
                )
            }
        }
        Spacer(Modifier.size(Design.Spacing.L.dp))
        BottomContainer(
            isDividerVisible = false,
            horizontalPadding = Design.Spacing.M
        ) {
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                state = if (isFeedbackButtonActive) BratevoButton.State.Default else BratevoButton.State.Passive,
                title = stringResource(R.string.remove_verified_number_feedback_screen_submit_feedback_button),
                onClick = onSubmitFeedbackClick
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
    // The whole row is the touch target, so tapping the label text also selects the reason.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelected),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick set to null, the radio button only displays the state and does not take
        // clicks itself. Taps fall through to the row's clickable, so each selection is handled
        // once.
        RadioButton(
            selected = isSelected,
            colors = RadioButtonDefaults.colors(
                selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                unselectedColor = Design.Colors.Stroke.Gray.Regular.color
            ),
            onClick = null
        )
        Spacer(Modifier.size(Design.Spacing.S.dp))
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
    // This preview pairs a selected reason with a passive button. The real sheet never shows that
    // pairing, because there the button becomes active whenever a reason is set.
    RemoveVerifiedNumberFeedbackCoreScreen(
        onCloseClick = {},
        onSubmitFeedbackClick = {},
        onItemSelected = {},
        isFeedbackButtonActive = false,
        selectedReason = VerifyNumberRemoveReason.SWITCHING_TO_DIFFERENT_APP
    )
}
