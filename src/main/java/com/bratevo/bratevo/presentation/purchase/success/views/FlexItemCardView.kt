/*
 * Renders a full-width card row for a credit payment: a credits icon, a localized credits label,
 * and the credit amount aligned to the right edge. The card's bottom corners are squared when a
 * benefit code is present that is not a Discount; otherwise all four corners share the same
 * radius.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

/**
 * Preview with a ten-dollar credit and no benefit code, so it shows the fully rounded variant.
 */
@Preview
@Composable
private fun Preview() {
    FlexItemCardView(paymentType = PaymentType.Credit(
        amount = Dollar(10)
    ), benefitCode = null)
}
@Composable
fun FlexItemCardView(
    paymentType: PaymentType.Credit,
    benefitCode: BenefitCode?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = if (benefitCode != null && benefitCode.type !is BenefitCode.Type.Discount) {
            RoundedCornerShape(
                topStart = Design.Radius.Regular.dp,
                topEnd = Design.Radius.Regular.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
        } else {
            RoundedCornerShape(Design.Radius.Regular.dp)
        },
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Surface.Regular.color
        )
    ) {
        // The icon adds its own horizontal S padding, so the gap before it totals XS plus S, while
        // the amount sits M from the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Design.Spacing.XS.dp, end = Design.Spacing.M.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductIcon(
                modifier = Modifier.padding(
                    horizontal = Design.Spacing.S.dp,
                    vertical = Design.Spacing.SM.dp
                ),
                type = ProductIconType.Credits.Solid,
                size = Design.IconSize.Medium
            )
            Text(
                text = stringResource(R.string.general_credits),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            // The weighted spacer takes all leftover width, pushing the amount text to the end of
            // the row however short the label is.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = paymentType.amount.toStringWithSign(),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}
