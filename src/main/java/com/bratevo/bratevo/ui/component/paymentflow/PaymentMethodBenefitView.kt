/*
 * Draws the card that offers a benefit code tied to a payment method. The benefit's amount,
 * description and card group name fill a title line, and a minimum top-up line shows only when the
 * benefit type has one. Beside the text there is either an "applied" marker or a clickable apply
 * pill. The view holds no state of its own: the caller decides `isApplied` and must react to
 * `onApplyClick`, because tapping the pill changes nothing here. Two previews show both states
 * under a US locale.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * Stateless composable whose texts come from `binBenefitCode` through the `getBenefitCodeAmount`
 * and `getBenefitCodeDescription` helpers and the benefit's type and payment method params;
 * `isApplied` picks the trailing element.
 */
@Composable
fun PaymentMethodBenefitView(
    modifier: Modifier = Modifier,
    isApplied: Boolean,
    onApplyClick: () -> Unit,
    binBenefitCode: BenefitCode,
) {
    val benefitCodeAmount = getBenefitCodeAmount(binBenefitCode)
    val benefitCodeDescription = getBenefitCodeDescription(binBenefitCode)
    // When `paymentMethodBenefitParams` or its `cardGroupName` is null, an empty string is used,
    // so the title string still gets both of its format arguments.
    val cardGroupName = binBenefitCode.paymentMethodBenefitParams?.cardGroupName ?: ""
    // A null value here removes the whole minimum top-up line and its spacer further down.
    val minTopUpAmount = binBenefitCode.type.minTopUpAmount

    // The corner radii run top-start, top-end, bottom-end, bottom-start, so only the bottom
    // corners are rounded and the top edge stays square.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp, 0.dp, Design.Radius.Large.dp, Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here: the outer XS padding insets the green panel from the
        // surface, then clip and background tint only the inset area, and the inner SM padding
        // spaces the content inside the tint. Moving the background before the first padding would
        // tint the gap too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.XS.dp)
                .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                .background(Design.Colors.Fill.Semantics.Success.Light.color)
                .padding(Design.Spacing.SM.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the text column all the width left after the trailing element is
            // measured, so long titles wrap instead of pushing the apply pill or applied marker
            // out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.sale_02),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Semantics.Success.color,
                    )
                    Spacer(Modifier.width(Design.Spacing.S.dp))

                    // Line breaks in the description are flattened before formatting. For example,
                    // amount "5" and description "bonus\ncredit" become the single argument "5
                    // bonus credit", and the card group name is the second argument.
                    Text(
                        text = stringResource(
                            R.string.ui2_purchase_summary_payment_method_benefit_title,
                            "$benefitCodeAmount ${benefitCodeDescription.replace("\n", " ")}",
                            cardGroupName,
                        ),
                        style = Design.StyleBuilder().size14().heightRegular().weightBold()
                            .setColor(Design.Colors.Text.Primary).build(),
                    )
                }

                // `it` is the non-null minimum top-up amount; its text comes from
                // `toStringWithSign` and is passed as the only format argument.
                minTopUpAmount?.let {
                    Spacer(Modifier.height(Design.Spacing.XS.dp))

                    Text(
                        text = stringResource(
                            R.string.ui2_purchase_summary_payment_method_benefit_min_top_up_info,
                            it.toStringWithSign(),
                        ),
                        style = Design.StyleBuilder().size12().weightBold()
                            .setColor(Design.Colors.Text.Tertiary).build(),
                    )
                }
            }

            // The applied state shows a check icon and a label with no click handler, so this view
            // gives no way to undo an applied benefit.
            if (isApplied) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = Design.Spacing.S.dp,
                        vertical = Design.Spacing.XS.dp,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Stroke.Semantics.Success.High.color,
                    )

                    Spacer(Modifier.width(Design.Spacing.XS.dp))

                    Text(
                        text = stringResource(R.string.ui2_purchase_summary_payment_method_benefit_applied),
                        style = Design.StyleBuilder().size14().heightRegular().weightBold()
                            .setColor(Design.Colors.Icon.Semantics.Success).build(),
                    )
                }
            } else {
                // The clip comes before `clickable`, so the press indication is cut to the fully
                // rounded pill shape rather than drawn as a rectangle.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .background(Design.Colors.Fill.Semantics.Success.High.color)
                        .clickable { onApplyClick() },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The padding sits on the Text inside the clickable Box, so the whole padded
                    // pill responds to taps, not just the glyphs.
                    Text(
                        text = stringResource(R.string.ui2_purchase_summary_payment_method_benefit_apply),
                        modifier = Modifier.padding(horizontal = Design.Spacing.SM.dp, vertical = Design.Spacing.XS.dp),
                        style = Design.StyleBuilder().size14().heightRegular().weightBold()
                            .setColor(Design.Colors.Button.Primary.Idle.Text).build(),
                    )
                }
            }
        }
    }
}

/**
 * Supplies `Locale.US` through `LocalLocale` to the content below and renders the sample benefit
 * with the apply pill.
 */
@Preview
@Composable
private fun NoAppliedPreview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        PaymentMethodBenefitView(
            isApplied = false,
            binBenefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
            onApplyClick = {},
        )
    }
}

/**
 * Same sample and locale as the other preview, with `isApplied` true to show the check-and-label
 * state.
 */
@Preview
@Composable
private fun IsAppliedPreview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        PaymentMethodBenefitView(
            isApplied = true,
            binBenefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
            onApplyClick = {},
        )
    }
}
