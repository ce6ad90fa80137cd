/*
 * Draws one benefit-code card: a tinted left panel with the amount, a short description and, in
 * the bottom sheet, an apply/remove button, and a right column with the code name, the main
 * condition, limit rows and a date. BratevoBenefitItem works out the applied flag from usedPage
 * and hands the same BenefitCode to both sides. Each piece picks its colors, strings and visible
 * rows by branching on the sealed hierarchies lifeCycleStatus, usedPage, mainCondition and type.
 * The public get* helpers turn the type, rewardType and discountType subclasses into display
 * strings or a destination. Most of them call stringResource, so they must run inside composition.
 * Nothing is stored; every value is worked out again from benefitCode on each recomposition.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.replaceUnderscoreWithSpace
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Card for a single benefit code. Only the BottomSheet usage can mark it as applied.
 * onApplyButtonClick is wired to a button only in that case, so on the promo and referral screen
 * the callback never fires.
 */
@Composable
fun BratevoBenefitItem(
    modifier: Modifier = Modifier,
    benefitCode: BenefitCode,
    onApplyButtonClick: () -> Unit = {},
) {
    // PromoAndReferralCodeScreen is always treated as not applied, so the Submitted left panel
    // there always uses the pink surface rather than the bonus-light fill.
    val isApplied = when (val usedPage = benefitCode.usedPage) {
        is BenefitCode.UsedPage.BottomSheet -> usedPage.isApplied
        is BenefitCode.UsedPage.PromoAndReferralCodeScreen -> false
    }
    // IntrinsicSize.Max sets the card's height to the tallest child's intrinsic height. Without
    // it, the fillMaxHeight on the left column and the right row would have no bounded height to
    // fill, and the tinted panel would not reach the bottom. defaultMinSize keeps short content at
    // least 128dp tall.
    Card(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .defaultMinSize(minHeight = 128.dp),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Naturals.White.color,
        )
    ) {
        // The left panel is laid out first at its own width, and the right side takes what is left
        // through its inner weighted column.
        Row(
            modifier = Modifier.padding(all = Design.Spacing.XS.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // isApplied is passed in separately even though ButtonView reads usedPage itself,
            // because only the background choice needs the flattened flag.
            LeftSideView(
                benefitCode = benefitCode,
                isApplied = isApplied,
                onApplyButtonClick = onApplyButtonClick,
            )
            RightSideView(
                benefitCode = benefitCode,
            )
        }
    }
}

/**
 * Right half of the card: name, condition, limit rows and date, stacked with XS gaps.
 */
@Composable
private fun RightSideView(
    benefitCode: BenefitCode,
) {
    // fillMaxHeight here depends on the Card's intrinsic height to center the column vertically
    // beside the taller left panel.
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the column take all remaining row width, which gives CodeNameView room
        // to push its chevron to the far edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(all = Design.Spacing.SM.dp),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            CodeNameView(
                benefitCode = benefitCode,
            )
            MainConditionView(
                benefitCode = benefitCode,
            )
            // Billing-cycle (subscription) codes show the subscription period row instead of the
            // min-purchase and max-reward rows. This check is also what keeps the unchecked cast
            // in SubscriptionInfoView from failing.
            if (benefitCode.mainCondition is BenefitCode.MainCondition.NumberBillingCycles) {
                SubscriptionInfoView(
                    benefitCode = benefitCode,
                )
            } else {
                MinPurchaseAmountView(
                    benefitCode = benefitCode,
                )
                MaxRewardView(
                    benefitCode = benefitCode,
                )
            }
            // DateView emits nothing for Expired codes, so expired cards end after the limit rows.
            DateView(
                benefitCode = benefitCode,
            )
        }
    }
}

/**
 * Left panel: amount over description, background tinted by lifecycle status, and the apply/remove
 * button in the bottom sheet.
 */
