/*
 * Draws one selectable option card with a radio button, a title and an optional success badge on
 * the left, and a bold value with an optional smaller sub-value on the right. The component keeps
 * no state: `isSelected` sets the border and radio state, and the caller must update it after
 * `onClick`. `isClickable` enables or disables both the card and the radio, which share the same
 * `onClick`.
 */
package com.bratevo.bratevo.presentation.number.buy.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.bratevo.bratevo.ui.component.BratevoBadge
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun NumberOptionView(
    title: String,
    rightInfo: String,
    rightSubInfo: String = "",
    badgeInfo: String = "",
    onClick: () -> Unit,
    isSelected: Boolean,
    isClickable: Boolean
) {
    // Border color and width (next statement) both depend on `isSelected`, so a selected card gets
    // a thicker purple outline and an unselected one a thin gray outline.
    val color = if (isSelected)
        Design.Colors.Stroke.Accents.Purple.High.color
    else
        Design.Colors.Stroke.Gray.Regular.color

    val strokeWidth = if (isSelected) Design.Stroke.Thick.dp else Design.Stroke.Default.dp

    // Modifier order matters here. `clip` comes before `background` so the fill and ripple follow
    // the rounded corners. The border reuses the same radius. `padding` comes after `clickable`,
    // so the padded area is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Regular.dp))
            .background(Design.Colors.Surface.Regular.color)
            .border(
                strokeWidth,
                color,
                shape = RoundedCornerShape(Design.Radius.Regular.dp)
            )
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Left Info
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Setting the minimum interactive size to `Unspecified` drops the extra touch-target
            // space Material adds around the radio, so it sits tightly beside the title. The whole
            // card is still clickable.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // Because `enabled` mirrors `isClickable`, a non-clickable card also draws its
                // radio in the disabled style.
                RadioButton(
                    selected = isSelected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                        unselectedColor = Design.Colors.Stroke.Gray.Regular.color
                    ),
                    enabled = isClickable,
                )
            }
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .size16()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // With the default empty `badgeInfo`, both the spacer and the badge are skipped, so no
            // trailing gap is left after the title.
            if (badgeInfo.isNotEmpty()) {
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                BratevoBadge(
                    type = BratevoBadge.Type.Success,
                    title = badgeInfo
                )
            }
        }

        //Right Info
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = AbsoluteAlignment.Right) {
            Text(
                text = rightInfo,
                style = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // An empty `rightSubInfo` (the default) leaves only the main value.
            // `AbsoluteAlignment.Right` keeps both lines flush to the physical right edge, even in
            // right-to-left layouts.
            if (rightSubInfo.isNotEmpty()) {
                Text(
                    text = rightSubInfo,
                    style = Design.StyleBuilder()
                        .size12()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
            }
        }


    }

}

/**
 * Shows two cases: a selected, clickable card with every optional field filled, and an unselected,
 * disabled card using the defaults.
 */
@Preview
@Composable
private fun Preview() {
    Column(verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp)) {
        NumberOptionView(
            title = "Annual",
            rightInfo = "$59.40/year",
            rightSubInfo = "$4.95/month",
            badgeInfo = "Save 28%",
            onClick = {},
            isSelected = true,
            isClickable = true
        )

        NumberOptionView(
            title = "Monthly",
            rightInfo = "$6.95/month",
            onClick = {},
            isSelected = false,
            isClickable = false
        )
    }
}
