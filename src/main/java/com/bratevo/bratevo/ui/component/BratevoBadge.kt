/*
 * Draws a pill-shaped label whose colours come from the pair of type and style, while size sets
 * font weight, padding and icon size. The object holds the option types, and the composable
 * function of the same name takes them as arguments. The function first resolves three colour
 * tables and three size tables with exhaustive `when` blocks. It then draws a Box that is clipped
 * and filled, holding a Row with an optional tinted icon and spacer followed by the title text.
 * Two previews lay out the type and style combinations at each size.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBadge.ImageConfiguration
import com.bratevo.bratevo.ui.component.BratevoBadge.Size
import com.bratevo.bratevo.ui.component.BratevoBadge.Style
import com.bratevo.bratevo.ui.component.BratevoBadge.Type
import com.bratevo.bratevo.ui.theme.Design

/**
 * Namespace for the badge's option types, so call sites write `BratevoBadge.Type.Error` and
 * similar. A call with arguments resolves to the composable function below, because this object
 * declares no invoke operator.
 */
data object BratevoBadge {

    /**
     * Picks the colour family. Because the interface is sealed, the three colour tables in the
     * function must cover every variant, so adding a type will not compile until each table has a
     * branch for it.
     */
    sealed interface Type {
        data object Informative : Type
        data object Success : Type
        data object Error : Type
        data object Promotional : Type
        data object Bonus : Type
    }

    /**
     * Size affects only font weight, padding and icon size. Font size stays at 12 for both sizes.
     */
    sealed interface Size {
        data object Large : Size
        data object Regular : Size
    }

    /**
     * Solid uses the strongest fill and switches text and icon to the Negative tokens for every
     * type. Light uses a lighter fill. NoBackground has a transparent fill but keeps the same text
     * and icon colours as Light.
     */
    sealed interface Style {
        data object Solid : Style
        data object Light : Style
        data object NoBackground : Style
    }

    /**
     * Wraps a drawable resource id. When the badge receives null instead, neither the icon nor its
     * trailing spacer is drawn.
     */
    data class ImageConfiguration(@DrawableRes val drawableRes: Int)
}

/**
 * The caller's modifier is applied before the clip and the fill, so any padding it adds sits
 * outside the coloured pill. The title is always set at size 12, and size and style default to
 * Regular and Light.
 */