@Composable
private fun LeftSideView(
    benefitCode: BenefitCode,
    isApplied: Boolean,
    onApplyButtonClick: () -> Unit,
) {
    // The amount is a signed money value, a percentage or a GB figure, depending on the reward or
    // discount subtype.
    val benefitCodeAmount = getBenefitCodeAmount(benefitCode = benefitCode)
    val benefitCodeDescription = getBenefitCodeDescription(benefitCode = benefitCode)
    // Expired codes dim both the amount and the description to the passive text color. Redeemed
    // and Submitted both use primary.
    val textColor: BratevoColor =
        if (benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Expired) {
            Design.Colors.Text.Passive
        } else {
            Design.Colors.Text.Primary
        }
    // Only the start corners are rounded because the panel sits at the card's leading edge. The
    // background comes before widthIn and fillMaxHeight in the chain, so it paints the full padded
    // height and the 112dp minimum width.
    Column(
        modifier =
        when (benefitCode.lifeCycleStatus) {
            is BenefitCode.LifeCycleStatus.Expired -> {
                Modifier
                    .background(
                        color = Design.Colors.Fill.Gray.Regular.color,
                        shape =
                        RoundedCornerShape(
                            topStart = Design.Radius.Medium.dp,
                            bottomStart = Design.Radius.Medium.dp,
                        ),
                    )
            }

            is BenefitCode.LifeCycleStatus.Redeemed -> {
                Modifier
                    .background(
                        color = Design.Colors.Surface.Contrast.Medium.color,
                        shape =
                        RoundedCornerShape(
                            topStart = Design.Radius.Medium.dp,
                            bottomStart = Design.Radius.Medium.dp,
                        ),
                    )
            }

            is BenefitCode.LifeCycleStatus.Submitted -> {
                // A Submitted code shows the bonus-light fill once applied in the bottom sheet,
                // and the pink surface otherwise.
                Modifier
                    .background(
                        color =
                        if (isApplied) {
                            Design.Colors.Fill.Accents.Bonus.Light.color
                        } else {
                            Design.Colors.Surface.Pink.color
                        },
                        shape =
                        RoundedCornerShape(
                            topStart = Design.Radius.Medium.dp,
                            bottomStart = Design.Radius.Medium.dp,
                        ),
                    )
            }
        }
            .widthIn(min = 112.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // In the bottom sheet the text block gets SM top padding, which offsets the button stacked
        // below it. Elsewhere there is no button, so the padding is zero.
        Column(
            modifier =
            Modifier
                .widthIn(min = 112.dp)
                .padding(
                    top = if (benefitCode.usedPage is BenefitCode.UsedPage.BottomSheet) {
                        Design.Spacing.SM.dp
                    } else {
                        0.dp
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = benefitCodeAmount,
                style =
                Design
                    .StyleBuilder()
                    .size20()
                    .heightMedium()
                    .weightBold()
                    .setColor(textColor)
                    .build(),
            )
            // The description can hold a newline (destination name, then label), and alignCenter
            // keeps both lines centered under the amount.
            Text(
                text = benefitCodeDescription,
                style =
                Design
                    .StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightMedium()
                    .setColor(textColor)
                    .alignCenter()
                    .build(),
            )
        }
        // Centered on its own because the outer column aligns children to Start. On the promo
        // screen ButtonView draws nothing.
        ButtonView(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            benefitCode = benefitCode,
            onApplyButtonClick = onApplyButtonClick
        )
    }
}

/**
 * Trailing chevron shown only on the promo and referral screen, and only when that usage reports
 * isClickable. It has no content description, so accessibility services skip it.
 */
@Composable
private fun ChevronRight(
    modifier: Modifier,
    benefitCode: BenefitCode
) {
    when (val usedPage = benefitCode.usedPage) {
        is BenefitCode.UsedPage.PromoAndReferralCodeScreen -> {
            if (usedPage.isClickable) {
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    modifier = modifier.size(Design.IconSize.Regular.dp),
                    tint = Design.Colors.Icon.Tertiary.color
                )
            }
        }

        is BenefitCode.UsedPage.BottomSheet -> {}
    }
}

/**
 * Tag icon plus display name. The accent bonus color appears only while the code is Submitted, and
 * Redeemed and Expired names are passive.
 */
@Composable
private fun CodeNameView(
    benefitCode: BenefitCode,
) {
    val colors =
        if (benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Submitted) {
            Design.Colors.Text.Accents.Bonus
        } else {
            Design.Colors.Text.Passive
        }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(Design.IconSize.Small.dp),
            painter = painterResource(id = R.drawable.tag_01),
            contentDescription = null,
            tint = colors.color,
        )
        // Spacer.size adds an XS gap in both directions, but inside a Row only its width affects
        // layout.
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        // The name comes from getCodeName, so referral and SIGNUP codes show localized labels
        // instead of their raw code.
        Text(
            text = getCodeName(benefitCode = benefitCode),
            style =
            Design
                .StyleBuilder()
                .size16()
                .heightRegular()
                .weightMedium()
                .setColor(colors)
                .build(),
        )

        // A weighted spacer absorbs the free width, so the chevron, when present, sits flush at
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))
        ChevronRight(
            modifier = Modifier.align(Alignment.CenterVertically),
            benefitCode = benefitCode
        )
    }
}

