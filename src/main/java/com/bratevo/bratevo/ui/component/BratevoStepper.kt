/*
 * Draws one step of a vertical step list: a left column with a caller-supplied icon above a
 * connector line, and a right column with a title and subtitle. The row takes its tallest child's
 * intrinsic height, so the connector can stretch to match the text beside it. The caller chooses
 * whether the connector is a dashed line or an invisible divider, for example to hide it on the
 * last step.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.benefit_code.detail.components.DashedDivider
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoStepper(
    modifier: Modifier = Modifier,
    iconContent: @Composable ColumnScope.() -> Unit,
    isDashLineVisible: Boolean = true,
    title: String,
    subTitle: String,
) {
    // Measuring at IntrinsicSize.Max gives the row a fixed height equal to its tallest child. The
    // left column's fillMaxHeight then ends at the bottom of the text column, whatever constraints
    // the parent passes.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .padding(horizontal = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            iconContent()
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            // When the line is hidden, a transparent divider still fills the same height. The icon
            // column keeps a height-filling child either way.
            if (isDashLineVisible) {
                DashedDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = Design.Colors.Stroke.Accents.Purple.Light.color,
                )
            } else {
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = Design.Colors.Transparent.color,
                )
            }
        }
        // This sets the horizontal gap between the icon column and the text column.
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .size16()
                    .weightMedium()
                    .heightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Text(
                text = subTitle,
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
            // The trailing spacer adds room below the subtitle. Since the row height comes from
            // this column, it also lengthens the connector past the text toward the next step.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        }

    }
}

@Composable
@Preview
private fun Preview() {
    // The preview shows one step with a 16 dp check icon on a white background and the default
    // dashed connector.
    BratevoStepper(
        modifier = Modifier.background(Design.Colors.Naturals.White.color),
        iconContent = {
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.check_fill),
                tint = Color.Black,
                contentDescription = "",
            )
        },
        title = "Title",
        subTitle = "SubTitle",
    )
}
