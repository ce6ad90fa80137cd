/*
 * Renders tappable summary cards for a data plan or a reward. PlanCard and RewardCard each choose
 * a label, a display name, an icon and an icon background colour. They pass these, together with a
 * value slot, to one private shell. The shell lays out a row: a circular icon, the label above the
 * name, the value, and a trailing chevron. The value slot is filled by one of three small rows:
 * data remaining over total, credit remaining over total, or a credit-to-data conversion. The
 * whole row is the click target. Previews at the end feed sample models through both cards.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.icons.ChevronRightThin
import com.bratevo.bratevo.ui.icons.PlanSolid
import com.bratevo.bratevo.ui.icons.RewardSolid
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PlanCard(
    plan: DataPackageCardUiModel.Plan,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is the plan string resource uppercased, and the name comes from the destination
    // code through getCountryName, so a plan shows a country rather than its own name.
    DataPackageCardShell(
        modifier = modifier,
        onClick = onClick,
        label = stringResource(R.string.product_plan).uppercase(),
        name = plan.destinationCode.getCountryName(),
        icon = Icons.PlanSolid,
        iconBackground = Design.Colors.Subbrands.Plan.color,
    ) {
        // A plan's value is always data remaining against data total, formatted by
        // DataAmountWithTotal.
        DataAmountWithTotal(
            remaining = plan.remaining,
            total = plan.total,
        )
    }
}

@Composable
fun RewardCard(
    reward: DataPackageCardUiModel.Reward,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is the reward string resource uppercased; unlike PlanCard, the name is taken from
    // the model as is.
    DataPackageCardShell(
        modifier = modifier,
        onClick = onClick,
        label = stringResource(R.string.product_reward).uppercase(),
        name = reward.name,
        icon = Icons.RewardSolid,
        iconBackground = Design.Colors.Subbrands.Reward.color,
    ) {
        // Binding the subject to value lets each branch read that variant's own fields after the
        // type check.
        when (val value = reward.value) {
            is DataPackageCardUiModel.Reward.Value.Credit -> {
                // Both credit amounts go through toStringWithSign, and the total gets the same "/
                // " prefix that DataAmountWithTotal adds, so credit and data rows read alike.
                AmountWithTotal(
                    amount = value.remaining.toStringWithSign(),
                    total = "/ ${value.total.toStringWithSign()}"
                )
            }

            is DataPackageCardUiModel.Reward.Value.Data -> {
                DataAmountWithTotal(
                    remaining = value.remaining,
                    total = value.total,
                )
            }

            is DataPackageCardUiModel.Reward.Value.CreditConverted -> {
                // The converted data amount is printed with the printer's default mode, not the
                // fixed GB mode used for remaining data in DataAmountWithTotal.
                CreditConversion(
                    credit = value.credit.toStringWithSign(),
                    data = CellularDataPrinter(value.data).print(),
                )
            }
        }
    }
}

/**
 * Shared card layout; the value lambda is called between the text column and the chevron, so
 * callers only supply the right-hand figure.
 */
@Composable
private fun DataPackageCardShell(
    label: String,
    name: String,
    icon: ImageVector,
    iconBackground: Color ,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: @Composable () -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill is rounded, and before
    // clickable so the ripple stays inside the rounded shape. Padding comes after clickable so the
    // padded edge is also tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Light.color)
            .clickable(onClick = onClick)
            .padding(
                vertical = Design.Spacing.SM.dp,
                horizontal = Design.Spacing.M.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
    ) {
        // A fixed-size circle filled with the caller's colour, with the smaller icon centred
        // inside it.
        Box(
            modifier = Modifier
                .size(Design.IconSize.Large.dp)
                .clip(CircleShape)
                .background(iconBackground),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative (null content description); the label and name carry the
            // meaning for screen readers.
            Image(
                imageVector = icon,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                contentDescription = null,
            )
        }

        // weight(1f) gives the text column all leftover width, so the value and chevron keep their
        // natural size. A long name is cut to one ellipsized line instead of pushing them off the
        // row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.X2S.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                text = label,
                style = Design.StyleBuilder()
                    .weightMedium()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size12()
                    .build(),
            )

            // Name
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Secondary)
                    .size14()
                    .build()
            )
        }

        // Value
        value()

        // Chevron
        Icon(
            painter = rememberVectorPainter(Icons.ChevronRightThin),
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

/**
 * Formats a pair of CellularData values for AmountWithTotal.
 */
@Composable
private fun DataAmountWithTotal(
    remaining: CellularData,
    total: CellularData,
) {
    // Remaining is printed with Fixed display mode set to GB, while total uses the printer's
    // default mode, so the two figures may be formatted differently. For the plan preview,
    // remaining is 1.5 GB printed in fixed GB mode, and total is 5.0 GB printed by default with "/
    // " in front.
    AmountWithTotal(
        amount = CellularDataPrinter(remaining).print(
            mode = CellularDataPrinter.DisplayMode.Fixed(
                unit = CellularData.Unit.GB,
            ),
        ),
        total = "/ ${CellularDataPrinter(total).print()}"
    )
}

/**
 * Two strings side by side: the current amount in primary colour and the total in tertiary colour.
 */
@Composable
private fun AmountWithTotal(
    amount: String,
    total: String,
) {
    // Top is the row's alignment, but each child's alignBy(LastBaseline) overrides it, so both
    // texts share a baseline.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The current amount is bold in primary colour so it stands out against the dimmer total.
        Text(
            text = amount,
            modifier = Modifier.alignBy(LastBaseline),
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Primary)
                .size14()
                .build()
        )
        // The total already includes its "/ " prefix from the caller; only its colour differs from
        // the amount.
        Text(
            text = total,
            modifier = Modifier.alignBy(LastBaseline),
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Tertiary)
                .size14()
                .build()
        )
    }
}