@Composable
fun BratevoBadge(
    modifier: Modifier = Modifier,
    title: String,
    type: Type,
    size: Size = Size.Regular,
    style: Style = Style.Light,
    imageConfiguration: ImageConfiguration? = null
) {
    // For example, Promotional with Solid gives Purple.ExtraHigh, and Informative with Light gives
    // Gray.Light. NoBackground maps to Transparent for all five types, so only the text and icon
    // colours tell those badges apart.
    val backgroundColor = when (type) {
        Type.Error -> {
            when (style) {
                Style.Light -> Design.Colors.Fill.Semantics.Error.Regular
                Style.Solid -> Design.Colors.Fill.Semantics.Error.High
                Style.NoBackground -> Design.Colors.Transparent
            }
        }
        Type.Success -> {
            when (style) {
                Style.Light -> Design.Colors.Fill.Semantics.Success.Regular
                Style.Solid -> Design.Colors.Fill.Semantics.Success.High
                Style.NoBackground -> Design.Colors.Transparent
            }
        }
        Type.Promotional -> {
            when (style) {
                Style.Light -> Design.Colors.Fill.Accents.Purple.Light
                Style.Solid -> Design.Colors.Fill.Accents.Purple.ExtraHigh
                Style.NoBackground -> Design.Colors.Transparent
            }
        }
        Type.Informative -> {
            when (style) {
                Style.Light -> Design.Colors.Fill.Gray.Light
                Style.Solid -> Design.Colors.Fill.Gray.High
                Style.NoBackground -> Design.Colors.Transparent
            }
        }
        Type.Bonus -> {
            when (style) {
                Style.Light -> Design.Colors.Fill.Accents.Bonus.ExtraLight
                Style.Solid -> Design.Colors.Fill.Accents.Bonus.ExtraHigh
                Style.NoBackground -> Design.Colors.Transparent
            }
        }
    }

    // Light and NoBackground share one token per type, so a NoBackground badge reads like a Light
    // badge with no fill. Solid always yields Text.Negative, which is drawn on the strong fill
    // from the table above.
    val textColor = when (type) {
        Type.Error -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Text.Semantics.Sensitive
                Style.Solid -> Design.Colors.Text.Negative
            }
        }
        Type.Success -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Text.Semantics.Success
                Style.Solid -> Design.Colors.Text.Negative
            }
        }
        Type.Promotional -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Text.Link.Link_2
                Style.Solid -> Design.Colors.Text.Negative
            }
        }
        Type.Informative -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Text.Secondary
                Style.Solid -> Design.Colors.Text.Negative
            }
        }
        Type.Bonus -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Text.Accents.Bonus
                Style.Solid -> Design.Colors.Text.Negative
            }
        }
    }

    // This table mirrors the text colour table using Icon tokens: Solid always gives
    // Icon.Negative. The colour is only used when `imageConfiguration` is non-null.
    val iconColor = when (type) {
        Type.Error -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Icon.Semantics.Sensitive
                Style.Solid -> Design.Colors.Icon.Negative
            }
        }
        Type.Success -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Icon.Semantics.Success
                Style.Solid -> Design.Colors.Icon.Negative
            }
        }
        Type.Promotional -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Icon.Accents.Accent
                Style.Solid -> Design.Colors.Icon.Negative
            }
        }
        Type.Informative -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Icon.Secondary
                Style.Solid -> Design.Colors.Icon.Negative
            }
        }
        Type.Bonus -> {
            when (style) {
                Style.Light, Style.NoBackground -> Design.Colors.Icon.Accents.Bonus
                Style.Solid -> Design.Colors.Icon.Negative
            }
        }
    }

    // Only the weight is chosen here. `size12()` is applied later when the text is drawn, so a
    // Regular badge renders medium 12 and a Large badge renders bold 12.
    val styleBuilder = when (size) {
        Size.Regular -> {
            Design.StyleBuilder().weightMedium()
        }
        Size.Large -> {
            Design.StyleBuilder().weightBold()
        }
    }

    // Regular pads S horizontally and X2S vertically, while Large uses M and XS. This padding
    // alone makes a Large badge taller and wider than a Regular one with the same title.
    val paddingValues = when (size) {
        Size.Regular -> {
            PaddingValues(
                horizontal = Design.Spacing.S.dp,
                vertical = Design.Spacing.X2S.dp
            )
        }
        Size.Large -> {
            PaddingValues(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.XS.dp
            )
        }
    }

    // Regular uses XSmall icons and Large uses Small. The value is converted with `.dp` where the
    // icon is drawn.
    val iconSize = when (size) {
        Size.Regular -> Design.IconSize.XSmall
        Size.Large -> Design.IconSize.Small
    }

    // The clip comes before the background, so the fill follows the fully rounded shape. If the
    // two were swapped, the fill would be painted with square corners. Radius.Full produces the
    // pill ends.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Design.Radius.Full.dp))
            .background(color = backgroundColor.color),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the Box, after the background in the chain, so the fill covers
        // the padded area around the icon and text.
        Row(
            modifier = Modifier.padding(paddingValues),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null content description, so accessibility services skip it and the
            // title alone carries the meaning.
            imageConfiguration?.let {
                Icon(
                    painter = painterResource(it.drawableRes),
                    contentDescription = null,
                    tint = iconColor.color,
                    modifier = Modifier.size(iconSize.dp)
                )

                // The XS gap sits inside `let`, so a badge without an icon starts directly with
                // the text and has no leading gap.
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            }

            // A fresh style is built on each composition from the size-chosen weight, a fixed size
            // of 12 and the resolved text colour.
            Text(
                text = title,
                modifier = Modifier,
                style = styleBuilder
                    .size12()
                    .setColor(textColor)
                    .build()
            )
        }
    }
}

/**
 * Shows every type in Light and Solid at the default Regular size with no icon. NoBackground is
 * not shown at this size.
 */
@Preview(showBackground = true)
@Composable
private fun Regular_Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Error,
            style = BratevoBadge.Style.Light
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Error,
            style = BratevoBadge.Style.Solid
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Success,
            style = BratevoBadge.Style.Light
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Success,
            style = BratevoBadge.Style.Solid
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Promotional,
            style = BratevoBadge.Style.Light
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Promotional,
            style = BratevoBadge.Style.Solid
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Informative,
            style = BratevoBadge.Style.Light
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Informative,
            style = BratevoBadge.Style.Solid
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Bonus,
            style = BratevoBadge.Style.Light
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Bonus,
            style = BratevoBadge.Style.Solid
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Large_Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Error,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Light,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                drawableRes = R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Error,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Solid,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Error,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.NoBackground,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Success,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Light,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Success,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Solid,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                drawableRes = R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Success,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.NoBackground,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Promotional,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Light,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Promotional,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Solid,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Promotional,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.NoBackground,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Informative,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Light,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Informative,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Solid,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Informative,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.NoBackground,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Bonus,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Light,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Bonus,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.Solid,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )

        BratevoBadge(
            title = "Add Label Here",
            type = BratevoBadge.Type.Bonus,
            size = BratevoBadge.Size.Large,
            style = BratevoBadge.Style.NoBackground,
            imageConfiguration = BratevoBadge.ImageConfiguration(
                R.drawable.alert_circle
            ),
        )
    }
}
