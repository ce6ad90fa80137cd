/*
 * Renders the middle step of a benefit code's detail screen for subscription-based codes: a
 * redeemed-state check mark beside a title, a subtitle and a bordered card of detail rows. Values
 * for the rows are read or formatted from the given BenefitCode once at the top of the composable,
 * then passed down to BenefitTableItem, DestinationItem and BenefitApplicableItem. Country taps
 * are not handled here; DestinationItem receives the caller's callback unchanged.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_NUMBER_APPLIED
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor

/**
 * Takes a BenefitCode whose main condition must be NumberBillingCycles, and a callback forwarded
 * as-is to the coverage row, which takes a String and a list of Strings.
 */
@Composable
fun StepMiddleSubscriptionView(
    benefitCode: BenefitCode,
    onMultipleCountriesClick: (String, List<String>) -> Unit,
) {
    // Formatted once here and shown as the first row of the card.
    val validUntilDate = benefitCode.lifeCycleStatus.expirationDate.formatExpirationDate()
    val amount = getBenefitCodeAmount(benefitCode)
    // True only for the Discount type; it decides which of the two titles the country row gets
    // further down.
    val isAvailedCountriesDiscount = benefitCode.type is BenefitCode.Type.Discount
    // Both casts are unchecked, so any other MainCondition subtype throws ClassCastException
    // before anything is drawn. number may be null, which the discount-period row relies on.
    val number = (benefitCode.mainCondition as BenefitCode.MainCondition.NumberBillingCycles).number
    val subscriptionPeriod =
        (benefitCode.mainCondition as BenefitCode.MainCondition.NumberBillingCycles).subscriptionPeriod

    // The row's height is set from its children's maximum intrinsic height, so a child that fills
    // the height matches the tallest child, the text column. CheckView is shown checked only when
    // the life cycle status is Redeemed.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 체크 뷰
        CheckView(benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed)

        Spacer(Modifier.size(Design.Spacing.M.dp))

        Column {
            Text(
                stringResource(R.string.benefit_code_detail_middle_step_subscription_title),
                style = Design.StyleBuilder().size16()
                    .heightRegular().weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            Spacer(Modifier.size(Design.Spacing.XS.dp))
            Text(
                stringResource(R.string.benefit_code_detail_middle_step_subscription_sub_title),
                style = Design.StyleBuilder().size12().weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            // The two spacers in a row give a gap of S plus XS between the subtitle and the card.
            Spacer(Modifier.size(Design.Spacing.S.dp))

            Spacer(Modifier.size(Design.Spacing.XS.dp))
            //정보 리스트
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Design.Radius.Small.dp),
                colors = CardDefaults.cardColors(containerColor = Design.Colors.Naturals.White.color),
                border = BorderStroke(
                    Design.Stroke.Default.dp,
                    Design.Colors.Stroke.Gray.Regular.color
                )
            ) {
                // The rows are stacked in this fixed order: validity, subscription type, discount,
                // discount period, countries, and applicability.
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    //사용 기한
                    BenefitTableItem(
                        title = stringResource(R.string.benefit_code_detail_item_valid_until),
                        value = validUntilDate
                    )

                    //구독 유형
                    BenefitTableItem(
                        title = stringResource(R.string.benefit_code_detail_item_subscription_type),
                        value = when (subscriptionPeriod) {
                            // This `when` over the enum has no else branch, so adding a period
                            // value won't compile until it gets a label here.
                            NumberPromoSubscriptionPeriod.MONTHLY -> stringResource(R.string.number_detail_screen_option_monthly)
                            NumberPromoSubscriptionPeriod.ANNUALLY -> stringResource(R.string.number_detail_screen_option_annual)
                            NumberPromoSubscriptionPeriod.MONTHLY_ANNUALLY -> stringResource(R.string.benefit_item_number_subscription_monthly_and_annual)
                        }
                    )

                    //할인율
                    BenefitTableItem(
                        title = stringResource(R.string.benefit_item_discount),
                        value = amount
                    )

                    //할인 기간
                    val discountText = when {
                        // A null number means the discount covers every billing cycle.
                        number == null -> stringResource(R.string.benefit_code_detail_item_all_billing_cycles)
                        // Any non-null value other than 1 uses the plural string with the number
                        // filled in. For example, 3 gives the multiple-cycles text with 3, and 0
                        // also falls into this branch. Only exactly 1 reaches the single-cycle
                        // text.
                        number != 1 -> stringResource(
                            R.string.benefit_code_detail_item_multiple_billing_cycles,
                            number
                        )

                        else -> stringResource(R.string.benefit_code_detail_item_single_billing_cycle)
                    }
                    BenefitTableItem(
                        title = stringResource(R.string.benefit_code_detail_item_discount_period),
                        value = discountText
                    )

                    //적용 국가
                    DestinationItem(
                        title = if (isAvailedCountriesDiscount) {
                            // Used for Discount codes; every other type gets the coverage title.
                            stringResource(R.string.benefit_code_detail_item_available_countries)
                        } else {
                            stringResource(R.string.benefit_code_detail_item_coverage)
                        },
                        benefitCode = benefitCode,
                        onMultipleCountriesClick = onMultipleCountriesClick
                    )

                    // Gets the whole benefit code rather than a precomputed value, unlike the
                    // table rows above.
                    BenefitApplicableItem(benefitCode)
                }
            }
        }
    }
}

/**
 * Shown on a white, padded background so the card border and spacing are visible in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun StepMiddleSubscriptionViewPreview() {
    Column(
        Modifier
            .background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp)
    ) {
        // The sample must carry a NumberBillingCycles condition or the casts above throw. The
        // country callback is a no-op here.
        StepMiddleSubscriptionView(BENEFIT_SAMPLE_NUMBER_APPLIED) { _, _ -> }
    }
}
