/*
 * Renders the bottom action area of a benefit code detail screen: an info message above a
 * full-width button, stacked in a column that is padded clear of the navigation bar. One flag
 * drives both the message text and the button title: whether the code's type is a reward marked as
 * an activation reward. When that flag is false, the title follows the code's applicableTo
 * instead. A click hands the flag, applicableTo and the type's minTopUpAmount back to the caller,
 * which decides what happens next. A private preview renders the view with a sample code.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless: it only reads benefitCode and reports clicks through onButtonClick, so any navigation
 * or top-up logic lives in the caller.
 */
@Composable
fun BenefitBottomButtonView(
    onButtonClick: (
        isActivationReward: Boolean,
        applicableTo: BenefitCode.ApplicableTo,
        minTopUpAmount: Dollar?
    ) -> Unit,
    benefitCode: BenefitCode
) {
    // Both checks are needed: a non-Reward type yields false without reading isActivationReward,
    // which is reachable only after the smart cast to Reward.
    val isActivationReward = benefitCode.type is BenefitCode.Type.Reward &&
            benefitCode.type.isActivationReward

    // navigationBarsPadding is applied before the inner padding, so the spacing tokens sit on top
    // of the system bar inset instead of overlapping it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
            .navigationBarsPadding()
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.SM.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message has only two variants and, unlike the button title, does not vary with
        // applicableTo.
        BratevoInlineMessage(
            modifier = Modifier.fillMaxWidth(),
            type = BratevoInlineMessage.Type.Info,
            message = BratevoInlineMessage.Message.Default(
                if (isActivationReward) stringResource(R.string.benefit_code_detail_button_info_esim_activation)
                else stringResource(R.string.benefit_code_detail_button_info)
            )
        )

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // Title precedence: an activation reward always shows the install text; otherwise Number
        // gives subscribe, Plan gives fix, and any other applicableTo falls through to add funds.
        // For example, a non-activation code with applicableTo = Plan shows the fix title.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            title = if (isActivationReward) stringResource(R.string.benefit_code_detail_button_install_esim)
            else when (benefitCode.applicableTo) {
                is BenefitCode.ApplicableTo.Number -> stringResource(R.string.benefit_code_detail_button_subscribe)
                is BenefitCode.ApplicableTo.Plan -> stringResource(R.string.benefit_code_detail_button_fix)
                else -> stringResource(R.string.benefit_code_detail_button_add_funds)
            },
            size = BratevoButton.Size.Small,
            state = BratevoButton.State.Default,
            onClick = remember(onButtonClick, isActivationReward, benefitCode) {
                {
                    // The lambda is remembered with all three captured inputs as keys, so it stays
                    // the same instance across recompositions but is rebuilt when the code or
                    // callback changes, never sending stale values; a null minTopUpAmount is
                    // passed through unchanged.
                    onButtonClick(
                        isActivationReward,
                        benefitCode.applicableTo,
                        benefitCode.type.minTopUpAmount
                    )
                }
            }
        )

    }
}

@Composable
@Preview
private fun BenefitBottomButtonViewPreview() {
    Column(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Overriding applicableTo to Plan makes the preview show the fix title, unless the
        // sample's type is an activation reward, which would take precedence.
        val benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
            .copy(
                applicableTo = BenefitCode.ApplicableTo.Plan
            )
        // The no-op callback ignores all three arguments, so tapping in the preview does nothing.
        BenefitBottomButtonView(
            onButtonClick = { _, _, _ ->
            },
            benefitCode = benefitCode
        )
    }
}
