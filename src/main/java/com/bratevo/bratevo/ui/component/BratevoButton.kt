/*
 * Draws the app's Material 3 button from four choices: type picks the fill, border and label
 * colours, size picks the content padding and text size, and state decides whether the button is
 * enabled and whether a progress spinner shows. An optional icon can sit before or after the
 * label. The BratevoButton object only holds these option types, and the composable of the same
 * name reads them in one pass to build the colours, border and padding it hands to Button. A
 * single ripple setting is supplied around the Button through a composition local, and IconView
 * draws the icon with a tint chosen by state alone.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.noDoubleClick
import com.bratevo.bratevo.ui.theme.Design

/**
 * A customizable button component that provides a consistent interface for various
 * button styles and configurations in the BrateVo application.
 */
data object BratevoButton {
    /**
     * Defines different visual styles available for buttons.
     */
    sealed interface Type {
        /**
         * Primary and Error share the same label and spinner colours below; only their container
         * fills differ.
         */
        data object Primary : Type
        /**
         * Secondary is the only type drawn with a border, whose stroke colour follows the state.
         */
        data object Secondary : Type
        data object Tertiary : Type
        /**
         * Text uses a transparent container in both enabled and disabled colours, so only the
         * label and any icon show.
         */
        data object Text : Type
        data object Error : Type
    }

    /**
     * Configures an icon to be displayed in the button.
     *
     * @property painter The icon to display
     * @property position The position of the icon relative to the button's text
     */
    data class IconConfiguration(
        val painter: Painter,
        val position: IconPosition,
    )

    /**
     * Defines where an icon should be positioned relative to the button's text.
     */
    sealed interface IconPosition {
        /**
         * Leading draws the icon before the label and Trailing after it; a null configuration
         * draws no icon at all.
         */
        data object Leading : IconPosition
        data object Trailing : IconPosition
    }

    /**
     * Defines the available size variations for buttons.
     */
    sealed interface Size {
        /**
         * Size sets padding and text size: Regular pads L horizontally and M vertically with size
         * 16 text, Small pads L by SM with size 14, and XSmall pads M by XS with size 14.
         */
        data object Regular : Size
        data object Small : Size
        data object XSmall : Size
    }

    /**
     * Defines the possible states of buttons.
     */
    sealed interface State {
        /**
         * Only Default leaves the button enabled; Loading and Passive both disable it and switch
         * to passive colours, and Loading alone adds the spinner.
         */
        data object Default : State
        data object Loading : State
        data object Passive : State
    }
}

/**
 * Built once at file level and used for every button type: the ripple takes the Primary pressed
 * fill colour, and RippleAlpha's four values (dragged, focused, hovered, pressed) give the pressed
 * ripple alpha 0.5 and the other three 1.
 */
private val BratevoButtonRippleConfiguration = RippleConfiguration(color = Design.Colors.Button.Primary.Pressed.Fill.color, rippleAlpha = RippleAlpha(1f,1f,1f,0.5f))

/**
 * onClick can run only in the Default state, because the other states disable the Button; with
 * doubleClickDelayNeeded true it is passed through noDoubleClick first, otherwise it is used as
 * given.
 */
