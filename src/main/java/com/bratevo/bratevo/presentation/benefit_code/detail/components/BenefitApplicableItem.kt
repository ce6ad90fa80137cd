/*
 * Renders the row on a benefit code's detail screen that shows what the code can be used for. The
 * row has a fixed label on the left and, on the right, one icon-and-text chip per product the code
 * applies to, followed by a divider. BenefitApplicableItem picks the chips by matching
 * benefitCode.applicableTo and hands each one to the private WithItem helper. WithItem resolves a
 * painter and draws the icon, a gap and a bold label. The three previews take a sample benefit,
 * altered with copy where needed, and show different applicableTo cases on a white padded
 * background.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.icons.CreditsFlat
import com.bratevo.bratevo.ui.icons.NumbersFlat
import com.bratevo.bratevo.ui.icons.PlanFlat
import com.bratevo.bratevo.ui.theme.Design

/**
 * The output depends only on benefitCode.applicableTo; no other field of the benefit is read here,
 * and the composable holds no state of its own.
 */
@Composable
fun BenefitApplicableItem(
    benefitCode: BenefitCode,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the label to the start edge and the chip group to the end edge of the
        // full-width padded row. Top alignment keeps both tops level if their heights differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.S.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.benefit_code_detail_item_valid),
                style = Design.StyleBuilder().size12().weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
            // The inner row spaces chips by Spacing.S, so the two chips shown for CreditAndPlan
            // stay apart.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each case maps to a fixed set of chips; for CreditAndPlan the plan chip is
                // placed first, then the credits chip.
                when (benefitCode.applicableTo) {
                    BenefitCode.ApplicableTo.CreditAndPlan -> {
                        WithItem(
                            imageVector = Icons.PlanFlat,
                            textResource = R.string.product_plan
                        )
                        WithItem(
                            imageVector = Icons.CreditsFlat,
                            textResource = R.string.general_credits
                        )
                    }

                    BenefitCode.ApplicableTo.Plan -> {
                        WithItem(
                            imageVector = Icons.PlanFlat,
                            textResource = R.string.product_plan
                        )
                    }
                    BenefitCode.ApplicableTo.Credit -> {
                        WithItem(
                            imageVector = Icons.CreditsFlat,
                            textResource = R.string.general_credits
                        )
                    }
                    is BenefitCode.ApplicableTo.Number -> {
                        // Number is matched by type because it carries a subscription period, but
                        // that period is not read here, so every Number value renders the same
                        // numbers chip.
                        WithItem(
                            imageVector = Icons.NumbersFlat,
                            textResource = R.string.product_number
                        )
                    }
                }
            }
        }
        // The divider sits outside the padded row, so it spans the width without the row's
        // horizontal padding.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}

/**
 * Draws one chip: an icon sized IconSize.Regular, an XS spacer, then the label in bold size-12
 * secondary text. imageVector wins when both sources are given, and iconResource is read only when
 * imageVector is null. Every call in this file passes imageVector.
 */
@Composable
private fun WithItem(
    imageVector: ImageVector? = null,
    iconResource: Int? = null,
    textResource: Int
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter: Painter = if (imageVector != null) {
            rememberVectorPainter(image = imageVector)
        } else {
            painterResource(id = iconResource ?: 0)
        }

        // The icon is marked decorative with a null description, since the text beside it already
        // names the product for accessibility services.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(
                Design.IconSize.Regular.dp
            )
        )
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = stringResource(id = textResource),
            style = Design.StyleBuilder().size12().weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

/**
 * Shows the sample benefit with whatever applicableTo value it already holds.
 */
@Preview
@Composable
private fun BenefitApplicableItemAllPreview() {
    Column(
        modifier = Modifier.background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BenefitApplicableItem(benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT)
    }
}

/**
 * Copies the sample with applicableTo set to Number with a monthly period, so only the numbers
 * chip appears.
 */
@Preview
@Composable
private fun BenefitApplicableItemNumberPreview() {
    Column(
        modifier = Modifier.background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BenefitApplicableItem(
            benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT.copy(
                applicableTo = BenefitCode.ApplicableTo.Number(
                    NumberPromoSubscriptionPeriod.MONTHLY
                )
            )
        )
    }
}

/**
 * Copies the sample with applicableTo set to Plan, so a single plan chip appears.
 */
@Preview
@Composable
private fun BenefitApplicableItemPlanPreview() {
    Column(
        modifier = Modifier.background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BenefitApplicableItem(
            benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT.copy(
                applicableTo = BenefitCode.ApplicableTo.Plan
            )
        )
    }
}
