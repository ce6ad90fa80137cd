/*
 * Renders the last step of a benefit code's detail timeline: a target icon, a title naming the
 * benefit amount, a line saying where the benefit goes, and an inline message chosen from the
 * code's life cycle status and type. StepLastView first derives every piece of text from the
 * BenefitCode, then lays them out as a Row with the icon beside a Column of texts. The redeemed
 * flag worked out at the start controls both the icon tint and which family of inline messages
 * appears. Two light/dark previews render the view with sample codes, one of them forced into the
 * Redeemed status.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_NUMBER_APPLIED
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.icons.Target
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

@Composable
fun StepLastView(benefitCode: BenefitCode) {
    // Only Redeemed yields true and real dates, both formatted with formatExpirationDate; Expired
    // and Submitted give false and empty strings, which are never read because redeemedDate and
    // expirationDate are used only inside the redeemed branch below.
    val (redeemed, redeemedDate, expirationDate) = when (val status = benefitCode.lifeCycleStatus) {
        is BenefitCode.LifeCycleStatus.Expired -> Triple(false, "", "")
        is BenefitCode.LifeCycleStatus.Redeemed -> Triple(
            true,
            status.redeemedDate.formatExpirationDate(),
            status.rewardExpirationDate.formatExpirationDate()
        )
        is BenefitCode.LifeCycleStatus.Submitted -> Triple(false, "", "")
    }

    // Chooses between the discount-specific and the general wording of the title resources.
    val isDiscount = benefitCode.type is BenefitCode.Type.Discount
    val value = getBenefitCodeAmount(benefitCode)
    val label = getBenefitCodeDescription(benefitCode)
    // The first format argument joins amount and description with a space and turns line breaks in
    // the description into spaces, so a label "off\nyour bill" with value "$5" becomes "$5 off
    // your bill". When paymentMethodBenefitParams is present its cardGroupName is passed as a
    // second argument, and the !! rests on the null check in this if.
    val finalStep = if (benefitCode.paymentMethodBenefitParams != null) {
        stringResource(
            if (isDiscount) R.string.benefit_code_detail_final_title_discount_type_with_payment_method_benefit
            else R.string.benefit_code_detail_final_title_with_payment_method_benefit,
            "$value ${label.replace("\n", " ")}",
            benefitCode.paymentMethodBenefitParams!!.cardGroupName,
        )
    } else {
        stringResource(
            if (isDiscount) R.string.benefit_code_detail_final_title_discount_type
            else R.string.benefit_code_detail_final_title,
            "$value ${label.replace("\n", " ")}"
        )
    }

    // Fallback text for where the benefit lands: discounts get the discount text, credit rewards
    // the flex text, and every other reward type the reward text. Because the when is used as a
    // value it must cover every subtype, so a new RewardType needs a branch here.
    val addedToDiscount = when (val type = benefitCode.type) {
        is BenefitCode.Type.Discount -> R.string.benefit_code_detail_final_step_added_to_discount_new
        is BenefitCode.Type.Reward -> when (type.rewardType) {
            is BenefitCode.RewardType.CreditFixed,
            is BenefitCode.RewardType.CreditPercentage,
                -> R.string.benefit_code_detail_final_step_added_to_flex
            is BenefitCode.RewardType.RewardFixed,
            is BenefitCode.RewardType.RewardPercentage,
            is BenefitCode.RewardType.RewardCellularData,
            is BenefitCode.RewardType.Plan,
                -> R.string.benefit_code_detail_final_step_added_to_reward
        }
    }

    // A NumberBillingCycles condition replaces the type-based text: a null count means all cycles,
    // exactly 1 picks the singular resource, and any other number, including 0, picks the plural
    // one. Every other main condition falls back to addedToDiscount.
    val addedToDiscountMessage = when (val type = benefitCode.mainCondition) {
        is BenefitCode.MainCondition.NumberBillingCycles -> {
            when (val number = type.number) {
                null -> stringResource(R.string.benefit_code_detail_final_step_added_to_discount_subscription_all)
                1 -> stringResource(
                    R.string.benefit_code_detail_final_step_added_to_discount_subscription_single,
                    number
                )
                else -> stringResource(
                    R.string.benefit_code_detail_final_step_added_to_discount_subscription_multiple,
                    number
                )
            }
        }
        else -> stringResource(addedToDiscount)
    }

    // IntrinsicSize.Max makes the row as tall as the tallest intrinsic height of its children, so
    // the icon column and the text column share one height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon turns the success color only once the code is redeemed; with a null
        // contentDescription, accessibility services skip it because the texts carry the meaning.
        Icon(
            imageVector = Icons.Target,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Regular.dp),
            tint = if (redeemed) Design.Colors.Icon.Semantics.Success.color
            else Design.Colors.Icon.Tertiary.color,
        )

        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title built from finalStep, in medium weight so it stands out over the secondary
            // line below.
            Text(
                text = finalStep,
                style = Design
                    .StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

            Text(
                text = addedToDiscountMessage,
                style = Design
                    .StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            // This spacer and the next one stack, so the gap before the inline message is S plus
            // XS.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

            if (redeemed) {
                // Rewards with their own expiration only show when they expire
                when ((benefitCode.type as? BenefitCode.Type.Reward)?.rewardType) {
                    is BenefitCode.RewardType.RewardFixed,
                    is BenefitCode.RewardType.RewardPercentage,
                    is BenefitCode.RewardType.RewardCellularData,
                        -> {
                        // Reward-type benefits show their own reward expiration date, taken from
                        // rewardExpirationDate in the Redeemed status.
                        BratevoInlineMessage(
                            modifier = Modifier,
                            type = BratevoInlineMessage.Type.Info,
                            message = BratevoInlineMessage.Message.Default(
                                stringResource(
                                    R.string.benefit_code_detail_final_step_expires,
                                    expirationDate
                                ),
                            )
                        )
                    }

                    else -> if (benefitCode.isOneTimeCode) {
                        // For one-time codes the message depends on the reward type again: Plan
                        // shows the annotated expiry with the date, CreditFixed reuses the flex
                        // resource, and everything else, including discounts whose safe cast gives
                        // null, falls to the plain expiry text.
                        when ((benefitCode.type as? BenefitCode.Type.Reward)?.rewardType) {
                            is BenefitCode.RewardType.Plan -> {
                                BratevoInlineMessage(
                                    modifier = Modifier,
                                    type = BratevoInlineMessage.Type.Info,
                                    message = BratevoInlineMessage.Message.Annotated(
                                        annotatedStringResource(
                                            R.string.benefit_code_detail_final_step_expires_one_time_code_fix,
                                            expirationDate
                                        )
                                    )
                                )
                            }

                            is BenefitCode.RewardType.CreditFixed -> {
                                // This resource takes no date argument, so expirationDate is not
                                // shown for this case.
                                BratevoInlineMessage(
                                    modifier = Modifier,
                                    type = BratevoInlineMessage.Type.Info,
                                    message = BratevoInlineMessage.Message.Annotated(
                                        annotatedStringResource(R.string.benefit_code_detail_final_step_not_redeemed_flex)
                                    )
                                )
                            }

                            else -> {
                                // Reached by CreditPercentage rewards and discounts that are
                                // one-time codes; shows the same plain expiry message as the
                                // reward branch above.
                                BratevoInlineMessage(
                                    modifier = Modifier,
                                    type = BratevoInlineMessage.Type.Info,
                                    message = BratevoInlineMessage.Message.Default(
                                        stringResource(
                                            R.string.benefit_code_detail_final_step_expires,
                                            expirationDate
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        // Codes that are not one-time and not a reward with its own expiration
                        // show a Success message with the formatted redemption date instead of an
                        // expiry.
                        BratevoInlineMessage(
                            modifier = Modifier,
                            type = BratevoInlineMessage.Type.Success,
                            message = BratevoInlineMessage.Message.Default(
                                stringResource(
                                    R.string.benefit_code_detail_final_step_redeemed,
                                    redeemedDate
                                )
                            )
                        )
                    }
                }
            } else {
                // Reached for Expired and Submitted codes. Reward types pass validityDays from the
                // Reward type as the format argument; Plan yields an empty AnnotatedString, so the
                // inline message below is still drawn but with no text.
                val notRedeemedContent: AnnotatedString = when (val type = benefitCode.type) {
                    is BenefitCode.Type.Discount -> annotatedStringResource(R.string.benefit_code_detail_final_step_not_redeemed)
                    is BenefitCode.Type.Reward -> when (type.rewardType) {
                        is BenefitCode.RewardType.CreditPercentage,
                        is BenefitCode.RewardType.CreditFixed,
                            -> annotatedStringResource(R.string.benefit_code_detail_final_step_not_redeemed_flex)

                        is BenefitCode.RewardType.RewardCellularData,
                        is BenefitCode.RewardType.RewardFixed,
                        is BenefitCode.RewardType.RewardPercentage,
                            -> annotatedStringResource(
                            R.string.benefit_code_detail_final_step_not_redeemed_reward,
                            type.validityDays
                        )

                        is BenefitCode.RewardType.Plan -> AnnotatedString.Builder().toAnnotatedString()
                    }
                }

                // The message type is Info for every code that has not been redeemed, whatever its
                // type.
                BratevoInlineMessage(
                    modifier = Modifier,
                    type = BratevoInlineMessage.Type.Info,
                    message = BratevoInlineMessage.Message.Annotated(notRedeemedContent)
                )
            }
        }
    }
}

/**
 * Preview of a fixed credit sample that carries a payment method benefit, exercising the title
 * variant with the card group name.
 */
@PreviewLightDark
@Composable
private fun StepLastViewCreditPreview() {
    Column(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StepLastView(benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT)
    }
}

@PreviewLightDark
@Composable
private fun StepLastViewNumberAppliedPreview() {
    Column(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copies the number-applied sample into the Redeemed status, with a reward expiration 30
        // days after now, so the redeemed branch and its date messages are shown; which message
        // appears still depends on the sample's type and isOneTimeCode.
        StepLastView(
            BENEFIT_SAMPLE_NUMBER_APPLIED.copy(
                lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
                    redeemedDate = LocalDateTime.now(),
                    rewardExpirationDate = LocalDateTime.now().plusDays(30),
                    expirationDate = LocalDateTime.now(),
                    submittedDate = LocalDateTime.now(),
                    rewardAmount = Dollar(3),
                )
            )
        )
    }
}
