/*
 * Shows an info message on the purchase success screen, but only when the benefit code's type is a
 * discount; any other type draws nothing. A percentage policy fills the message with the benefit
 * name and the percent rounded to a whole number. Any other discount policy uses the benefit name
 * and the caller's totalDiscount. The message sits in a column below a Design.Spacing.M spacer.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_DISCOUNT_PERCENTAGE
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.theme.Design
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun SubInfoView(
    benefitCode: BenefitCode,
    totalDiscount: Dollar,
) {
    // Only discount benefits show an info message
    val type = benefitCode.type
    if (type is BenefitCode.Type.Discount) {
        val text = when (val discountPolicy = type.discountType) {
            is BenefitCode.DiscountType.Percentage -> {
                // The percent goes through its string form into BigDecimal, is rounded half-up to
                // no decimals, and is printed without exponent notation, so 12.5 becomes "13" and
                // 10.0 becomes "10".
                val percentage = BigDecimal(discountPolicy.percent.toString())
                    .setScale(0, RoundingMode.HALF_UP)
                    .toPlainString()

                stringResource(
                    R.string.ui2_purchase_success_percentage_discount_info_message,
                    benefitCode.name,
                    percentage,
                )
            }

            else -> {
                // Here the amount comes from the totalDiscount argument, not from the discount
                // policy.
                stringResource(
                    R.string.ui2_purchase_success_fixed_discount_info_message,
                    benefitCode.name,
                    totalDiscount.toStringWithSign(),
                )
            }
        }

        Column {
            Spacer(Modifier.size(Design.Spacing.M.dp))
            BratevoInlineMessage(
                modifier = Modifier.padding(start = Design.Spacing.M.dp),
                type = BratevoInlineMessage.Type.Info,
                message = BratevoInlineMessage.Message.Default(text),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Dollar(10) only reaches the text when the sample's policy is not a percentage.
    SubInfoView(benefitCode = BENEFIT_SAMPLE_DISCOUNT_PERCENTAGE, totalDiscount = Dollar(10))
}