/**
 * One-line description of the purchase condition. The public textColor parameter lets other
 * screens restyle it. Every MainCondition subtype maps to a string resource, some with a format
 * argument.
 */
@Composable
fun MainConditionView(
    benefitCode: BenefitCode,
    textColor: BratevoColor = Design.Colors.Text.Secondary,
) {
    val text: String =
        when (val condition = benefitCode.mainCondition) {
            BenefitCode.MainCondition.AfterESIMInstall ->
                stringResource(R.string.benefit_item_main_condition_after_esim_install)

            BenefitCode.MainCondition.CreditAndPlan ->
                stringResource(id = R.string.benefit_item_main_condition_any_purchase)

            is BenefitCode.MainCondition.FirstPurchase -> {
                // For the Number applicableTo case the condition text is empty, so a zero-content
                // Text is still emitted and still takes part in the parent's spacedBy spacing.
                when (condition.applicableTo) {
                    BenefitCode.ApplicableTo.CreditAndPlan -> stringResource(R.string.benefit_item_main_condition_first_purchase)

                    BenefitCode.ApplicableTo.Plan -> stringResource(R.string.benefit_item_main_condition_first_fix_purchase)

                    BenefitCode.ApplicableTo.Credit ->
                        stringResource(
                            R.string.benefit_item_main_condition_first_flex_purchase
                        )

                    is BenefitCode.ApplicableTo.Number -> ""
                }
            }

            BenefitCode.MainCondition.OnlyPlan -> stringResource(R.string.benefit_item_main_condition_ony_fix_purchase)
            BenefitCode.MainCondition.OnlyCredit -> stringResource(R.string.benefit_item_main_condition_ony_flex_purchase)
            BenefitCode.MainCondition.InstantReward -> stringResource(R.string.benefit_item_main_condition_instant_reward)
            is BenefitCode.MainCondition.PaymentMethodBenefit -> {
                stringResource(
                    R.string.benefit_item_main_condition_payment_method_benefit,
                    condition.cardGroupName
                )
            }
            BenefitCode.MainCondition.NextPurchase -> {
                stringResource(R.string.benefit_item_main_condition_next_purchase)
            }
            BenefitCode.MainCondition.AllCreditAndPlanPurchases -> {
                stringResource(R.string.benefit_item_main_condition_all_purchases)
            }
            BenefitCode.MainCondition.AllCreditPurchases -> {
                stringResource(R.string.benefit_item_main_condition_all_flex_purchases)
            }
            BenefitCode.MainCondition.AllPlanPurchases -> {
                stringResource(R.string.benefit_item_main_condition_all_fix_purchases)
            }
            is BenefitCode.MainCondition.AllXCreditAndPlanPurchases -> {
                stringResource(
                    R.string.benefit_item_main_condition_x_any_purchases,
                    condition.number
                )
            }
            is BenefitCode.MainCondition.AllXCreditPurchases -> {
                stringResource(
                    R.string.benefit_item_main_condition_x_flex_purchases,
                    condition.number
                )
            }
            is BenefitCode.MainCondition.AllXPlanPurchases -> {
                stringResource(
                    R.string.benefit_item_main_condition_x_fix_purchases,
                    condition.number
                )
            }

            is BenefitCode.MainCondition.NumberBillingCycles -> {
                // A null count means every billing cycle and uses the template without arguments.
                // A count of 1 picks the singular template. Any other value, for example 3, goes
                // into the plural template as its argument.
                when (condition.number) {
                    null -> {
                        stringResource(
                            R.string
                                .benefit_item_main_condition_subscription_all_billing_cycles
                        )
                    }

                    1 -> {
                        stringResource(
                            R.string.benefit_item_main_condition_subscription_single_billing_cycle,
                            condition.number
                        )
                    }

                    else -> {
                        stringResource(
                            R.string.benefit_item_main_condition_subscription_billing_cycles,
                            condition.number
                        )
                    }
                }
            }
        }
    Text(
        text = text,
        style =
        Design
            .StyleBuilder()
            .size12()
            .weightRegular()
            .setColor(textColor)
            .build(),
    )
}

