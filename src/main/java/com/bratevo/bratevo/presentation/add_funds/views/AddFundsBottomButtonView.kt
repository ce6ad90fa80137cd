/*
 * Renders the bottom panel of the add-funds screen: an information row about the service fee, then
 * a full-width continue button. All state comes from the caller. The view chooses one of two
 * messages from isServiceFeeApplied and the button state from isContinueButtonActive. When the
 * button is tapped, it reports selectedAmount through onContinueClick.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun AddFundsBottomButtonView(
    onContinueClick: (Dollar) -> Unit,
    selectedAmount: Dollar,
    serviceThresholdAmount: Dollar,
    serviceFee: Dollar,
    isServiceFeeApplied: Boolean,
    isContinueButtonActive: Boolean,
) {
    BottomContainer {
        // The fee message takes two format arguments, fee first and then threshold, while the
        // other message takes only the threshold, so the argument order must match each string
        // resource's placeholders.
        val titleText = if (isServiceFeeApplied) {
            stringResource(
                id = R.string.ui2_add_funds_last_info2,
                serviceFee.toStringWithSign(),
                serviceThresholdAmount.toStringWithSign()
            )
        } else {
            stringResource(
                id = R.string.ui2_add_funds_last_info1,
                serviceThresholdAmount.toStringWithSign(),
            )
        }

        // Information Row
        Row(Modifier.fillMaxWidth()) {
            // The null contentDescription means screen readers skip the icon, so the text beside
            // it carries the meaning alone.
            Icon(
                painter = painterResource(id = R.drawable.info_circle_custom),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Secondary.color,
            )
            Spacer(Modifier.width(Design.Spacing.S.dp))
            Column {
                Text(
                    text = titleText,
                    style = Design.StyleBuilder()
                        .size12()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignStart()
                        .build()
                )
            }
        }
        Spacer(Modifier.height(Design.Spacing.M.dp))
        // Add Button
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            state = if (isContinueButtonActive) BratevoButton.State.Default
            else BratevoButton.State.Passive,
            onClick = { onContinueClick(selectedAmount) },
            title = stringResource(id = R.string.ui2_add_funds_button_label)
        )
    }
}

@Preview
@Composable
private fun Preview() {

    // The preview renders the fee message with fee Dollar(3) and threshold Dollar(2), above a
    // passive button.
    AddFundsBottomButtonView(
        onContinueClick = { },
        selectedAmount = Dollar(20),
        serviceThresholdAmount = Dollar(2),
        serviceFee = Dollar(3),
        isServiceFeeApplied = true,
        isContinueButtonActive = false,
    )
}
