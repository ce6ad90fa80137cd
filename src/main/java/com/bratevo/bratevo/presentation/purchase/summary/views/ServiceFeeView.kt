/*
 * Renders the service fee part of a purchase summary: a label beside the fee amount, a notice line
 * explaining the fee, and an optional divider below. The fee's applied flag drives both the amount
 * styling and which notice is chosen. A plan payment type overrides that choice with a fixed plan
 * notice.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.ui.theme.Design

/**
 * isDividerVisible defaults to true; pass false to end the view without the bottom divider.
 */
@Composable
fun ServiceFeeView(
    serviceFee: PurchaseSummaryModel.Summary.ServiceFee,
    paymentType: PaymentType,
    isDividerVisible: Boolean = true
) {
    Column(
        modifier = Modifier
            .padding(top = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleStyle = Design.StyleBuilder().size14().weightMedium()
                .setColor(Design.Colors.Text.Primary).build()
            Text(
                text = stringResource(R.string.purchase_summary_service_fee_label),
                style = titleStyle
            )

            // A fee that is not applied is shown greyed out and struck through
            val amountStyle = Design.StyleBuilder().size14().weightBold()
                .build()
                .copy(
                    color = if (serviceFee.isApplied) Design.Colors.Text.Primary.color else Design.Colors.Text.Passive.color,
                    textDecoration = if (serviceFee.isApplied) TextDecoration.None else TextDecoration.LineThrough
                )

            // The amount here uses the no-argument formatting, unlike the notices below, which
            // pass true.
            Text(
                text = serviceFee.amount.toStringWithSign(),
                style = amountStyle
            )
        }
        val descriptionStyle = Design.StyleBuilder().size12().weightRegular()
            .setColor(Design.Colors.Text.Tertiary).build()
        val infoTextPadding = Modifier.padding(
            horizontal = Design.Spacing.M.dp,
            vertical = Design.Spacing.XS.dp
        )
        // Only the Plan subtype counts as a plan payment; any other type, such as Credit, goes on
        // to the applied check.
        val isPlanPayment = paymentType is PaymentType.Plan

        // Plan payments get the plan notice whatever isApplied says. Otherwise an applied fee gets
        // the fee notice with the amount as its first argument and the threshold as its second. An
        // unapplied fee gets the no-fee notice with the threshold only. Example: Credit with
        // isApplied false and threshold Dollar(20) selects the no-fee notice.
        val infoText = if (isPlanPayment) {
            stringResource(R.string.ui2_purchase_summary_plan_fee_notice)
        } else {
            if (serviceFee.isApplied) {
                stringResource(
                    R.string.ui2_purchase_summary_fee_notice,
                    serviceFee.amount.toStringWithSign(true),
                    serviceFee.threshold.toStringWithSign(true)
                )
            } else {
                stringResource(
                    R.string.ui2_purchase_summary_no_fee_notice,
                    serviceFee.threshold.toStringWithSign(true)
                )
            }
        }

        Text(
            text = infoText,
            modifier = infoTextPadding,
            style = descriptionStyle
        )
        // The spacer adds bottom space after the notice, before the divider or the end of the
        // column.
        Spacer(modifier = Modifier.padding(bottom = Design.Spacing.SM.dp))

        if (isDividerVisible) {
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Preview case: an unapplied 0.35 fee on a Credit payment, so the amount is struck through in
    // the passive color beside the no-fee notice.
    ServiceFeeView(
        serviceFee = PurchaseSummaryModel.Summary.ServiceFee(
            amount = Dollar(0.35),
            isApplied = false,
            threshold = Dollar(20)
        ),
        paymentType = PaymentType.Credit(Dollar(19))
    )
}