/**
 * Shows the credit that was converted, an arrow, then the data it became, e.g. the $5 to 1 GB
 * preview.
 */
@Composable
private fun CreditConversion(
    credit: String,
    data: String,
) {
    // Same row setup as AmountWithTotal: the baseline alignment on each child keeps the three
    // texts on one line.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = credit,
            modifier = Modifier.alignBy(LastBaseline),
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Primary)
                .size14()
                .build()
        )
        // The arrow uses regular weight and tertiary colour so it reads as a separator between the
        // two bold primary values.
        Text(
            text = "→",
            modifier = Modifier.alignBy(LastBaseline),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightSmall()
                .setColor(Design.Colors.Text.Tertiary)
                .size14()
                .build()
        )
        Text(
            text = data,
            modifier = Modifier.alignBy(LastBaseline),
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Primary)
                .size14()
                .build()
        )
    }
}

/**
 * Plan sample: destination "US" with 1.5 of 5.0 GB left; the click handler does nothing.
 */
@Composable
private fun PlanCard_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color
    ) {
        // The source field is filled from PreviewSamples only because the model needs it; the card
        // itself never reads source.
        PlanCard(
            plan = DataPackageCardUiModel.Plan(
                destinationCode = "US",
                remaining = CellularData(1.5, CellularData.Unit.GB),
                total = CellularData(5.0, CellularData.Unit.GB),
                source = PreviewSamples.sourcePlan,
            ),
            onClick = {},
        )
    }
}

/**
 * Data reward sample: 0.5 of 1.0 GB left, exercising the Data branch of RewardCard.
 */
@Composable
private fun RewardCardData_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color
    ) {
        RewardCard(
            reward = DataPackageCardUiModel.Reward(
                name = "Sample reward",
                value = DataPackageCardUiModel.Reward.Value.Data(
                    remaining = CellularData(0.5, CellularData.Unit.GB),
                    total = CellularData(1.0, CellularData.Unit.GB),
                ),
                source = PreviewSamples.sourceRewardData,
            ),
            onClick = {},
        )
    }
}

/**
 * Converted reward sample: 5.0 dollars shown turning into 1.0 GB, exercising CreditConversion.
 */
@Composable
private fun RewardCardCreditConverted_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color
    ) {
        RewardCard(
            reward = DataPackageCardUiModel.Reward(
                name = "Sample reward",
                value = DataPackageCardUiModel.Reward.Value.CreditConverted(
                    credit = Dollar(5.0),
                    data = CellularData(1.0, CellularData.Unit.GB),
                ),
                source = PreviewSamples.sourceRewardCredit,
            ),
            onClick = {},
        )
    }
}

/**
 * Credit reward sample: 3.0 of 10.0 dollars left, exercising the Credit branch with its "/ "
 * total.
 */
@Composable
private fun RewardCardCredit_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color
    ) {
        RewardCard(
            reward = DataPackageCardUiModel.Reward(
                name = "Sample reward",
                value = DataPackageCardUiModel.Reward.Value.Credit(
                    remaining = Dollar(3.0),
                    total = Dollar(10.0),
                ),
                source = PreviewSamples.sourceRewardCredit,
            ),
            onClick = {},
        )
    }
}
