/*
 * Draws a pill-shaped chip with a label and optional leading and trailing icons, coloured by a
 * Default or Selected state. The BratevoChip object holds the state and icon option types, and the
 * composable reads them to choose the border, fill, text colour and icon tint. Each icon slot
 * takes either a drawable resource, drawn as a tinted Icon, or a custom lambda run in place inside
 * the chip's Row.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Definition for BrateVo chip components
 */
data object BratevoChip {
    /**
     * Possible states for chips
     */
    sealed interface State {
        /**
         * Default shows a gray stroke on a white fill with secondary text.
         */
        data object Default : State

        /**
         * Selected keeps the stroke width but makes it transparent, fills with the primary button
         * colour and switches text and icons to the negative colours.
         */
        data object Selected : State
    }

    /**
     * Different icon configurations for chips
     */
    sealed interface IconConfiguration {
        /**
         * Drawn by the chip with painterResource and a state-based tint; leading icons use the
         * small icon size and trailing ones the extra-small size.
         */
        data class Default(
            @DrawableRes val resource: Int,
        ) : IconConfiguration

        /**
         * Invoked with the chip's RowScope as receiver, so it can use Row modifiers; the chip
         * applies no size or tint to it.
         */
        data class Custom(
            val content: @Composable (RowScope.() -> Unit),
        ) : IconConfiguration
    }
}

/**
 * Stateless chip: the caller owns `state` and must update it from `onClick`. Tapping never
 * toggles it here, and `onClick` fires in both states.
 */
@Composable
fun BratevoChip(
    modifier: Modifier = Modifier,
    state: BratevoChip.State,
    leadingIconConfiguration: BratevoChip.IconConfiguration? = null,
    trailingIconConfiguration: BratevoChip.IconConfiguration? = null,
    onClick: () -> Unit,
    text: String,
) {
    // The 2 dp vertical padding sits outside the chip, then clip, border and background share the
    // full-radius shape, and clickable comes last, so the padding is not tappable and the ripple
    // is clipped to the pill.
    Box(
        modifier.padding(vertical = 2.dp)
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .border(
                Design.Stroke.Default.dp,
                color =
                    when (state) {
                        BratevoChip.State.Default -> Design.Colors.Stroke.Gray.Regular.color
                        BratevoChip.State.Selected -> Design.Colors.Transparent.color
                    },
                shape = RoundedCornerShape(Design.Radius.Full.dp),
            )
            .background(
                color =
                    when (state) {
                        BratevoChip.State.Default -> Design.Colors.Naturals.White.color
                        BratevoChip.State.Selected -> Design.Colors.Button.Primary.Idle.Fill.color
                    },
            )
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            Modifier.padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.S.dp,
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The XS spacer follows the leading icon only when one is set, so a chip without it
            // starts directly at the label.
            leadingIconConfiguration?.let {
                when (it) {
                    is BratevoChip.IconConfiguration.Default ->
                        Icon(
                            painter = painterResource(it.resource),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            tint =
                                when (state) {
                                    BratevoChip.State.Default -> Design.Colors.Icon.Secondary.color
                                    BratevoChip.State.Selected -> Design.Colors.Icon.Negative.color
                                },
                        )
                    is BratevoChip.IconConfiguration.Custom -> it.content.invoke(this)
                }

                Spacer(Modifier.width(Design.Spacing.XS.dp))
            }

            // The label uses size 14 text at medium weight, with the state picking the secondary
            // or negative text colour.
            Text(
                text = text,
                modifier = Modifier,
                style =
                    Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(
                            when (state) {
                                BratevoChip.State.Default -> Design.Colors.Text.Secondary
                                BratevoChip.State.Selected -> Design.Colors.Text.Negative
                            },
                        )
                        .build(),
            )

            // The trailing slot puts its XS spacer before the icon, mirroring the leading slot.
            trailingIconConfiguration?.let {
                Spacer(Modifier.width(Design.Spacing.XS.dp))
                when (it) {
                    is BratevoChip.IconConfiguration.Default ->
                        Icon(
                            painter = painterResource(it.resource),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.XSmall.dp),
                            tint =
                                when (state) {
                                    BratevoChip.State.Default -> Design.Colors.Icon.Primary.color
                                    BratevoChip.State.Selected -> Design.Colors.Icon.Negative.color
                                },
                        )
                    is BratevoChip.IconConfiguration.Custom -> it.content.invoke(this)
                }
            }
        }
    }
}

// region Previews

@Preview
@Composable
private fun Default_BratevoChipPreview() {
    // The plain Default chip, with no icons.
    BratevoChip(
        state = BratevoChip.State.Default,
        onClick = {},
        text = "Popular",
    )
}

@Preview
@Composable
private fun Trailing_Icon_Default_State_BratevoChipPreview() {
    // Default state with a chevron as trailing icon, using the Default-state primary icon tint.
    BratevoChip(
        state = BratevoChip.State.Default,
        trailingIconConfiguration =
            BratevoChip.IconConfiguration.Default(
                R.drawable.chevron_down,
            ),
        onClick = {},
        text = "Popular",
    )
}

@Preview
@Composable
private fun Selected_State_BratevoChipPreview() {
    // Selected state with a short label and no icons.
    BratevoChip(
        state = BratevoChip.State.Selected,
        onClick = {},
        text = "$5",
    )
}

@Preview
@Composable
private fun Trailing_Icon_Selected_State_BratevoChipPreview() {
    BratevoChip(
        state = BratevoChip.State.Selected,
        trailingIconConfiguration =
            BratevoChip.IconConfiguration.Default(
                R.drawable.chevron_down,
            ),
        onClick = {},
        text = "Popular",
    )
}

@Preview
@Composable
private fun Leading_Icon_Selected_State_BratevoChipPreview() {
    // Selected state with a leading tag icon at the small icon size.
    BratevoChip(
        state = BratevoChip.State.Selected,
        leadingIconConfiguration =
            BratevoChip.IconConfiguration.Default(
                R.drawable.tag_01,
            ),
        onClick = {},
        text = "Popular",
    )
}

// endregion