@Composable
fun BratevoButton(
    modifier: Modifier = Modifier,
    type: BratevoButton.Type = BratevoButton.Type.Primary,
    size: BratevoButton.Size = BratevoButton.Size.Regular,
    state: BratevoButton.State = BratevoButton.State.Default,
    cornerRadius: Design.Radius = Design.Radius.Full,
    iconConfiguration: BratevoButton.IconConfiguration? = null,
    onClick: () -> Unit,
    title: String,
    doubleClickDelayNeeded: Boolean = true
) {

    // Providing the ripple here makes the Material 3 Button inside this block use it in place of
    // its default ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides BratevoButtonRippleConfiguration
    ) {
        // For example, state Loading gives enabled = false, so taps are ignored while the spinner
        // shows.
        val enabled = when (state) {
            BratevoButton.State.Default -> true
            BratevoButton.State.Passive -> false
            BratevoButton.State.Loading -> false
        }

        // Only Secondary gets a stroke, and Loading uses the Passive stroke colour just as Passive
        // does; every other type gets null, so no border is drawn.
        val border = if (type == BratevoButton.Type.Secondary) {
            when (state) {
                BratevoButton.State.Default ->
                    BorderStroke(width = Design.Stroke.Thick.dp, color = Design.Colors.Button.Secondary.Idle.Stroke.color)
                BratevoButton.State.Passive -> 
                    BorderStroke(width = Design.Stroke.Thick.dp, color = Design.Colors.Button.Secondary.Passive.Stroke.color)
                BratevoButton.State.Loading -> 
                    BorderStroke(width = Design.Stroke.Thick.dp, color = Design.Colors.Button.Secondary.Passive.Stroke.color)
            }
        } else { null }

        // The caller's modifier comes first and a minimum height of 1 dp is added after it;
        // corners are rounded by the chosen Design.Radius value.
        Button(
            onClick = if (doubleClickDelayNeeded) noDoubleClick(onClick) else onClick,
            modifier = modifier.heightIn(min = 1.dp),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadius.dp),
            colors = when (type) {
                // Each type supplies an enabled container colour and passive colours for the
                // disabled case; the label, icon and spinner below set their own colours
                // explicitly.
                BratevoButton.Type.Primary -> ButtonDefaults.buttonColors(
                    containerColor = Design.Colors.Button.Primary.Idle.Fill.color,
                    disabledContainerColor = Design.Colors.Button.Primary.Passive.Fill.color,
                    disabledContentColor = Design.Colors.Button.Primary.Passive.Fill.color
                )
                BratevoButton.Type.Secondary -> ButtonDefaults.buttonColors(
                    containerColor = Design.Colors.Button.Secondary.Idle.Fill.color,
                    disabledContainerColor = Design.Colors.Button.Secondary.Passive.Fill.color,
                    disabledContentColor = Design.Colors.Button.Secondary.Passive.Fill.color
                )
                BratevoButton.Type.Tertiary -> ButtonDefaults.buttonColors(
                    containerColor = Design.Colors.Button.Tertiary.Idle.Fill.color,
                    disabledContainerColor = Design.Colors.Button.Tertiary.Passive.Fill.color,
                    disabledContentColor = Design.Colors.Button.Tertiary.Passive.Fill.color
                )
                BratevoButton.Type.Error -> ButtonDefaults.buttonColors(
                    containerColor = Design.Colors.Button.Error.Idle.Fill.color,
                    disabledContainerColor = Design.Colors.Button.Error.Passive.Fill.color,
                    disabledContentColor = Design.Colors.Button.Error.Passive.Fill.color
                )
                // Every colour here is transparent, so the Text type has no visible fill in any
                // state.
                BratevoButton.Type.Text -> ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = Color.Transparent
                )
            },
            border = border,
            contentPadding = PaddingValues(
                horizontal = when (size) {
                    // Regular and Small share the L horizontal padding; only XSmall narrows it to
                    // M.
                    BratevoButton.Size.Regular -> Design.Spacing.L.dp
                    BratevoButton.Size.Small -> Design.Spacing.L.dp
                    BratevoButton.Size.XSmall -> Design.Spacing.M.dp
                },
                vertical = when (size) {
                    // Vertical padding shrinks with each step down in size: M, then SM, then XS.
                    BratevoButton.Size.Regular -> Design.Spacing.M.dp
                    BratevoButton.Size.Small -> Design.Spacing.SM.dp
                    BratevoButton.Size.XSmall -> Design.Spacing.XS.dp
                }
            )
        ) {

            // Dependent
            Row (
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // In Loading, a blank box of the spinner's icon size plus a weighted spacer go
                // before the label, offsetting the spinner added after it so the label is not
                // pushed to one side.
                if (state == BratevoButton.State.Loading) {
                Box(
                    modifier = Modifier.size(Design.IconSize.Medium.dp)
                )
                // weight(1f, false) lets the spacer take a share of the spare width without being
                // forced to fill that share.
                Spacer(modifier = Modifier.weight(1f, false))
            }

            // Basic
            Row (
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The leading icon is drawn only when a configuration is present and its position
                // is Leading.
                if (iconConfiguration != null && iconConfiguration.position == BratevoButton.IconPosition.Leading) { IconView(state = state, iconConfiguration = iconConfiguration) }

                // The label colour depends on both type and state; Loading reuses the Passive text
                // colour, and Error reuses the Primary text colours.
                val style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .setColor(
                        when (type) {
                            BratevoButton.Type.Primary, BratevoButton.Type.Error -> {
                                when (state) {
                                    BratevoButton.State.Default -> Design.Colors.Button.Primary.Idle.Text
                                    BratevoButton.State.Passive -> Design.Colors.Button.Primary.Passive.Text
                                    BratevoButton.State.Loading -> Design.Colors.Button.Primary.Passive.Text
                                }
                            }
                            BratevoButton.Type.Secondary -> {
                                when (state) {
                                    BratevoButton.State.Default -> Design.Colors.Button.Secondary.Idle.Text
                                    BratevoButton.State.Passive -> Design.Colors.Button.Secondary.Passive.Text
                                    BratevoButton.State.Loading -> Design.Colors.Button.Secondary.Passive.Text
                                }
                            }
                            BratevoButton.Type.Tertiary -> {
                                when (state) {
                                    BratevoButton.State.Default -> Design.Colors.Button.Tertiary.Idle.Text
                                    BratevoButton.State.Passive -> Design.Colors.Button.Tertiary.Passive.Text
                                    BratevoButton.State.Loading -> Design.Colors.Button.Tertiary.Passive.Text
                                }
                            }
                            // The Text type keeps its own idle and passive label colours, since it
                            // has no fill to contrast with.
                            BratevoButton.Type.Text -> {
                                when (state) {
                                    BratevoButton.State.Default -> Design.Colors.Button.Text.Idle.Text
                                    BratevoButton.State.Passive -> Design.Colors.Button.Text.Passive.Text
                                    BratevoButton.State.Loading -> Design.Colors.Button.Text.Passive.Text
                                }
                            }
                        }
                    )
                // Regular calls size16() and the two smaller sizes call size14() on the same
                // builder before build() below.
                when (size) {
                    BratevoButton.Size.Regular -> {
                        style.size16()
                    }
                    BratevoButton.Size.Small,  BratevoButton.Size.XSmall -> {
                        style.size14()
                    }
                }
                // The label stays on one line without wrapping, and a title wider than the space
                // left ends in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = style.build()
                )

                // The trailing icon mirrors the leading check and is drawn after the label.
                if (iconConfiguration != null && iconConfiguration.position == BratevoButton.IconPosition.Trailing) { IconView(state = state, iconConfiguration = iconConfiguration) }
            }

            // Dependent
            if (state == BratevoButton.State.Loading) {
                // In Loading only, a weighted spacer matching the one before the label separates
                // the label from the spinner.
                Spacer(modifier = Modifier.weight(1f, false))
                // The spinner uses the type's passive icon colour, with Error again borrowing
                // Primary's, and its stroke width reuses the XS spacing value.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = Design.Spacing.XS.dp)
                        .size(Design.IconSize.Medium.dp),
                    color = when (type) {
                        BratevoButton.Type.Primary, BratevoButton.Type.Error -> Design.Colors.Button.Primary.Passive.Icon.color
                        BratevoButton.Type.Secondary -> Design.Colors.Button.Secondary.Passive.Icon.color
                        BratevoButton.Type.Tertiary -> Design.Colors.Button.Tertiary.Passive.Icon.color
                        BratevoButton.Type.Text -> Design.Colors.Button.Text.Passive.Icon.color
                    },
                    strokeWidth = Design.Spacing.XS.dp
                )
            }
            }

        }
    }
}