/**
 * Bottom-sheet-only action button. The same callback handles both apply and remove, so the caller
 * must work out the toggle from its own state.
 */
@Composable
private fun ButtonView(
    modifier: Modifier,
    benefitCode: BenefitCode,
    onApplyButtonClick: () -> Unit
) {
    when (val usedPage = benefitCode.usedPage) {
        is BenefitCode.UsedPage.BottomSheet -> {
            // Two stacked spacers give an XS plus X2S gap between the text block and the button.
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
            Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))
            BratevoButton(
                modifier = modifier,
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.XSmall,
                onClick = onApplyButtonClick,
                title =
                if (usedPage.isApplied) {
                    stringResource(R.string.benefit_item_main_remove)
                } else {
                    stringResource(R.string.benefit_item_button_apply)
                },
            )
        }

        is BenefitCode.UsedPage.PromoAndReferralCodeScreen -> {}
    }
}

/**
 * Status label plus formatted date. The early return means Expired codes never show a date row.
 */
@Composable
fun DateView(
    benefitCode: BenefitCode,
    textColor: BratevoColor = Design.Colors.Text.Secondary,
) {
    if (benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Expired) {
        return
    }

    // The Expired branches here and in the time when below cannot be reached after the early
    // return. They are still needed because when used as an expression over a sealed type must
    // cover every subtype.
    val title =
        when (benefitCode.lifeCycleStatus) {
            is BenefitCode.LifeCycleStatus.Submitted -> {
                // Submitted codes get a prefix specific to the condition: a subscribe-before
                // wording for billing-cycle codes, an eSIM-install wording, or the general
                // submitted prefix.
                when (benefitCode.mainCondition) {
                    is BenefitCode.MainCondition.NumberBillingCycles -> {
                        stringResource(R.string.benefit_code_detail_item_subscribe_before)
                    }

                    is BenefitCode.MainCondition.AfterESIMInstall -> {
                        stringResource(R.string.benefit_item_date_prefix_submitted_main_condition_esim_install)
                    }

                    else -> {
                        stringResource(R.string.benefit_item_date_prefix_submitted)
                    }
                }
            }

            is BenefitCode.LifeCycleStatus.Redeemed -> {
                stringResource(R.string.benefit_item_date_prefix_redeemed)
            }

            is BenefitCode.LifeCycleStatus.Expired -> {
                stringResource(R.string.benefit_item_date_prefix_expired)
            }
        }

    // Submitted codes show when they expire, and Redeemed codes show when they were redeemed.
    val time =
        when (val status = benefitCode.lifeCycleStatus) {
            is BenefitCode.LifeCycleStatus.Submitted -> status.expirationDate
            is BenefitCode.LifeCycleStatus.Redeemed -> status.redeemedDate
            is BenefitCode.LifeCycleStatus.Expired -> status.expirationDate
        }
    val formattedDate = formatDate(time)

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(textColor)
                .build(),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = formattedDate,
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightBold()
                .setColor(textColor)
                .build(),
        )
    }
}

