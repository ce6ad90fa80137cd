/*
 * Renders a rounded card that shows a label, a data amount in gigabytes with a separate "GB"
 * suffix, and a signed dollar cost. It also has a preview. The amount is formatted once, before
 * layout, by CellularDataPrinter. The card then stacks the label above an inner column holding the
 * amount row and the cost. All colours, spacing, radius and text styles come from Design tokens.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun UsageCard(
    label: String,
    data: CellularData,
    cost: Dollar,
    modifier: Modifier = Modifier,
) {

    // Fixed mode with GB puts the amount in gigabytes whatever unit data holds. The unit name is
    // left out of the string because the "GB" Text below prints it separately, so the two must
    // change together.
    val usage = CellularDataPrinter(data).print(
        CellularDataPrinter.DisplayMode.Fixed(
            unit = CellularData.Unit.GB,
            shouldPrintUnitName = false,
        )
    )

    // The caller's modifier comes first. Clip runs before background so the fill takes the rounded
    // shape, and padding comes last so the spacing sits inside the filled area.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    size = Design.Radius.Large.dp
                )
            )
            .background(
                color = Design.Colors.Surface.Contrast.Light.color,
            )
            .padding(
                all = Design.Spacing.SM.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = Design.Spacing.S.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = Design.StyleBuilder()
                .weightMedium()
                .heightXSmall()
                .setColor(
                    color = Design.Colors.Text.Tertiary,
                )
                .size12()
                .build(),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = Design.Spacing.X2S.dp,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top alignment only affects children without baseline alignment. Both Texts here use
            // alignByBaseline, so they line up on their text baselines instead.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    space = Design.Spacing.XS.dp,
                ),
                verticalAlignment = Alignment.Top,
            ) {

                // At size 24 against the suffix's size 16, baseline alignment keeps the smaller
                // "GB" resting on the number's baseline rather than on its top edge.
                Text(
                    text = usage,
                    modifier = Modifier.alignByBaseline(),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightMedium()
                        .setColor(
                            color = Design.Colors.Text.Primary,
                        )
                        .size24()
                        .build(),
                )
                // This hard-coded suffix is only correct while the printer above is fixed to
                // CellularData.Unit.GB.
                Text(
                    text = "GB",
                    modifier = Modifier.alignByBaseline(),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(
                            color = Design.Colors.Text.Primary,
                        )
                        .size16()
                        .build(),
                )
            }
            Text(
                text = cost.toStringWithSign(),
                style = Design.StyleBuilder()
                    .weightMedium()
                    .heightSmall()
                    .setColor(
                        color = Design.Colors.Text.Tertiary,
                    )
                    .size14()
                    .build(),
            )
        }
    }
}

/**
 * The preview data is already 360.0 GB, so the printer does no unit change and the card shows the
 * amount beside "GB" and the signed cost of 19.5.
 */
@Preview
@Composable
private fun UsageCard_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
    ) {
        UsageCard(
            label = "Usage",
            data = CellularData(
                amount = 360.0,
                unit = CellularData.Unit.GB,
            ),
            cost = Dollar(19.5),
        )
    }
}
