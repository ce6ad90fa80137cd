/*
 * Renders a full-width card showing remaining cellular data against a total, with a usage bar
 * beneath. Each value gets its own CellularDataPrinter: the remaining amount prints in fixed
 * gigabytes and the total in the printer's default mode. One expired flag greys both texts, adds a
 * hatched overlay and is passed to the bar. shouldRoundBottom lets the card join flush with
 * content below it.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.common.hatchedOverlay
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.ui.component.DataUsageBar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CellularDataView(
    remainingData: CellularData,
    totalData: CellularData,
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
    shouldRoundBottom: Boolean = true,
    isExpiredStyle: Boolean = false
) {
    val remainingDataPrinter = CellularDataPrinter(remainingData)
    val totalDataPrinter = CellularDataPrinter(totalData)

    // Bottom corners stay square when the card is not meant to be rounded at the bottom
    val shapeTopOnly = RoundedCornerShape(Design.Radius.Regular.dp, Design.Radius.Regular.dp, 0.dp, 0.dp)
    val shapeRounded = RoundedCornerShape(Design.Radius.Regular.dp)

    // Order matters here: clip comes first so the background fill and any overlay drawing are cut
    // to the chosen shape, and padding comes last so it insets only the content while the fill
    // still reaches the card edges.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(if (shouldRoundBottom) shapeRounded else shapeTopOnly)
        .background(backgroundColor.color)
        .then(if (isExpiredStyle) Modifier.hatchedOverlay() else Modifier)
        .padding(Design.Spacing.SM.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The remaining amount is always printed in GB, while the total beside it uses the
            // printer's default format.
            Text(
                text = remainingDataPrinter.print(
                    mode = CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB, false)
                ),
                style = Design.StyleBuilder()
                    .size24()
                    .weightMedium()
                    .setColor(if (isExpiredStyle) Design.Colors.Text.Passive else Design.Colors.Text.Primary)
                    .build()
            )
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            // The slash prefix makes the pair read as remaining over total, and in expired style
            // both texts switch to the passive color.
            Text(
                text = "/ ${totalDataPrinter.print()}",
                style = Design.StyleBuilder()
                    .size16()
                    .weightMedium()
                    .setColor(if (isExpiredStyle) Design.Colors.Text.Passive else Design.Colors.Text.Tertiary)
                    .build()
            )
        }
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        // Progress is CellularData's division of remaining by total, with its amount converted to
        // Float.
        DataUsageBar(
            progress = (remainingData / totalData).amount.toFloat(),
            isExpiredStyle = isExpiredStyle
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows the expired style with the default rounded bottom and regular surface background.
    CellularDataView(CellularData(4.1), CellularData(5.0), isExpiredStyle = true)
}