/**
 * Subscription period row for billing-cycle codes. The unchecked as-cast throws ClassCastException
 * for any other mainCondition, so callers must check the type first, as RightSideView does.
 */
@Composable
fun SubscriptionInfoView(benefitCode: BenefitCode) {
    val subscriptionCondition = benefitCode.mainCondition as BenefitCode.MainCondition.NumberBillingCycles
    val subscriptionPeriod = subscriptionCondition.subscriptionPeriod
    // The three NumberPromoSubscriptionPeriod values map to monthly, annual, or a combined
    // monthly-and-annual label, and the when must stay exhaustive if values are added.
    val value =
        when (subscriptionPeriod) {
            NumberPromoSubscriptionPeriod.MONTHLY -> {
                stringResource(R.string.number_detail_screen_option_monthly)
            }

            NumberPromoSubscriptionPeriod.ANNUALLY -> {
                stringResource(R.string.number_detail_screen_option_annual)
            }

            NumberPromoSubscriptionPeriod.MONTHLY_ANNUALLY -> {
                stringResource(R.string.benefit_item_number_subscription_monthly_and_annual)
            }
        }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.benefit_code_detail_item_subscription_type),
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build(),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = value,
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightBold()
                .build(),
        )
    }
}

/**
 * Returns the signed cap only for percentage-based types (CreditPercentage, RewardPercentage and
 * Discount Percentage) whose maxReward is non-empty. Every fixed-amount, data or plan type yields
 * an empty string, which MaxRewardView treats as "no row".
 */
@Composable
fun getMaxReward(benefitCode: BenefitCode): String {
    var value = ""
    when (val type = benefitCode.type) {
        is BenefitCode.Type.Reward -> {
            when (val rewardType = type.rewardType) {
                is BenefitCode.RewardType.CreditFixed -> {
                }

                is BenefitCode.RewardType.CreditPercentage -> {
                    if (rewardType.maxReward.isNotEmpty()) {
                        value = rewardType.maxReward.toStringWithSign()
                    }
                }

                is BenefitCode.RewardType.RewardFixed -> {
                }

                is BenefitCode.RewardType.RewardCellularData -> {
                }

                is BenefitCode.RewardType.RewardPercentage -> {
                    if (rewardType.maxReward.isNotEmpty()) {
                        value = rewardType.maxReward.toStringWithSign()
                    }
                }

                is BenefitCode.RewardType.Plan -> {
                }
            }
        }

        is BenefitCode.Type.Discount -> {
            when (val discountType = type.discountType) {
                is BenefitCode.DiscountType.Fixed -> {
                }

                is BenefitCode.DiscountType.Percentage -> {
                    if (discountType.maxReward.isNotEmpty()) {
                        value = discountType.maxReward.toStringWithSign()
                    }
                }
            }
        }
    }
    return value
}

/**
 * Shows the cap row only when getMaxReward produced text, and labels it as a maximum discount or a
 * maximum reward depending on the code's top-level type.
 */
@Composable
fun MaxRewardView(
    benefitCode: BenefitCode,
    textColor: BratevoColor = Design.Colors.Text.Secondary,
) {
    val maxReward = getMaxReward(benefitCode = benefitCode)
    val isDiscount = benefitCode.type is BenefitCode.Type.Discount
    if (maxReward.isNotEmpty()) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val label =
                if (isDiscount) {
                    stringResource(R.string.benefit_item_max_discount)
                } else {
                    stringResource(R.string.benefit_item_max_reward)
                }
            Text(
                text = label,
                style =
                Design
                    .StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(textColor)
                    .build(),
            )
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Text(
                text = maxReward,
                style =
                Design
                    .StyleBuilder()
                    .size12()
                    .weightBold()
                    .setColor(textColor)
                    .build(),
            )
        }
    }
}

