/*
 * Draws one tappable white rounded card for the purchase summary that shows which benefit code is
 * applied and how many other codes exist. The left group shows a promo icon, the "applied" label,
 * a dot separator and the code's display name. The right side shows a count badge with a chevron.
 * The whole card forwards taps to onClick.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.getCodeName
import com.bratevo.bratevo.ui.theme.Design

@Composable
internal fun BenefitItemView(
    onClick: () -> Unit,
    benefitCode: BenefitCode,
    totalBenefitCodeSize: Int
) {
    // The display name is resolved from the benefit code on each composition and shown as the last
    // text in the left group.
    val codeName = getCodeName(benefitCode = benefitCode)

    // Padding comes before clip and background, so the white rounded card is inset from the screen
    // edges. Clickable comes after clip, so the touch feedback stays inside the rounded shape and
    // the outer margin does not react to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Color.White)
            .clickable { onClick() }
    ) {
        // SpaceBetween pushes the icon-and-label group to the start and the counter to the far
        // end, with both centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.SM.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProductIcon(
                    type = ProductIconType.Promo.Outline,
                    size = Design.IconSize.Medium
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = stringResource(id = R.string.ui2_purchase_summary_applied_label),
                    style = Design.StyleBuilder()
                        .size14()
                        .heightRegular()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                // The separator uses the tertiary text colour and extra horizontal padding so it
                // reads as lighter than the text on either side.
                Text(
                    text = " \u00b7 ",
                    modifier = Modifier.padding(horizontal = Design.Spacing.XS.dp),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
                // The reward sub-brand colour sets the code name apart from the neutral "applied"
                // label before it.
                Text(
                    text = codeName,
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Subbrands.Reward)
                        .build()
                )
            }
            // The counter gets the number of codes other than the one shown. In the preview, 12
            // total codes give a badge value of 11.
            CircleNumberWithChevronView(totalBenefitCodeSize - 1)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview uses the sample fixed-credit benefit with twelve total codes to show a
    // multi-digit badge.
    val benefit = BENEFIT_SAMPLE_CREDIT_FIXED

    BenefitItemView(
        onClick = {},
        benefitCode = benefit,
        totalBenefitCodeSize = 12
    )
}
