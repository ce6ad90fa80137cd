/*
 * Draws a full-width, rounded, tappable card. An optional leading icon sits on top, then a row
 * holds the title, an optional badge and a trailing element, and the description goes below. Each
 * slot takes one of the nested configuration types, which a `when` picks apart, and null leaves
 * that slot empty. Styling comes from the Design theme, and a tap anywhere on the card goes to
 * onClick.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.theme.Design
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoMultilineActionCard.BadgeConfiguration
import com.bratevo.bratevo.ui.component.BratevoMultilineActionCard.LeftIconConfiguration
import com.bratevo.bratevo.ui.component.BratevoMultilineActionCard.RightIconConfiguration

/**
 * Holds the option types for the composable of the same name, so callers write
 * BratevoMultilineActionCard.LeftIconConfiguration and so on.
 */
data object BratevoMultilineActionCard {
    /**
     * These interfaces are not sealed, and the composable matches them in `when` statements, so
     * any other implementation compiles but draws nothing in its slot.
     */
    interface LeftIconConfiguration {
        data class WithResourceId(
            val id: Int,
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary,
        ): LeftIconConfiguration
        /**
         * Invoked with the card's ColumnScope as receiver, so the content sits above the title and
         * can use Column modifiers.
         */
        data class WithContent(
            val iconContent: @Composable ColumnScope.() -> Unit,
        ): LeftIconConfiguration
    }

    interface BadgeConfiguration {
        /**
         * Rendered as a solid promotional BratevoBadge holding this text.
         */
        data class Badge(
            val text: String
        ): BadgeConfiguration

        /**
         * Invoked inside the title Row, right after the spacer that follows the title.
         */
        data class Content(
            val iconContent: @Composable RowScope.() -> Unit
        ): BadgeConfiguration
    }

    interface RightIconConfiguration {
        /**
         * Draws the chevron_right drawable at medium icon size in this tint.
         */
        data class Arrow(
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary
        ): RightIconConfiguration

        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit
        ): RightIconConfiguration
    }

}

/**
 * The right icon defaults to an arrow, so callers must pass null to hide it; the left icon and the
 * badge default to absent.
 */
@Composable
fun BratevoMultilineActionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    description: String,
    leftIconConfiguration: LeftIconConfiguration? = null,
    leftBadgeConfiguration: BadgeConfiguration? = null,
    rightIconConfiguration: RightIconConfiguration? = RightIconConfiguration.Arrow(),
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular
) {
    val titleTextStyle = Design.StyleBuilder()
        .size16()
        .weightBold()
        .setColor(Design.Colors.Text.Primary)
        .build()

    val descriptionTextStyle = Design.StyleBuilder()
        .size12()
        .weightMedium()
        .setColor(Design.Colors.Text.Tertiary)
        .build()

    // The caller's modifier goes first, so its own size or padding applies outside the card. clip
    // comes before background and clickable so the fill and the press ripple follow the rounded
    // corners. padding comes last so the padded area still takes taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(backgroundColor.color)
            .clickable { onClick() }
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        when (leftIconConfiguration) {
            is LeftIconConfiguration.WithResourceId -> {
                Icon(
                    painter = painterResource(id = leftIconConfiguration.id),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = leftIconConfiguration.tintColor.color
                )
            }

            is LeftIconConfiguration.WithContent -> {
                leftIconConfiguration.iconContent(this)
            }

            // No icon draws nothing here, but the spacer below is still added.
            null -> {}
        }

        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = title,
                style = titleTextStyle
            )

            // The spacer is added only when there is a badge, so a title without one is followed
            // directly by the trailing element's spacer.
            if (leftBadgeConfiguration != null) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                when (leftBadgeConfiguration) {
                    is BadgeConfiguration.Badge -> {
                        BratevoBadge(
                            title = leftBadgeConfiguration.text,
                            type = BratevoBadge.Type.Promotional,
                            style = BratevoBadge.Style.Solid
                        )
                    }

                    is BadgeConfiguration.Content -> {
                        leftBadgeConfiguration.iconContent(this)
                    }
                }
            }

            when (rightIconConfiguration) {
                is RightIconConfiguration.Arrow -> {
                    // The weighted spacer takes the row's leftover width, pushing the arrow to the
                    // end of the row rather than right after the title.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = rightIconConfiguration.tintColor.color
                    )
                }

                is RightIconConfiguration.WithContent -> {
                    Spacer(modifier = Modifier.weight(1f))
                    rightIconConfiguration.iconContent(this)
                }

                // Null skips both the spacer and the content, so the title row ends at the title
                // or badge.
                null -> {}
            }
        }

        // The gap between the title row and the description is smaller than the gap between the
        // icon and the title.
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                text = description,
                style = descriptionTextStyle
            )
        }
    }
}

/**
 * Shows a custom leading icon together with a "NEW" badge and the default arrow.
 */
@Preview
@Composable
private fun LeftIcon_Content_Preview() {
    BratevoMultilineActionCard(
        onClick = { },
        title = "Plans",
        description = "Fixed data plans",
        leftIconConfiguration = LeftIconConfiguration.WithContent(
            iconContent = {
                Icon(
                    painter = painterResource(id = R.drawable.sim_card_download),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
            }
        ),
        leftBadgeConfiguration = BadgeConfiguration.Badge(
            text = "NEW",
        )
    )
}

/**
 * Shows a custom leading icon with no badge and the default arrow.
 */
@Preview
@Composable
private fun LeftIcon_Id_Preview() {
    BratevoMultilineActionCard(
        onClick = { },
        title = "Add credits",
        description = "For data, calls and SMS",
        leftIconConfiguration = LeftIconConfiguration.WithContent(
            iconContent = {
                Icon(
                    painter = painterResource(id = R.drawable.plat),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
            }
        )
    )
}