/**
 * Pattern dd MMM yyyy drops the time of day. The month abbreviation follows the JVM default
 * locale, not the LocalLocale composition value, so the preview's Locale.US provider does not
 * change it.
 */
private fun formatDate(time: LocalDateTime): String {
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
    return time.format(formatter)
}

/**
 * The minimum-purchase row appears only when the type carries a non-null minTopUpAmount, and it
 * shows that amount with its sign.
 */
@Composable
fun MinPurchaseAmountView(
    benefitCode: BenefitCode,
    textColor: BratevoColor = Design.Colors.Text.Secondary,
) {
    val minTopUpAmount = benefitCode.type.minTopUpAmount
    if (minTopUpAmount != null) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.benefit_item_min_purchase_amount),
                style =
                Design
                    .StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(textColor)
                    .build(),
            )
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Text(
                text = minTopUpAmount.toStringWithSign(),
                style =
                Design
                    .StyleBuilder()
                    .size12()
                    .weightBold()
                    .setColor(textColor)
                    .build(),
            )
        }
    }
}

/**
 * The SIGNUP check is an exact, case-sensitive comparison against the code's name.
 */
@Composable
fun getCodeName(
    benefitCode: BenefitCode
): String {
    return getBenefitCodeName(
        code = benefitCode.name,
        isReferral = benefitCode.isReferral,
        isSignUp = benefitCode.name == "SIGNUP",
    )
}

/**
 * Referral takes precedence over sign-up. If both flags are true, the referral label wins. Any
 * other code shows the raw code passed through replaceUnderscoreWithSpace.
 */
@Composable
fun getBenefitCodeName(
    code: String,
    isReferral: Boolean,
    isSignUp: Boolean,
): String {
    return if (isReferral) {
        stringResource(id = R.string.benefit_code_referral_label)
    } else if (isSignUp) {
        stringResource(id = R.string.benefit_code_signup_label)
    } else {
        replaceUnderscoreWithSpace(code)
    }
}

/**
 * Big headline value for the left panel. Fixed money amounts use toStringWithSign, percentages go
 * through formatFloat with a trailing %, and cellular-data and plan rewards show rewardGB followed
 * by GB.
 */
@Composable
fun getBenefitCodeAmount(benefitCode: BenefitCode): String {
    return when (val type = benefitCode.type) {
        is BenefitCode.Type.Reward -> {
            when (val rewardType = type.rewardType) {
                is BenefitCode.RewardType.CreditFixed -> {
                    rewardType.reward.toStringWithSign()
                }

                is BenefitCode.RewardType.CreditPercentage -> {
                    "${formatFloat(value = rewardType.percent)}%"
                }

                is BenefitCode.RewardType.RewardFixed -> {
                    rewardType.reward.toStringWithSign()
                }

                is BenefitCode.RewardType.RewardPercentage -> {
                    "${formatFloat(value = rewardType.percent)}%"
                }

                is BenefitCode.RewardType.RewardCellularData -> {
                    "${rewardType.rewardGB} GB"
                }

                is BenefitCode.RewardType.Plan -> {
                    "${rewardType.rewardGB} GB"
                }
            }
        }

        is BenefitCode.Type.Discount -> {
            when (val discountType = type.discountType) {
                is BenefitCode.DiscountType.Fixed -> discountType.reward.toStringWithSign()
                is BenefitCode.DiscountType.Percentage -> "${formatFloat(discountType.percent)}%"
            }
        }
    }
}

