/*
 * Draws the header row of a home card for one HomeCardUiModel.Source. It picks the title string
 * and leading icon by whether the source is a Plan, PayG or Reward. Plan and Reward sources also
 * get a dot separator and a clickable segment: plans show a country name and total data, rewards
 * show the reward name, and a tap passes the typed source to the matching callback.
 * PlanUsageStatusView is pushed to the far end of the row. Three previews render one sample source
 * each under a US locale supplied through LocalLocale.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.ProductPayGIcon
import com.bratevo.bratevo.ui.component.ProductRewardIcon
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.icons.PlanFilled
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.ThemePreviews
import com.bratevo.bratevo.ui.preview.PreviewSamples

import java.util.Locale

/**
 * Both callbacks default to no-ops, so callers that don't navigate can leave them out. PayG has no
 * callback because it renders no clickable segment.
 */
@Composable
fun SourceTitle(
    source: HomeCardUiModel.Source,
    onRewardClick: (HomeCardUiModel.Source.Reward) -> Unit = {},
    onPlanClick: (HomeCardUiModel.Source.Plan) -> Unit = {}
) {
    // This when is used as a value with no else branch, so the compiler demands a case for every
    // Source subtype. A new subtype must be handled here and in the icon when further down.
    val title = when (source) {
        is HomeCardUiModel.Source.Plan -> stringResource(R.string.product_plan)
        is HomeCardUiModel.Source.PayG -> stringResource(R.string.product_pay_as_you_go)
        is HomeCardUiModel.Source.Reward -> stringResource(R.string.product_reward)
    }
    // SpaceBetween keeps the left group of icon, title and optional link apart from the usage
    // status view on the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box adds XS vertical padding around the icon, and TopStart pins the icon to its
            // top-left corner.
            Box(
                modifier = Modifier.padding(vertical = Design.Spacing.XS.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The Plan icon is a raw vector with a null content description, so accessibility
                // services skip it. PayG and Reward use shared icon composables.
                when(source) {
                    is HomeCardUiModel.Source.PayG -> {
                        ProductPayGIcon()
                    }
                    is HomeCardUiModel.Source.Plan -> {
                        Image(
                            imageVector = Icons.PlanFilled,
                            contentDescription = null,
                        )
                    }
                    is HomeCardUiModel.Source.Reward -> {
                        ProductRewardIcon()
                    }
                }
            }

            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            Text(
                text = title,
                modifier = Modifier.testTag("sourceItemProductName"),
                style = Design.StyleBuilder()
                    .size14()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            // After this check, smart casting types source as Plan inside the branch. That gives
            // access to coverage and totalData and lets onPlanClick take it without a cast.
            if (source is HomeCardUiModel.Source.Plan) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // A small round gray dot that separates the title from the plan detail.
                Box(
                    modifier = Modifier
                        .size(Design.Spacing.XS.dp)
                        .clip(CircleShape)
                        .background(Design.Colors.Fill.Gray.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Row(
                    modifier = Modifier
                        .clickable {
                            onPlanClick(source)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The printed data amount has every space stripped. For example, if print
                    // returned "5 GB" it would show as "5GB" after the country name.
                    Text(
                        text = "${source.coverage.destinationCode.getCountryName()} ${
                            CellularDataPrinter(
                                source.totalData,
                            ).print().replace(" ", "")
                        }",
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Button.Text.Idle.Text_2)
                            .build()
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    BratevoIcon(
                        iconSize = Design.IconSize.Small,
                        tintColor = Design.Colors.Button.Text.Idle.Icon,
                        resource = R.drawable.chevron_right
                    )
                }
            } else if (source is HomeCardUiModel.Source.Reward) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(Design.Colors.Fill.Gray.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Row(
                    modifier = Modifier
                        .clickable {
                            onRewardClick(source)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = source.rewardName,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Button.Text.Idle.Text_2)
                            .build()
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    BratevoIcon(
                        iconSize = Design.IconSize.Small,
                        tintColor = Design.Colors.Button.Text.Idle.Icon,
                        resource = R.drawable.chevron_right
                    )
                }
            }
        }
        // isInUse is read from the base Source type, so the status view is shown for all three
        // variants.
        PlanUsageStatusView(source.isInUse)
    }
}

/**
 * Each preview provides Locale.US through LocalLocale, so every read of that local in the
 * previewed tree gets the same value on any machine.
 */
@ThemePreviews
@Composable
fun SourceTitle_Plan_Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        SourceTitle(PreviewSamples.sourcePlan)
    }
}

@ThemePreviews
@Composable
fun SourceTitle_Reward_Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        SourceTitle(PreviewSamples.sourceRewardCredit)
    }
}

@ThemePreviews
@Composable
fun SourceTitle_Reward_PayG() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
        SourceTitle(PreviewSamples.sourcePayG)
    }
}
