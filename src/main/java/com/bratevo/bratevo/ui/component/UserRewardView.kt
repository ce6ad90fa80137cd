/*
 * Renders a tappable card for a purchased reward: a header row with an icon, the reward name, an
 * optional in-use badge and a chevron, then an inner panel whose content depends on the reward
 * kind, optionally followed by a warning message. UserRewardView builds the outer and inner
 * containers and hands the header to TopView. The bottom-corner rounding of the inner content is
 * worked out once and passed to every branch, so it stays consistent with whether the warning
 * below it is drawn. Three previews render the credit and data variants under a fixed US locale.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.ui.component.home_card.CellularDataView
import com.bratevo.bratevo.ui.component.home_card.CreditNotDeterminedView
import com.bratevo.bratevo.ui.component.home_card.CreditView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.PlanUsageStatusView
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.util.Locale

@Composable
fun UserRewardView(
    model: PurchasedUserRewardModel,
    onClick: () -> Unit,
) {
    // The clip comes before background and clickable, so both the fill and the touch area follow
    // the rounded shape. The padding comes last, so it sits inside the clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .clickable { onClick() }
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopView(model = model)
        Spacer(modifier = androidx.compose.ui.Modifier.size(Design.Spacing.M.dp))
        // The inner panel uses a smaller radius and its own surface colour, so it reads as a
        // nested block inside the outer card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The card itself gets rounded bottom corners unless a warning message follows it
            val isBottomRounded = !(model.reward.sourceExpandable != null && !model.reward.isExpired)

            // Binding model.reward to reward lets the smart cast reach each subtype's own fields,
            // such as remainingCredit or totalData.
            when (val reward = model.reward) {
                is HomeCardUiModel.Source.Reward.Credit -> {
                    // The detailed credit view needs both determined remaining data and an
                    // unexpired reward. For example, determined=true with isExpired=true still
                    // falls through to CreditNotDeterminedView, which receives the expiry flag.
                    if (model.isRemainingDataDetermined && !reward.isExpired) {
                        CreditView(
                            credit = reward.remainingCredit,
                            cellularData = reward.data,
                            shouldRoundBottom = isBottomRounded,
                            backgroundColor = Design.Colors.Surface.Regular,
                        )
                    } else {
                        // The arguments are positional: the remaining credit, the expiry flag and
                        // the bottom-rounding flag, in that order.
                        CreditNotDeterminedView(
                            reward.remainingCredit,
                            reward.isExpired,
                            isBottomRounded,
                        )
                    }
                }

                is HomeCardUiModel.Source.Reward.Data -> {
                    // Data rewards skip the determined check entirely. Expiry only switches the
                    // visual style here; it does not swap to another view.
                    CellularDataView(
                        remainingData = reward.remainingData,
                        totalData = reward.totalData,
                        shouldRoundBottom = isBottomRounded,
                        isExpiredStyle = reward.isExpired,
                    )
                }
            }

            // An expired reward never shows the warning, even when sourceExpandable is set. This
            // matches isBottomRounded, which is true in that same case.
            if (!model.reward.isExpired) {
                // The lambda parameter named reward holds the text returned by
                // sourceExpandableErrorMessage, not the reward model. isSourcePlan is passed as
                // false for this card.
                model.reward.sourceExpandable?.let { sourceExpandable ->
                    sourceExpandableErrorMessage(
                        sourceExpandable = sourceExpandable,
                        isSourcePlan = false,
                    ).let { reward ->
                        androidx.compose.foundation.layout.Spacer(
                            modifier = androidx.compose.ui.Modifier.size(Design.Spacing.XS.dp),
                        )
                        // The warning is inset horizontally by SM. The XS spacer above it and the
                        // SM spacer below it separate it from the content and from the panel's
                        // bottom edge.
                        BratevoInlineMessage(
                            type = BratevoInlineMessage.Type.Warning,
                            message = BratevoInlineMessage.Message.Default(
                                message = reward,
                            ),
                            modifier = Modifier
                                .padding(
                                    horizontal = Design.Spacing.SM.dp,
                                ),
                        )
                        androidx.compose.foundation.layout.Spacer(
                            modifier = androidx.compose.ui.Modifier.size(Design.Spacing.SM.dp),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TopView(
    model: PurchasedUserRewardModel,
) {
    // SpaceBetween pushes the icon-and-name group to the start and the badge-and-chevron group to
    // the end.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProductIcon(
                type = ProductIconType.Reward.Solid,
                size = Design.IconSize.Medium,
            )

            Spacer(modifier = androidx.compose.ui.Modifier.size(Design.Spacing.S.dp))

            Text(
                text = model.reward.rewardName,
                modifier = Modifier,
                style = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show enabled if the reward is in use and not expired
            if (!model.reward.isExpired && model.reward.isInUse) {
                PlanUsageStatusView(
                    isInUse = true,
                )
            }

            // This spacer is drawn even when the badge is absent, so the chevron always has an
            // S-sized gap on its leading side.
            Spacer(modifier = androidx.compose.ui.Modifier.size(Design.Spacing.S.dp))

            BratevoIcon(
                resource = R.drawable.chevron_right,
                tintColor = Design.Colors.Icon.Tertiary,
            )
        }
    }
}

@Composable
@Preview
private fun Credit_Determined_Preview() {
    // Each preview provides Locale.US through LocalLocale, so the rendered values do not depend on
    // the preview machine's locale.
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        // With isRemainingDataDetermined=true, this reaches CreditView only if the credit sample
        // is not expired.
        UserRewardView(
            model = PurchasedUserRewardModel(PreviewSamples.sourceRewardCredit, isRemainingDataDetermined = true),
            onClick = {},
        )
    }
}

@Composable
@Preview
private fun Credit_Not_Determined_Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        // The same credit sample with isRemainingDataDetermined=false always takes the
        // CreditNotDeterminedView branch, whatever its expiry.
        UserRewardView(
            model = PurchasedUserRewardModel(PreviewSamples.sourceRewardCredit, isRemainingDataDetermined = false),
            onClick = {},
        )
    }
}

@Composable
@Preview
private fun Data_Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        // The data sample goes straight to CellularDataView, since the determined flag is not read
        // for data rewards.
        UserRewardView(
            model = PurchasedUserRewardModel(PreviewSamples.sourceRewardData, isRemainingDataDetermined = true),
            onClick = {},
        )
    }
}