/**
 * DecimalFormat #.# keeps at most one fraction digit and drops a trailing zero, with the default
 * HALF_EVEN rounding. For example, 10.0f gives 10, 12.5f gives 12.5, and 7.25f gives 7.2. The
 * decimal separator follows the default locale.
 */
private fun formatFloat(value: Float): String {
    val decimalFormat = DecimalFormat("#.#")
    return decimalFormat.format(value)
}

/**
 * Destination a code applies to. Credit reward types have none and return null, the other reward
 * subtypes carry their own destination, and discounts keep it on the type itself.
 */
@Composable
fun getCoverage(benefitCode: BenefitCode): BenefitCode.Destination? {
    return when (val type = benefitCode.type) {
        is BenefitCode.Type.Reward -> {
            when (val rewardType = type.rewardType) {
                is BenefitCode.RewardType.CreditFixed -> null
                is BenefitCode.RewardType.CreditPercentage -> null
                is BenefitCode.RewardType.RewardFixed -> rewardType.destination
                is BenefitCode.RewardType.RewardPercentage -> rewardType.destination
                is BenefitCode.RewardType.RewardCellularData -> rewardType.destination
                is BenefitCode.RewardType.Plan -> rewardType.destination
            }
        }

        is BenefitCode.Type.Discount -> {
            type.destination
        }
    }
}

/**
 * Text under the amount. Credit rewards and discounts show a single label. Destination-bound
 * rewards show the destination name, a newline, and either the reward label or, for Plan, the
 * product-plan label.
 */
@Composable
fun getBenefitCodeDescription(benefitCode: BenefitCode): String {
    return when (val type = benefitCode.type) {
        is BenefitCode.Type.Reward -> {
            when (val rewardType = type.rewardType) {
                is BenefitCode.RewardType.CreditFixed -> {
                    stringResource(id = R.string.benefit_item_credit)
                }

                is BenefitCode.RewardType.CreditPercentage -> {
                    stringResource(id = R.string.benefit_item_credit)
                }

                is BenefitCode.RewardType.RewardFixed -> {
                    "${getDestinationName(destination = rewardType.destination)}\n${
                        stringResource(
                            id = R.string
                                .benefit_item_reward,
                        )
                    }"
                }

                is BenefitCode.RewardType.RewardPercentage -> {
                    "${getDestinationName(destination = rewardType.destination)}\n${
                        stringResource(
                            id = R.string
                                .benefit_item_reward,
                        )
                    }"
                }

                is BenefitCode.RewardType.RewardCellularData -> {
                    "${getDestinationName(destination = rewardType.destination)}\n${
                        stringResource(
                            id = R.string
                                .benefit_item_reward,
                        )
                    }"
                }

                is BenefitCode.RewardType.Plan -> {
                    "${getDestinationName(destination = rewardType.destination)}\n${
                        stringResource(
                            id = R.string
                                .product_plan
                        )
                    }"
                }
            }
        }

        is BenefitCode.Type.Discount -> {
            stringResource(id = R.string.benefit_item_discount)
        }
    }
}

/**
 * Global uses a fixed localized label, Multiple shows its label exactly as supplied, and Single
 * resolves a display name from countryCode through getCountryName.
 */
@Composable
fun getDestinationName(destination: BenefitCode.Destination): String {
    return when (destination) {
        BenefitCode.Destination.Global -> {
            stringResource(R.string.benefit_code_global_label)
        }

        is BenefitCode.Destination.Multiple -> {
            destination.label
        }

        is BenefitCode.Destination.Single -> {
            destination.countryCode.getCountryName()
        }
    }
}

/**
 * The preview runs once for each BenefitCode supplied by BenefitCodeProvider.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(BenefitCodeProvider::class) benefitCode: BenefitCode,
) {
    // Setting LocalLocale to US makes locale-aware helpers that read it render the same way in
    // every preview. formatDate and formatFloat use the JVM default locale instead.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoBenefitItem(
                benefitCode = benefitCode,
            )
        }
    }
}
