/*
 * Renders a full-width, rounded, clickable row with a title. Optional slots sit on each side: a
 * left icon and badge, and a right badge and trailing icon. Each slot is chosen by a sealed
 * configuration type. The composable switches on each configuration's subtype with a `when`: it
 * draws a drawable by id, the chevron arrow, a BratevoBadge, or calls a caller-supplied lambda
 * inside the enclosing RowScope. A null configuration leaves its slot empty, except the trailing
 * icon, which defaults to an arrow unless null is passed explicitly. Two previews show the
 * resource-id and content-lambda variants.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.theme.Design
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoActionCard.BadgeConfiguration
import com.bratevo.bratevo.ui.component.BratevoActionCard.LeftIconConfiguration
import com.bratevo.bratevo.ui.component.BratevoActionCard.RightIconConfiguration
import com.bratevo.bratevo.ui.component.BratevoBadge.Style
import com.bratevo.bratevo.ui.component.BratevoBadge.Type

/**
 * Acts only as a namespace grouping the slot configuration types used by the composable of the
 * same name below.
 */
data object BratevoActionCard {

    /**
     * The left slot shows either a drawable tinted with a design color, or arbitrary caller
     * content.
     */
    sealed interface LeftIconConfiguration {
        data class WithResourceId(
            @DrawableRes val id: Int,
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary
        ) : LeftIconConfiguration
        /**
         * The lambda runs with the inner left Row as receiver, so it can use RowScope modifiers
         * such as weight or align.
         */
        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit
        ) : LeftIconConfiguration
    }

    /**
     * Arrow draws the chevron drawable with the given tint and size; WithContent replaces it
     * entirely.
     */
    sealed interface RightIconConfiguration {
        data class Arrow(
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary,
            val iconSize: Design.IconSize = Design.IconSize.Regular
        ) : RightIconConfiguration

        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit,
        ) : RightIconConfiguration
    }

    /**
     * The same type serves both badge slots, but a text Badge renders differently by side:
     * Promotional on the left, Bonus on the right, both Solid.
     */
    sealed interface BadgeConfiguration {
        data class Badge(val text: String) : BadgeConfiguration
        data class Content(val iconContent: @Composable RowScope.() -> Unit) : BadgeConfiguration
    }
}

@Composable
fun BratevoActionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    leftIconConfiguration: LeftIconConfiguration? = null,
    leftBadgeConfiguration: BadgeConfiguration? = null,
    rightIconConfiguration: RightIconConfiguration? = RightIconConfiguration.Arrow(),
    rightBadgeConfiguration: BadgeConfiguration? = null,
    backgroundColor: Design.Colors = Design.Colors.Naturals.White
) {
    // Modifier order matters: clip comes before background so the fill is rounded, and before
    // clickable so the ripple stays inside the corners. Padding comes last so the padded area is
    // part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(backgroundColor.color)
            .clickable { onClick() }
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left group all width the right group does not need, so the right
        // icons keep their natural size and a long title is squeezed instead.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (leftIconConfiguration) {
                is LeftIconConfiguration.WithContent -> {
                    leftIconConfiguration.iconContent.invoke(this)
                }

                is LeftIconConfiguration.WithResourceId -> {
                    // No content description is given, so accessibility services do not announce
                    // this icon; the title text carries the meaning.
                    Icon(
                        painter = painterResource(id = leftIconConfiguration.id),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = leftIconConfiguration.tintColor.color
                    )
                }

                null -> {}
            }

            // This spacer is drawn even when there is no left icon, so the title is always
            // indented by the S spacing.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Text(
                text = title,
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // The gap before the left badge is added only when a badge exists, so no trailing
            // space follows a bare title.
            if (leftBadgeConfiguration != null) {
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // The earlier null check smart-casts the value, so this `when` only has to cover
                // the two subtypes.
                when (leftBadgeConfiguration) {
                    is BadgeConfiguration.Badge -> {
                        BratevoBadge(
                            title = leftBadgeConfiguration.text,
                            type = Type.Promotional,
                            style = Style.Solid,
                        )
                    }

                    is BadgeConfiguration.Content -> {
                        leftBadgeConfiguration.iconContent.invoke(this)
                    }
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When a right badge is present, the badge is followed by an XS gap before the
            // trailing icon.
            if (rightBadgeConfiguration != null) {
                when (rightBadgeConfiguration) {
                    is BadgeConfiguration.Badge -> {
                        BratevoBadge(
                            title = rightBadgeConfiguration.text,
                            type = Type.Bonus,
                            style = Style.Solid,
                        )
                    }

                    is BadgeConfiguration.Content -> {
                        rightBadgeConfiguration.iconContent.invoke(this)
                    }
                }
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            }

            // Because the parameter defaults to Arrow(), callers get a chevron unless they pass
            // null.
            when (rightIconConfiguration) {
                is RightIconConfiguration.Arrow -> {
                    BratevoIcon(
                        resource = R.drawable.chevron_right,
                        iconSize = rightIconConfiguration.iconSize,
                        tintColor = rightIconConfiguration.tintColor
                    )
                }

                is RightIconConfiguration.WithContent -> {
                    // Custom trailing content is invoked in the right-hand Row's scope, which is
                    // end-aligned and vertically centered.
                    rightIconConfiguration.iconContent.invoke(this)
                }

                null -> {}
            }
        }
    }
}

@Preview
@Composable
private fun LeftIcon_Id_Preview() {
    // Preview with only a drawable-id left icon; the default arrow fills the right slot.
    BratevoActionCard(
        title = "Title",
        onClick = { },
        leftIconConfiguration = LeftIconConfiguration.WithResourceId(R.drawable.tag_01)
    )
}

@Preview
@Composable
private fun LeftIcon_Content_Preview() {
    // Preview combining content-lambda left icon with text badges on both sides, showing the
    // Promotional/Bonus difference.
    BratevoActionCard(
        title = stringResource(R.string.add_credits_see_all_rates_button),
        onClick = { },
        leftBadgeConfiguration = BadgeConfiguration.Badge("NEW"),
        rightBadgeConfiguration = BadgeConfiguration.Badge("2"),
        leftIconConfiguration = LeftIconConfiguration.WithContent {
            BratevoIcon(
                resource = com.bratevo.bratevo.R.drawable.globe,
                iconSize = Design.IconSize.Medium,
            )
        }
    )
}