/**
 * Draws the configured painter at the medium icon size with XS horizontal padding. The tint
 * depends only on state and always comes from the Primary icon colours, whatever the button type;
 * Loading shares the Passive tint.
 */
@Composable
private fun IconView(
    state: BratevoButton.State,
    iconConfiguration: BratevoButton.IconConfiguration
) {
    Icon(
        painter = iconConfiguration.painter,
        contentDescription = "",
        modifier = Modifier
            .padding(horizontal = Design.Spacing.XS.dp)
            .size(Design.IconSize.Medium.dp),
        tint = when (state) {
            BratevoButton.State.Default -> Design.Colors.Button.Primary.Idle.Icon.color
            BratevoButton.State.Passive -> Design.Colors.Button.Primary.Passive.Icon.color
            BratevoButton.State.Loading -> Design.Colors.Button.Primary.Passive.Icon.color
        }
    )
}

@Preview(showBackground = true)
@Composable private fun Large_Preview() {
    // Full-width Regular button in the Default state with a leading icon.
    BratevoButton(
        modifier = Modifier.fillMaxWidth(),
        size = BratevoButton.Size.Regular,
        iconConfiguration = BratevoButton.IconConfiguration(
            painter = painterResource(id = R.drawable.help_circle),
            position = BratevoButton.IconPosition.Leading
        ),
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Large_Passive_Preview() {
    // Renders the Loading state with a trailing icon, so the icon, the label and the spinner all
    // appear together.
    BratevoButton(
        modifier = Modifier.fillMaxWidth(),
        size = BratevoButton.Size.Regular,
        state = BratevoButton.State.Loading,
        iconConfiguration = BratevoButton.IconConfiguration(
            painter = painterResource(id = R.drawable.help_circle),
            position = BratevoButton.IconPosition.Trailing
        ),
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Large_Loading_Preview() {
    // Renders the Passive state: disabled colours and no spinner.
    BratevoButton(
        modifier = Modifier.fillMaxWidth(),
        size = BratevoButton.Size.Regular,
        state = BratevoButton.State.Passive,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Small_Preview() {
    // Small size, with default type and state, wrapping its content width.
    BratevoButton(
        size = BratevoButton.Size.Small,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun XSmall_Preview() {
    // XSmall size, showing the narrowest padding.
    BratevoButton(
        size = BratevoButton.Size.XSmall,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Secondary_Preview() {
    // Secondary in the Default state, showing the idle border.
    BratevoButton(
        type = BratevoButton.Type.Secondary,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Secondary_Passive_Preview() {
    BratevoButton(
        type = BratevoButton.Type.Secondary,
        state = BratevoButton.State.Passive,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Secondary_Loading_Preview() {
    // Secondary in Loading, combining the passive border with the spinner.
    BratevoButton(
        type = BratevoButton.Type.Secondary,
        state = BratevoButton.State.Loading,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Tertiary_Preview() {
    // Tertiary rendered in the Loading state, not Default.
    BratevoButton(
        type = BratevoButton.Type.Tertiary,
        state = BratevoButton.State.Loading,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Error_Preview() {
    // The Error type, which shares Primary's label colour.
    BratevoButton(
        type = BratevoButton.Type.Error,
        state = BratevoButton.State.Default,
        onClick = {},
        title = "Delete"
    )
}

@Preview(showBackground = true)
@Composable private fun Text_Preview() {
    BratevoButton(
        type = BratevoButton.Type.Text,
        state = BratevoButton.State.Default,
        onClick = {},
        title = "Label"
    )
}

@Preview(showBackground = true)
@Composable private fun Text_Passive_Preview() {
    // Text type while disabled, showing only the passive label colour.
    BratevoButton(
        type = BratevoButton.Type.Text,
        state = BratevoButton.State.Passive,
        onClick = {},
        title = "Label"
    )
}
