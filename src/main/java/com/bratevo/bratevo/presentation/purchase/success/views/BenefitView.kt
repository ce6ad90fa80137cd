/*
 * Builds one card row for a benefit code on the purchase success screen, and draws nothing at all
 * for discount codes. BenefitSuccessView splits codes into credit rewards (fixed or percentage)
 * and all other codes. Credit rewards get a plus or credits icon and, once redeemed, their signed
 * amount; they never get the details table. Other codes get a reward icon, a fixed "added" label
 * and a table with the expiry date and destinations. getDescriptionWithRewardText writes the main
 * line for Reward codes, and the preview renders sample codes under a US locale.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.presentation.benefit_code.detail.components.BenefitTableItem
import com.bratevo.bratevo.presentation.benefit_code.detail.components.DestinationItem
import com.bratevo.bratevo.presentation.purchase.summary.views.BenefitCodeNameWithCircleView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.component.getCodeName
import com.bratevo.bratevo.ui.icons.Plus
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * The caller sets the card's outline: isTopRounded picks the corner shape and hasTopDivider draws
 * a line across the top. showPlusIcon only changes the icon for credit rewards.
 * onMultipleCountriesClick is not used here; it is passed unchanged to DestinationItem.
 */
@Composable
fun BenefitSuccessView(
    isTopRounded: Boolean,
    benefitCode: BenefitCode,
    onMultipleCountriesClick: (String, List<String>) -> Unit,
    showPlusIcon: Boolean = false,
    hasTopDivider: Boolean = false
) {
    // Returning before any composable call means a Discount code emits no card, spacing or
    // divider, so the caller's list simply has no row for it.
    if (benefitCode.type is BenefitCode.Type.Discount) return
    val codeName = getCodeName(benefitCode)
    // True only when the type is Reward and its rewardType is CreditFixed or CreditPercentage;
    // every other Reward kind and every non-Reward type counts as not a credit reward.
    val isCreditReward =
        benefitCode.type is BenefitCode.Type.Reward &&
            ((benefitCode.type as BenefitCode.Type.Reward).rewardType is BenefitCode.RewardType.CreditFixed ||
                (benefitCode.type as BenefitCode.Type.Reward).rewardType is BenefitCode.RewardType.CreditPercentage)

    val description = if (showPlusIcon && isCreditReward) {
        stringResource(R.string.benefit_item_bonus_credit)
    } else {
        getBenefitCodeDescription(benefitCode).replace("\n", " ")
    }

    // When isTopRounded is false, only the bottom corners are rounded and the top corners stay
    // square.
    val shape = if (isTopRounded) {
        RoundedCornerShape(Design.Radius.Regular.dp)
    } else {
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = Design.Radius.Regular.dp,
            bottomStart = Design.Radius.Regular.dp
        )
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        Column {
            // The divider is inset from the start by X3L, so it does not run across the full width
            // of the card.
            if (hasTopDivider) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = Design.Spacing.X3L.dp),
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Design.Spacing.XS.dp, end = Design.Spacing.M.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Icon choice by case: a credit reward with showPlusIcon gets the Plus image; a
                // credit reward without it gets the solid Credits icon; any other code gets the
                // solid Reward icon. The Plus image adds an XS start inset and uses M rather than
                // SM vertical padding.
                if (isCreditReward) {
                    if (showPlusIcon) {
                        Image(
                            imageVector = Icons.Plus,
                            contentDescription = null, // Decorative element
                            modifier = Modifier
                                .padding(start = Design.Spacing.XS.dp)
                                .padding(
                                    horizontal = Design.Spacing.S.dp,
                                    vertical = Design.Spacing.M.dp
                                )
                                .size(Design.IconSize.Small.dp)
                        )
                    } else {
                        ProductIcon(
                            modifier = Modifier
                                .padding(
                                    horizontal = Design.Spacing.S.dp,
                                    vertical = Design.Spacing.SM.dp
                                ),
                            type = ProductIconType.Credits.Solid
                        )
                    }
                } else {
                    ProductIcon(
                        modifier = Modifier
                            .padding(
                                horizontal = Design.Spacing.S.dp,
                                vertical = Design.Spacing.SM.dp
                            ),
                        type = ProductIconType.Reward.Solid
                    )
                }

                Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))

                // The SM spacers above and below the text block, with an XS gap before the code
                // name, set the vertical rhythm of the row.
                Column {
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // weight(1f) gives this text all width the trailing label leaves free, so
                        // the bold label stays at the end of the row and the long text wraps
                        // instead.
                        Text(
                            text = if (benefitCode.type is BenefitCode.Type.Reward) {
                                getDescriptionWithRewardText(benefitCode)
                            } else {
                                description
                            },
                            modifier = Modifier.weight(1f),
                            style = Design.StyleBuilder()
                                .size14()
                                .heightRegular()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        // Trailing label by case: a redeemed credit reward shows its redeemed
                        // rewardAmount with a sign; a credit reward that is not redeemed shows
                        // nothing; any non-credit code shows the fixed "card added" string.
                        if (isCreditReward &&
                            benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed
                        ) {
                            Text(
                                text = (benefitCode.lifeCycleStatus as BenefitCode.LifeCycleStatus.Redeemed)
                                    .rewardAmount
                                    .toStringWithSign(),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .heightRegular()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                        } else if (!isCreditReward) {
                            Text(
                                text = stringResource(R.string.ui2_purchase_success_fix_card_added),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .heightRegular()
                                    .weightBold()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    BenefitCodeNameWithCircleView(codeName = codeName)
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                    // Only non-credit codes get the expiry and destination table.
                    if (!isCreditReward) {
                        // targetState is the constant true, so the content lambda always gets
                        // targetExpanded true and always composes the table.
                        AnimatedContent(
                            targetState = true,
                            transitionSpec = {
                                (
                                    fadeIn(
                                        animationSpec = tween(
                                            durationMillis = 150,
                                            delayMillis = 150
                                        )
                                    ) togetherWith
                                        fadeOut(animationSpec = tween(durationMillis = 150))
                                    ) using
                                    SizeTransform { initialSize, targetSize ->
                                        if (targetState
                                        ) {
                                            // Growing keyframes: by 150 ms the width is already
                                            // the target width while the height is unchanged; the
                                            // height then catches up by 300 ms. For example, going
                                            // from 100x40 to 200x80 passes 200x40 at 150 ms and
                                            // reaches 200x80 at 300 ms.
                                            keyframes {
                                                // Expand horizontally first.
                                                IntSize(
                                                    targetSize.width,
                                                    initialSize.height
                                                ) at 150
                                                durationMillis = 300
                                            }
                                        } else {
                                            // Shrinking keyframes: by 150 ms the width is
                                            // unchanged and the height has reached its target; the
                                            // width then finishes by 300 ms. For example, going
                                            // from 200x80 to 100x40 passes 200x40 at 150 ms.
                                            keyframes {
                                                // Shrink vertically first.
                                                IntSize(
                                                    initialSize.width,
                                                    targetSize.height
                                                ) at 150
                                                durationMillis = 300
                                            }
                                        }
                                    }
                            },
                            label = "AnimatedContent"
                        ) { targetExpanded ->
                            if (targetExpanded) {
                                Column {
                                    Card(
                                        modifier = Modifier.fillMaxWidth(),
                                        shape = RoundedCornerShape(Design.Radius.Small.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = Design.Colors.Surface.Regular.color
                                        ),
                                        border = BorderStroke(
                                            Design.Stroke.Default.dp,
                                            Design.Colors.Stroke.Gray.Regular.color
                                        )
                                    ) {
                                        Column(modifier = Modifier.fillMaxWidth()) {
                                            // Only a Redeemed status carries an expiration date.
                                            // Expired and Submitted show an empty value. Because
                                            // this when has no else branch, it compiles only if
                                            // these three cases cover every lifeCycleStatus.
                                            BenefitTableItem(
                                                stringResource(R.string.ui2_purchase_success_expire_date),
                                                when (val c = benefitCode.lifeCycleStatus) {
                                                    is BenefitCode.LifeCycleStatus.Expired -> ""
                                                    is BenefitCode.LifeCycleStatus.Submitted -> ""
                                                    is BenefitCode.LifeCycleStatus.Redeemed -> {
                                                        c.rewardExpirationDate.formatExpirationDate()
                                                    }
                                                }
                                            )

                                            // DestinationItem gets the whole code and the caller's
                                            // callback, which receives a String and a list of
                                            // Strings.
                                            DestinationItem(
                                                stringResource(R.string.ui2_purchase_success_valid),
                                                benefitCode,
                                                onMultipleCountriesClick
                                            )
                                        }
                                    }
                                    // The M spacer after the table keeps it apart from the bottom
                                    // edge of the outer card.
                                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the code description with newlines flattened to spaces. For Reward codes it also puts
 * the reward size in front.
 */
@Composable
private fun getDescriptionWithRewardText(code: BenefitCode): String {
    var description = getBenefitCodeDescription(code).replace("\n", " ")
    // The safe cast gives null for non-Reward types, so they fall into else with the description
    // unchanged. CreditPercentage and any other rewardType fall there too.
    when (val rewardType = (code.type as? BenefitCode.Type.Reward)?.rewardType) {
        is BenefitCode.RewardType.CreditFixed -> {
            // Fixed credit and fixed reward amounts use the amount's own signed text, followed by
            // one space.
            description = rewardType.reward.toStringWithSign() + " " + description
        }

        is BenefitCode.RewardType.RewardFixed -> {
            description = rewardType.reward.toStringWithSign() + " " + description
        }

        is BenefitCode.RewardType.RewardCellularData -> {
            // Data and plan rewards are prefixed with the number of gigabytes; rewardGB 3 and
            // description "Data bonus" give "3 GB Data bonus".
            description = "${rewardType.rewardGB} GB $description"
        }

        is BenefitCode.RewardType.Plan -> {
            description = "${rewardType.rewardGB} GB $description"
        }

        else -> {}
    }
    return description
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(BenefitCodeProvider::class) code: BenefitCode
) {
    // Supplies Locale.US as LocalLocale to everything composed inside. The call passes
    // isTopRounded true and a no-op callback, and keeps the defaults for the plus icon and the
    // divider.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BenefitSuccessView(
            true,
            code,
            { _, _ -> }
        )
    }
}
