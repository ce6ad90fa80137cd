/*
 * Renders a full-width white card with one row showing a plan's data amount, country and plan
 * label, and an "added" label at the far end. The benefit code only affects the card's corner
 * shape. The card's text comes from the PaymentType.Plan fields and string resources. A private
 * preview renders the card with sample plan data under a US locale.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_DISCOUNT_FIXED
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor
import java.math.BigInteger
import java.util.Locale

/**
 * Stateless: each recomposition rebuilds shape and text from the two arguments, and nothing is
 * remembered between calls.
 */
@Composable
fun FixItemCardView(paymentType: PaymentType.Plan, benefitCode: BenefitCode?) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Design.Spacing.M.dp)
    // Only the top corners are rounded for a non-discount benefit code
    val shape = if (benefitCode != null && benefitCode.type !is BenefitCode.Type.Discount) {
        // Argument order is topStart, topEnd, bottomEnd, bottomStart, so the bottom edge stays
        // square.
        RoundedCornerShape(Design.Radius.Regular.dp, Design.Radius.Regular.dp, 0.dp, 0.dp)
    } else {
        // A null benefit code or a Discount-type code gets all four corners rounded.
        RoundedCornerShape(Design.Radius.Regular.dp)
    }
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Naturals.White.color,
        )
    ) {
        // Start padding is XS, but the icon adds its own horizontal S padding, so the gap before
        // the icon is XS plus S, while the end gap is M.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Design.Spacing.XS.dp,
                    end = Design.Spacing.M.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductIcon(
                modifier = Modifier.padding(horizontal = Design.Spacing.S.dp, vertical = Design.Spacing.M.dp),
                type = ProductIconType.Plan.Solid
            )

            // The label joins three parts with single spaces. With the preview's data, "5 GB" and
            // "US" become "5 GB", then the result of getCountryName for "US", then the
            // product_plan string.
            Text(
                text = "${paymentType.selectedGB} ${paymentType.countryCode.getCountryName()} ${
                    stringResource(
                        R.string.product_plan
                    )
                }",
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Primary as BratevoColor)
                    .build()
            )

            // A weighted spacer takes all leftover width, which pushes the "added" label against
            // the end padding however long the plan label is.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.ui2_purchase_success_fix_card_added),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary as BratevoColor)
                    .build()
            )
        }
    }
}

@Composable
private fun Preview() {
    // Supplies a fixed US locale through LocalLocale, so anything below that reads LocalLocale
    // gets a stable value in the preview.
    CompositionLocalProvider(LocalLocale.provides(Locale.US)) {
        FixItemCardView(
            paymentType = PaymentType.Plan(
                amount = Dollar(12.04),
                customerType = "RWR",
                countryCode = "US",
                selectedGB = "5 GB"
            ), benefitCode = BENEFIT_SAMPLE_DISCOUNT_FIXED
        )
    }
}
