/*
 * Shows an info icon that, when tapped, opens a fading balloon directly below it listing a
 * benefit's main condition, minimum purchase amount, maximum reward and dates. The balloon builder
 * is remembered across recompositions and tied to the lifecycle owner. The content lambda lays out
 * the four condition views, and the anchor lambda receives the balloon window that the icon's
 * click handler opens. A preview renders it with a sample fixed-credit benefit.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.component.DateView
import com.bratevo.bratevo.ui.component.MainConditionView
import com.bratevo.bratevo.ui.component.MaxRewardView
import com.bratevo.bratevo.ui.component.MinPurchaseAmountView
import com.bratevo.bratevo.ui.theme.Design
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor

/**
 * Info icon that opens a balloon below itself listing the conditions of the given benefit code.
 */
@Composable
fun InfoButtonView(
    modifier: Modifier,
    benefitCode: BenefitCode
) {
    // Nothing is shown until the anchor's click calls showAlignBottom on the window that Balloon
    // hands to the trailing lambda.
    Balloon(
        modifier = modifier,
        builder = rememberBalloonBuilder {
            setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            // WRAP in both directions sizes the balloon to the Column inside it rather than to a
            // fixed box.
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setIsVisibleArrow(false)
            setArrowSize(2)
            // Padding is zero because the Column adds its own SM padding; the 10-unit horizontal
            // margin is then the only side inset the balloon itself adds.
            setPadding(0)
            setMarginVertical(0)
            setMarginHorizontal(10)
            setCornerRadius(8f)
            setBackgroundColor(Design.Colors.Fill.Gray.ExtraHigh.color)
            setBalloonAnimation(BalloonAnimation.FADE)
            // Binding to the lifecycle owner lets Balloon dismiss its popup window when that owner
            // is destroyed.
            setLifecycleOwner(lifecycleOwner)
        },
        balloonContent = {
            val horizontalAlignment = Alignment.Start

            Column(
                modifier = Modifier.padding(Design.Spacing.SM.dp),
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                horizontalAlignment = horizontalAlignment
            ) {
                // All four views get the same benefit code and Negative text color, stacked in
                // this order with XS spacing between them.
                MainConditionView(
                    benefitCode = benefitCode,
                    textColor = Design.Colors.Text.Negative
                )

                MinPurchaseAmountView(
                    benefitCode = benefitCode,
                    textColor = Design.Colors.Text.Negative
                )

                MaxRewardView(
                    benefitCode = benefitCode,
                    textColor = Design.Colors.Text.Negative
                )

                DateView(
                    benefitCode = benefitCode,
                    textColor = Design.Colors.Text.Negative
                )
            }
        }
    ) { balloonWindow ->
        // Anchor that opens the benefit details balloon; a null contentDescription gives the icon
        // no spoken label.
        Icon(
            painter = painterResource(R.drawable.info_circle_custom),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Small.dp)
                .clickable { balloonWindow.showAlignBottom() },
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // A bare Modifier gives the balloon no extra size or placement constraints in the preview.
    InfoButtonView(modifier = Modifier, benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED)
}
