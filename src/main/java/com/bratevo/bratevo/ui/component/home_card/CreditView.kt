/*
 * Renders a full-width row with two label-and-value columns, credit on the left and cellular data
 * on the right, separated by an arrow icon. The caller supplies the values, and the amounts are
 * formatted by Dollar.toStringWithSign and CellularDataPrinter. When shouldRoundBottom is false,
 * only the top corners are rounded and the bottom edge stays square.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Only credit and cellularData are required; padding, corner style and background colour fall back
 * to the defaults below, so the preview call passes just the two values.
 */
@Composable
fun CreditView(
    credit: Dollar,
    cellularData: CellularData,
    horizontalPadding: Design.Spacing = Design.Spacing.X2L,
    shouldRoundBottom: Boolean = true,
    backgroundColor: Design.Colors = Design.Colors.Surface.Contrast.Light
) {
    // The modifier order matters: clip comes before background so the colour fills only the
    // rounded shape, and padding comes after background so the coloured area includes the padding.
    // SpaceBetween pushes the two columns to the edges and leaves the icon in the gap between
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                if (shouldRoundBottom) RoundedCornerShape(Design.Radius.Regular.dp)
                else RoundedCornerShape(
                    topStart = Design.Radius.Regular.dp,
                    topEnd = Design.Radius.Regular.dp
                )
            )
            .background(color = backgroundColor.color)
            .padding(
                vertical = Design.Spacing.SM.dp,
                horizontal = horizontalPadding.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both columns share the same layout: a small size-12 tertiary label above a size-24
            // primary value.
            Text(
                text = stringResource(R.string.home_card_credit),
                style = Design
                    .StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
            Text(
                text = credit.toStringWithSign(),
                style = Design
                    .StyleBuilder()
                    .size24()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
        // The arrow_left drawable is rotated 180 degrees so it points the other way. A null
        // contentDescription marks it as decorative for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.arrow_left),
            contentDescription = null,
            modifier = Modifier
                .size(Design.IconSize.Medium.dp)
                .rotate(180f),
            tint = Design.Colors.Icon.Tertiary.color
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.home_card_cellular_data),
                style = Design
                    .StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
            // Tests can find this value text through the tag "creditViewCellularDataValue", so
            // renaming the tag breaks any test that looks it up.
            Text(
                text = CellularDataPrinter(cellularData).print(),
                modifier = Modifier.testTag("creditViewCellularDataValue"),
                style = Design
                    .StyleBuilder()
                    .size24()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Renders the row with sample values and default styling for the design-time preview.
 */
@Preview
@Composable
private fun Preview() {
    CreditView(Dollar(5), CellularData(2.5))
}
