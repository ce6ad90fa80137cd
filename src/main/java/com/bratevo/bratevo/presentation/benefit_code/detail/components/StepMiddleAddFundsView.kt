/*
 * Renders the "add funds" step of a benefit code's detail screen as a check marker beside a title,
 * a subtitle and a bordered card of label/value rows. StepMiddleAddFundsView first derives every
 * display value from the BenefitCode: the redeemed state, the formatted expiration date, the
 * optional minimum top-up, the amount, the max usage and whether the amount is a percentage. It
 * then lays these values out. Discount and reward codes share the same rows but use different
 * labels, chosen by isDiscount. Country-list taps are passed on to DestinationItem through
 * onMultipleCountriesClick, and the preview supplies a sample credit-fixed code with a callback
 * that does nothing.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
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
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getMaxReward
import com.bratevo.bratevo.ui.theme.Design

/**
 * Holds no state: everything shown is recomputed from benefitCode on each recomposition, and its
 * only output is the forwarded onMultipleCountriesClick callback with a title and a list of
 * strings.
 */
@Composable
fun StepMiddleAddFundsView(
    benefitCode: BenefitCode,
    onMultipleCountriesClick: (title: String, list: List<String>) -> Unit
) {
    // Only the Redeemed life-cycle status marks the step as done; every other status passes false
    // to CheckView.
    val isRedeemed = benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed
    // Feeds the "top up before" row, so whatever formatExpirationDate returns is shown as is.
    val expirationDate = benefitCode.lifeCycleStatus.expirationDate.formatExpirationDate()
    // Nullable; a null value drops the minimum top-up row instead of showing it empty.
    val minTopUpAmount = benefitCode.type.minTopUpAmount
    val benefitCodeAmount = getBenefitCodeAmount(benefitCode)
    val benefitCodeMaxUsage = getMaxReward(benefitCode)
    // Decides only the wording of the amount row: percentage kinds wrap benefitCodeAmount in a
    // formatted string resource, and the others show it raw. For example, RewardCellularData and
    // Plan count as non-percentage. The when has no else branch, so a new Type, DiscountType or
    // RewardType subtype must be classified here before this compiles.
    val isPercentage = when (benefitCode.type) {
        is BenefitCode.Type.Discount -> when (benefitCode.type.discountType) {
            is BenefitCode.DiscountType.Fixed -> false
            is BenefitCode.DiscountType.Percentage -> true
        }
        is BenefitCode.Type.Reward -> when (benefitCode.type.rewardType) {
            is BenefitCode.RewardType.CreditFixed -> false
            is BenefitCode.RewardType.CreditPercentage -> true
            is BenefitCode.RewardType.RewardCellularData -> false
            is BenefitCode.RewardType.RewardFixed -> false
            is BenefitCode.RewardType.RewardPercentage -> true
            is BenefitCode.RewardType.Plan -> false
        }
    }
    // Any type that is not Discount is treated as a reward and selects the reward, max reward and
    // coverage labels further down.
    val isDiscount = benefitCode.type is BenefitCode.Type.Discount

    // IntrinsicSize.Max makes the row as tall as its tallest child, so a child that fills the
    // height lines up with the text column.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CheckView(isRedeemed)
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.benefit_code_detail_add_funds_title),
                style = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Text(
                text = stringResource(R.string.benefit_code_detail_add_funds_sub_title),
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(Design.Radius.Small.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Design.Colors.Naturals.White.color
                ),
                border = BorderStroke(
                    width = (Design.Stroke.Default).dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    BenefitTableItem(
                        title = stringResource(R.string.benefit_code_detail_item_top_up_before),
                        value = expirationDate
                    )

                    // The card's rows come in a fixed order: deadline, optional minimum, amount,
                    // optional maximum, destinations, then applicability.
                    if (minTopUpAmount != null) {
                        BenefitTableItem(
                            title = stringResource(R.string.benefit_code_detail_item_min_top_up),
                            value = minTopUpAmount.toStringWithSign()
                        )
                    }

                    if (isDiscount) {
                        BenefitTableItem(
                            title = stringResource(R.string.benefit_item_discount),
                            value = if (isPercentage) {
                                stringResource(
                                    R.string.benefit_item_discount_value,
                                    benefitCodeAmount
                                )
                            } else {
                                benefitCodeAmount
                            }
                        )
                    } else {
                        BenefitTableItem(
                            title = stringResource(R.string.benefit_item_reward),
                            value = if (isPercentage) {
                                stringResource(
                                    R.string.benefit_item_reward_value,
                                    benefitCodeAmount
                                )
                            } else {
                                benefitCodeAmount
                            }
                        )
                    }

                    // When getMaxReward gives an empty value, the cap row is skipped entirely
                    // rather than shown blank.
                    if (benefitCodeMaxUsage.isNotEmpty()) {
                        BenefitTableItem(
                            title = if (isDiscount) stringResource(R.string.benefit_item_max_discount) else stringResource(
                                R.string.benefit_item_max_reward
                            ),
                            value = benefitCodeMaxUsage
                        )
                    }

                    // Always shown; only its title changes, to available countries for discounts
                    // and to coverage for rewards.
                    DestinationItem(
                        title = if (isDiscount) stringResource(R.string.benefit_code_detail_item_available_countries) else stringResource(
                            R.string.benefit_code_detail_item_coverage
                        ),
                        benefitCode = benefitCode,
                        onMultipleCountriesClick = onMultipleCountriesClick
                    )

                    BenefitApplicableItem(benefitCode = benefitCode)

                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun StepMiddleAddFundsViewPreview() {
    Column(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp)
    ) {
        // A credit-fixed reward sample, so the preview shows the reward labels and the
        // non-percentage amount branch, and the empty lambda makes the countries tap do nothing.
        val code = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
        StepMiddleAddFundsView(
            benefitCode = code
        ) { _, _ -> }
    }
}
