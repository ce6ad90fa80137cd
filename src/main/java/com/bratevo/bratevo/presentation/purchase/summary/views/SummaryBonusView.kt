/*
 * Renders one bonus row of a purchase summary: the benefit code's amount and description, the
 * code's name, the discount value on the right, and an info banner when the benefit runs for a set
 * number of billing cycles on a number payment. SummaryBonusView reads everything from the Bonus
 * model and the PaymentType passed in. The imported helpers getBenefitCodeAmount and
 * getBenefitCodeDescription build the headline text, and formatExpirationDate formats the computed
 * deadline. The preview runs the view once per code from BenefitCodeProvider, under a US locale
 * with an annual number payment.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDateTime
import java.util.Locale

/**
 * Holds no state of its own, so every value is recomputed on each recomposition, including the
 * banner deadline taken from LocalDateTime.now().
 */
@Composable
fun SummaryBonusView(
    bonus: PurchaseSummaryModel.Summary.Bonus,
    paymentType: PaymentType
) {
    val benefitCode = bonus.benefitCode
    val amount = getBenefitCodeAmount(benefitCode)
    val description = getBenefitCodeDescription(benefitCode)
    // Exhaustive check over every benefit type; the result is not used.
    when (val benefitType = benefitCode.type) {
        is BenefitCode.Type.Discount ->
            when (benefitType.discountType) {
                is BenefitCode.DiscountType.Fixed -> Unit
                is BenefitCode.DiscountType.Percentage -> Unit
            }
        is BenefitCode.Type.Reward ->
            when (benefitType.rewardType) {
                is BenefitCode.RewardType.CreditFixed -> Unit
                is BenefitCode.RewardType.CreditPercentage -> Unit
                is BenefitCode.RewardType.RewardFixed -> Unit
                is BenefitCode.RewardType.RewardPercentage -> Unit
                is BenefitCode.RewardType.RewardCellularData -> Unit
                is BenefitCode.RewardType.Plan -> Unit
            }
    }
    // An empty discount amount shows the free label instead of a figure. Any other amount is shown
    // as a minus sign placed in front of whatever toStringWithSign returns.
    val discountAmount =
        if (bonus.discountAmount.isEmpty()) {
            stringResource(R.string.ui2_purchase_summary_bonus_free_label)
        } else {
            "-" + bonus.discountAmount.toStringWithSign()
        }
    // The code name is tinted with the success color only when the code carries payment-method
    // benefit params. Every other code uses the reward subbrand color.
    val colorSource =
        if (benefitCode.paymentMethodBenefitParams != null) {
            Design.Colors.Text.Semantics.Success
        } else {
            Design.Colors.Subbrands.Reward
        }

    Column(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.SM.dp
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = "$amount " + description.replace("\n", " "),
                    style =
                        Design.StyleBuilder()
                            .size14()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                )

                Text(
                    text = benefitCode.name,
                    style =
                        Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(colorSource)
                            .build()
                )
            }

            // Sits at the far end of the row opposite the two-line column because the row uses
            // SpaceBetween.
            Text(
                text = discountAmount,
                style =
                    Design.StyleBuilder()
                        .size14()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
            )
        }

        val numberCycles = benefitCode.mainCondition
        // All three checks must pass for the banner to show. The is-check also smart-casts
        // paymentType to Number, which lets subscriptionPeriod and amount be read below.
        if (numberCycles is BenefitCode.MainCondition.NumberBillingCycles &&
            numberCycles.number != null &&
            paymentType is PaymentType.Number
        ) {
            // The deadline is now plus the cycle count, minus three days. Only MONTHLY counts
            // cycles as months, and every other period counts them as years. For example, 2 cycles
            // on a monthly plan give now plus 2 months less 3 days, while 2 cycles on an annual
            // plan give now plus 2 years less 3 days.
            val benefitDeadline =
                if (paymentType.subscriptionPeriod == SubscriptionPeriod.MONTHLY) {
                    LocalDateTime.now().plusMonths(numberCycles.number!!.toLong()).minusDays(3)
                } else {
                    LocalDateTime.now().plusYears(numberCycles.number!!.toLong()).minusDays(3)
                }
            // The string resource receives the payment amount first and the formatted deadline
            // second, so its placeholders must follow that order.
            val banner =
                stringResource(
                    R.string.purchase_summary_screen_subscription_promo_info,
                    paymentType.amount.toStringWithSign(),
                    benefitDeadline.formatExpirationDate()
                )
            BratevoInlineMessage(
                modifier = Modifier.padding(top = Design.Spacing.S.dp),
                type = BratevoInlineMessage.Type.Info,
                message =
                    BratevoInlineMessage.Message.Default(
                        message = banner
                    )
            )
        }
    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(BenefitCodeProvider::class) code: BenefitCode
) {
    // LocalLocale is pinned to Locale.US so the preview renders under one fixed locale. The annual
    // number payment sends any code with a billing-cycle count through the years branch of the
    // deadline.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        SummaryBonusView(
            bonus =
                PurchaseSummaryModel.Summary.Bonus(
                    Dollar(3),
                    Dollar(1),
                    code
                ),
            paymentType =
                PaymentType.Number(
                    Dollar(49.95),
                    SubscriptionPeriod.ANNUALLY,
                    PhoneNumber("Chile", Phonenumber.PhoneNumber(), PhoneNumberType.Other)
                )
        )
    }
}
